package app.game;

import app.util.StringDecoder;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.io.File;

/**
 * Class SecureStorage — stored values by path
 *
 * Reads and writes values stored under a path.
 * Also deletes the files of a directory that are not on a given list.
 */
public class SecureStorage {

    /* Encoded string data, decoded in slices */
    private static final short[] keyChars = {1745, 1783, 1778, 1767, 1776, 1743, 1741, 1734,
                                          1273, 1247, 1242, 1231, 1240, 1255, 1253, 1262};

    /* Deletes every file in the directory whose name is not in the given list */
    public static void deleteUnlisted(String[] fileList) {
        // The directory is listed once, and each file is checked against the whole list. An empty
        // list deletes every file in it.
        File[] files = StringDecoder.listFiles(Navigator.getFile(ActivityHelper.getDirectory()));
        if (files == null) {
            return;
        }
        for (File file : files) {
            boolean found = false;
            for (String name : fileList) {
                // Only the file name is compared, so a listed name keeps a file with that name.
                // The first match ends the inner loop.
                if (CallGuards.matches(Boards.nameOf(ActivityHelper.pathOf(file)), name)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The path to delete is rebuilt from the directory and the file's name, not taken
                // from the listed File itself.
                StringDecoder.delete(Boards.moveFile(ActivityHelper.getDirectory(), Navigator.getName(file)));
            }
        }
    }

    /* Returns the encoded data, or null when the check fails */
    public static short[] getKeyChars() {
        // The array is returned only when the level is above zero. Otherwise every caller gets
        // null in place of the encoded data.
        return AndroidCallHelper.getLevel() > 0 ? keyChars : null;
    }

    /* Writes bytes under a decoded prefix followed by the given path */
    public static void writeBytes(String path, byte[] data) {
        try {
            StringBuilder builder = new StringBuilder();
            // This write prefix comes from entries 8 to 15 of the array, the second half. The read
            // prefix in toBytes comes from the first half.
            Boards.append(builder, GameBridges.decodeString(getKeyChars(), 8, 8, 1194));
            Boards.append(builder, path);
            // Any exception is swallowed, so callers cannot tell whether the write happened.
            Boards.writeFile(AppUtils.build(builder), data);
        } catch (Exception ignored) { }
    }

    /* Writes a string value under the given path */
    public static void storeString(String path, String value) {
        try {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, path);
            // The value is stored under the path alone, with no prefix, unlike writeBytes.
            Navigator.writeValue(AppUtils.build(builder), value);
        } catch (Exception ignored) { }
    }

    /* Reads a string under the given path (returns null on error) */
    public static String readString(String path) {
        String value = null;
        try {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, path);
            // On any exception the value stays null, so null covers both a failed read and a
            // missing value.
            value = CallDispatcher.decode(AppUtils.build(builder));
        } catch (Exception ignored) { }
        return value;
    }

    /* Reads an integer under the given path (returns null on error) */
    public static Integer toInteger(String path) {
        String value = null;
        try {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, path);
            value = CallDispatcher.decode(AppUtils.build(builder));
            // A value that fails to parse returns null rather than zero.
            return ActivityHelper.parseInt(value);
        } catch (Exception ignored) { }
        return null;
    }

    /* Reads bytes under a decoded prefix followed by the given path (returns null on error) */
    public static byte[] toBytes(String path) {
        byte[] data = null;
        try {
            StringBuilder builder = new StringBuilder();
            // The prefix comes from entries 0 to 7 of the array, with a different final argument
            // than writeBytes uses.
            Boards.append(builder, AndroidCallHelper.decodeChars(getKeyChars(), 0, 8, 1666));
            Boards.append(builder, path);
            data = CallGuards.toBytes(AppUtils.build(builder));
        } catch (Exception ignored) { }
        return data;
    }

    /**
     * Stores both values under the prefix followed by 0 and 1.
     */
    public static void storePair(String prefix, String first, String second) {
        storeString(prefix + 0, first);
        storeString(prefix + 1, second);
    }

    public static String directory;
}
