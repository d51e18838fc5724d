package app.game;

import app.util.CallGate;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Navigator;

/**
 * Plain holder of config fields, with a helper that maps an index to a title.
 */
public class ConfigInfo
{
	public String bodyText;
	public byte flag;
	public short levelShort;
	public short kindShort;
	public short codeShort;
	public int weight;

	public int widthValue;
	public int heightValue;
	public int rowIndex;
	public int count;
	public String titleText;
	public String label;

	/**
	 * Index 0, 1 and 2 each have their own title; any other value, negative included, gets the
	 * default text.
	 */
	public static String describe(int arg0)
	{
		return arg0 == 0 ? CallGate.titleZero() : (arg0 == 1 ? GameBridges.titleOne() : (arg0 == 2 ? Navigator.titleTwo() : CallGate.defaultText()));
	}

    public String text;
    public int version;
    public Result getResult() { return null; }
}
