/*
 * Reads, writes and deletes small files in the app's private storage, logging each step through
 * AppHelper. The byte-level writers and readers go through writeFile and readFile, which append a
 * decoded suffix to the given name, while delete and read use the name unchanged through
 * MainActivity.instance. Every logged message, fixed filename, suffix and charset name is decoded
 * on demand from a slice of encodedValues, chosen by an offset, a length and a key.
 * getEncodedValues hands out that table only when AppHelper.checkState() is negative and returns
 * null otherwise.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.bradetro.dragonball.MainActivity;
import java.nio.charset.StandardCharsets;

public class FileStorage {
    
    private static final short[] encodedValues = {1975, 1957, 1970, 1953, 2020, 1974, 1961, 1975, 2020, 1531, 1511, 1528, 1511, 1528, 2907, 2896, 2841, 
    	2901, 2902, 2896, 2841, 564, 552, 563, 554, 2849, 2877, 2850, 2877, 2850, 799, 798, 780, 871, 882, 3296, 3311, 3302, 3298, 3313, 3235, 3298, 
    3311, 3311, 3063, 3066, 3041, 2995, 3071, 3062, 3069, 3047, 2990, 2995, 1175, 1178, 1153, 1235, 1181, 1170, 1182, 1174, 1235, 1230, 1235, 2951, 
    2946, 3011, 2971, 2956, 2946, 1725, 1724, 1710, 1733, 1744};
    
    public static short[] getEncodedValues()
    {
if(AppHelper.checkState() < 0)
    return encodedValues;
else
    return null;    }
    
    public static final void writeFile(String filename, byte[] data) {
        StringBuilder str = new StringBuilder();
        // The log line is a decoded prefix followed by the bare filename, before any suffix is
        // added.
        str.append(CallGuards.decode(getEncodedValues(), 0, 9, 1988));
        str.append(filename);
        
        AppHelper.log(str.toString());
        
    	try
		{
            FileOutputStream fstream;
			
			// The name gets a decoded suffix and mode 0 is passed; any failure while opening or
			// writing falls to the catch, which logs a decoded message with the exception and
			// returns normally.
			fstream = AppHelper.openOutput(AppHelper.getActivity(), filename + Boards.decode(getEncodedValues(), 9, 5, 1481), 0);
    		
    		StringDecoder.write(fstream, data);
    		if(fstream!=null)
				AppUtils.closeStream(fstream);
		}
		catch (Exception e)
		{
			StringBuilder errorText = new StringBuilder();
	        errorText.append(Boards.decode(getEncodedValues(), 14, 7, 2873));
	        Navigator.appendException(errorText, e);
	        
	        AppHelper.log(errorText.toString());
		}
	}

	public static void writeText(String text)
	{
		byte[] data = CallGuards.toBytes(text);
		// The text's bytes are stored under one fixed decoded filename, so every call targets the
		// same file through writeFile.
		writeFile(CallDispatcher.decode(getEncodedValues(), 21, 4, 634), data);
	}
	
	static public void deleteFile(String filename)
	{
		try
        {
            // The path is deleted exactly as given, with no suffix added; every exception is
            // swallowed, so a missing file or a failed delete gives no signal.
            StringDecoder.delete(new File(filename));
		}
		catch (Exception ex){}
	}
 	
 	public static final byte[] readFile(String filename)
	{
        FileInputStream stream = null;
		try
		{
			// Opens the name plus a decoded suffix, then copies the stream into memory in
			// 1024-byte chunks until read reports -1.
			stream = GameBridges.openFileInput(AppHelper.getActivity(), filename + Boards.decode(getEncodedValues(), 25, 5, 2835));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int ch;    
			byte[] tmp = new byte[1024];
 
			while ( (ch = ActivityHelper.read(stream, tmp)) != -1) 				
				GameBridges.writeBytes(baos, tmp, 0, ch);
			
			byte[] data = ActivityHelper.toByteArray(baos);

			if(stream!=null)
			{
				ActivityHelper.closeStream(stream);
				return data;
			}
		}
		catch (Exception e) {}
		
		// Reached when any step throws, including a missing file, so callers get null rather than
		// an exception.
		return null;
    }
    

	/**
	 * Stores the value as a single byte under the given name.
	 */
	public static void writeByte(String name, int number)
	{
		try
		{
            // Only the low 8 bits are kept: 300 is stored as 44.
            writeFile(name, new byte[]{(byte)(number)});
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * @return first stored byte under the name, or -1 if nothing could be read
	 */
	public static int readFirstByte(String name)
	{
		int result = -1;
		byte[] buffer = CallGuards.readBytes(name);
		if(buffer==null)
			return result;
		
		// Java bytes are signed, so a stored 200 comes back as -56, and a stored 255 comes back as
		// -1, the same value returned when nothing could be read.
		result = buffer[0];
		return result;
	}
	
	/**
	 * Reads the bytes stored under the name as a string.
	 *
	 * @return String value, or null if nothing could be read
	 */
	public static String readString(String name)
	{
		String result = null;
		byte[] buffer = CallGuards.readBytes(name);
		if(buffer==null)
			return result;
		
		try {
			// The charset name comes from the table; if decoding with it throws, the bytes are
			// decoded with the platform default charset instead.
			result = new String(buffer, Navigator.decode(getEncodedValues(), 30, 5, 842));
		} catch (Exception e) {
			result = new String(buffer);
		}
		
		return result;
	}
	
	public static void listStoredFiles() {
		AppHelper.log(StringDecoder.decode(getEncodedValues(), 35, 9, 3203));
		// Lists the storage root; each listed file is then logged by name and deleted, and a
		// decoded message is logged after each delete.
		File[] files = StringDecoder.listFiles(Navigator.rootFile(ActivityHelper.storageDir()));
		StringBuilder str = new StringBuilder();
        str.append(ActivityHelper.decode(getEncodedValues(), 44, 10, 2963));
        // A null listing is logged as a count of 0 and the loop below is skipped.
        str.append(files == null ? 0 : files.length);
		AppHelper.log(str.toString());
		if(files!=null) {
			for(int i = 0; i < files.length; i++) {
				StringBuilder attc = new StringBuilder();
				attc.append(CallGate.decode(getEncodedValues(), 54, 11, 1267));
                attc.append(Navigator.nameOf(files[i]));
				AppHelper.log(attc.toString());
				StringDecoder.delete(Boards.fileIn(ActivityHelper.storageDir(),Navigator.nameOf(files[i])));
				AppHelper.log(CallGate.decode(getEncodedValues(), 65, 6, 3043));
			}
		}
	}

	public static void writeEncodedString(String fileName, String text)
	{
		try
		{
			// The text is turned into bytes with a decoded charset name; if that throws, the
			// exception is logged and nothing is written.
			byte[] data = CallGate.encode(text, Boards.decode(getEncodedValues(), 71, 5, 1768));
			writeFile(fileName, data);
		}
		catch(Exception e)
		{
			Boards.logException(e);
		}
		
	}
    

    public static void delete(String name) {
        // Unlike the suffixed writers, this removes the private file under the exact name through
        // the activity.
        MainActivity.instance.deleteFile(name);
    }

    /**
     * The whole private file as text, or null when it cannot be read.
     */
    public static String read(String name) {
        // try-with-resources closes the stream on every path; a missing file throws an
        // IOException, which yields null.
        try (InputStream in = MainActivity.instance.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String directory;
}
