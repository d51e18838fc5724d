package app.game;

import android.app.Activity;
import android.content.Intent;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.ResultDetails;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import app.util.Result;
import java.util.Vector;

/**
 * Bridges an Activity to a Session2 and takes its result, idle, error and done callbacks.
 */
public class ActivityBridge implements ResultListener
{
	public static ActivityBridge instance;
	/**
	 * Assigns a new ActivityBridge to the static field only when Navigator.instance() is null, but
	 * always returns Navigator.instance(), so the created bridge is not what this method returns.
	 */
	public static ActivityBridge getInstance()
	{
		if (Navigator.instance() == null)
		{
			instance = new ActivityBridge();
		}
		return Navigator.instance();
	}
	
	String text = CallGate.defaultText();
	
	Activity activity;

	private Session2 session;
	private boolean finished = false;

	/**
	 * Sends a toast through Navigator.makeText with duration argument 1.
	 */
	private void showMessage(String message)
	{
		AndroidCallHelper.sendToast(Navigator.makeText(activityOf(this), message, 1));
	}
	
	// Encoded strings, read by offset, length and key
	private static final short[] encodedData =
	{
		1243, 1276, 1215, 1267, 1250, 1250, 1202, 1264, 1275, 1278, 1278, 1275, 1276, 1269, 1202, 1249,
		1271, 1248, 1252, 1275, 1265, 1271, 1202, 1275, 1249, 1202, 1255, 1276, 1267, 1252, 1267, 1275,
		1278, 1267, 1264, 1278, 1271, 1214, 1202, 1250, 1278, 1271, 1267, 1249, 1271, 1202, 1255, 1250,
		1269, 1248, 1267, 1270, 1271, 1202, 1235, 1276, 1270, 1248, 1277, 1275, 1270, 1202, 1247, 1267,
		1248, 1273, 1271, 1254, 1213, 1218, 1278, 1267, 1259, 1202, 1254, 1277, 1202, 1252, 1271, 1248,
		1249, 1275, 1277, 1276, 1202, 1196, 1199, 1202, 1185, 1212, 1195, 1212, 1187, 1188, 1128, 1132,
		1132, 1127, 1132, 1103, 1124, 1131, 1127, 1090, 1102, 1108, 1101, 1102, 1100, 1122, 1052, 1106,
		1045, 1127, 1124, 1140, 1120, 1123, 1124, 1124, 1130, 1126, 1124, 1140, 1053, 1124, 1128, 1132,
		1132, 1127, 1126, 1090, 1134, 1126, 1124, 1140, 1120, 1124, 1109, 1090, 1110, 1097, 1141, 1045,
		1099, 1101, 1034, 1106, 1151, 1108, 1123, 1104, 1046, 1092, 1109, 1097, 1088, 1046, 1142, 1137,
		1091, 1042, 1103, 1094, 1111, 1103, 1092, 1096, 1034, 1143, 1052, 1100, 1047, 1034, 1099, 1094,
		1151, 1107, 1134, 1119, 1045, 1110, 1127, 1124, 1121, 1094, 1127, 1143, 1038, 1127, 1143, 1127,
		1135, 1148, 1140, 1103, 1110, 1045, 1149, 1099, 1098, 1097, 1120, 1132, 1034, 1148, 1041, 1121,
		1040, 1117, 1139, 1151, 1099, 1132, 1089, 1148, 1092, 1151, 1098, 1140, 1109, 1127, 1126, 1107,
		1124, 1047, 1046, 1045, 1137, 1044, 1099, 1097, 1099, 1046, 1090, 1097, 1053, 1128, 1090, 1038,
		1034, 1102, 1142, 1041, 1137, 1136, 1106, 1040, 1133, 1090, 1116, 1038, 1124, 1148, 1129, 1136,
		1110, 1137, 1137, 1127, 1101, 1139, 1135, 1052, 1103, 1042, 1042, 1121, 1117, 1092, 1137, 1102,
		1123, 1143, 1109, 1109, 1103, 1092, 1126, 1104, 1040, 1126, 1090, 1140, 1047, 1095, 1103, 1128,
		1045, 1108, 1130, 1102, 1044, 1095, 1107, 1105, 1096, 1045, 1116, 1134, 1107, 1041, 1110, 1034,
		1120, 1132, 1107, 1038, 1139, 1109, 1129, 1089, 1132, 1123, 1122, 1040, 1117, 1041, 1096, 1122,
		1047, 1092, 1103, 1107, 1121, 1151, 1099, 1140, 1127, 1041, 1132, 1089, 1131, 1089, 1045, 1135,
		1053, 1148, 1135, 1038, 1099, 1133, 1143, 1041, 1102, 1132, 1122, 1120, 1053, 1042, 1034, 1095,
		1119, 1149, 1119, 1105, 1109, 1151, 1044, 1095, 1108, 1133, 1128, 1121, 1104, 1135, 1038, 1128,
		1096, 1149, 1041, 1133, 1095, 1041, 1136, 1096, 1098, 1148, 1130, 1139, 1128, 1095, 1136, 1117,
		1129, 1094, 1106, 1043, 1142, 1149, 1119, 1043, 1110, 1136, 1121, 1100, 1107, 1103, 1052, 1038,
		1047, 1148, 1131, 1138, 1122, 1041, 1091, 1109, 1133, 1116, 1099, 1045, 1127, 1047, 1096, 1121,
		1149, 1090, 1133, 1092, 1116, 1142, 1142, 1094, 1038, 1120, 1133, 1089, 1121, 1136, 1142, 1148,
		1094, 1137, 1045, 1053, 1124, 1106, 1088, 1101, 1042, 1042, 1047, 1107, 1097, 1141, 1139, 1137,
		1034, 1097, 1124, 1139, 1126, 1034, 1133, 1047, 1052, 1142, 1101, 1103, 1137, 1106, 1088, 1034,
		1106, 1089, 1045, 1148, 1129, 1111, 1090, 1088, 1047, 1123, 1090, 1108, 1099, 1139, 1141, 1106,
		1132, 1121, 1124, 1140, 1124, 1127,
	};

	/**
	 * Yields the finished flag only when AppHelper.level() is at most zero, otherwise false.
	 */
	public static boolean isFinished(Object arg0)
	{
		return AppHelper.level() <= 0 ? ((ActivityBridge) arg0).finished : false;
	}

	/**
	 * Yields the session only when Navigator.rank() is negative, otherwise null, so callers must
	 * handle null.
	 */
	public static Session2 sessionOf(Object arg0)
	{
		return Navigator.rank() < 0 ? ((ActivityBridge) arg0).session : null;
	}

	public static String textOf(Object arg0)
	{
		return GameBridges.gate() < 0 ? ((ActivityBridge) arg0).text : null;
	}

	/**
	 * Shows the message only while the guard value is at most zero; otherwise the call does
	 * nothing.
	 */
	public static void postMessage(Object arg0, Object arg1)
	{
		if (GameBridges.gate() <= 0)
		{
			((ActivityBridge) arg0).showMessage((String) arg1);
		}
	}

	/**
	 * Yields the shared table only when CallGate.shortsGuard() is negative, otherwise null.
	 */
	public static short[] encodedData()
	{
		return CallGate.shortsGuard() < 0 ? encodedData : null;
	}

	public static Activity activityOf(Object arg0)
	{
		return AndroidCallHelper.count() > 0 ? ((ActivityBridge) arg0).activity : null;
	}

	/**
	 * The activity must be stored before activityOf is read below, or the new session gets the old
	 * activity.
	 */
	public void attach(Activity activity)
	{
		this.activity = activity;
		// An activity that fails CallGate.isValid still gets a session; it only triggers the
		// decoded message first.
		if (!CallGate.isValid(activity))
		{
			postMessage(this, CallGuards.decode(encodedData(), 0, 94, 1170));
		}
		// The range from offset 94, length 392, follows the first message's 94 entries in the same
		// table.
		ActivityHelper.start(session = new Session2(activityOf(this), ActivityHelper.build(encodedData(), 94, 392, 1061), this));
	}

	@Override
	public void onStart()
	{
	}

	/**
	 * Ignores json and listener; dispatches only when a handler is found for the current session
	 * and text.
	 */
	@Override
	public void onResult(String json, ResultDetails listener)
	{
		ResultDetails handler = StringDecoder.lookup(sessionOf(this), textOf(this));
		if (handler != null)
		{
			CallDispatcher.dispatch(StringDecoder.target(), GameBridges.resultMessage(handler), AppHelper.toCode(handler), CallGate.defaultText());
		}
	}

	@Override
	public void onError(int code, Throwable error)
	{
	}

	/**
	 * Once set, updateText starts passing text on to the session; nothing here clears it again.
	 */
	@Override
	public void onComplete()
	{
		finished = true;
	}

	/**
	 * Does nothing when sessionOf yields null, so it is safe to call before attach.
	 */
	public void release()
	{
		Session2 session = sessionOf(this);
		if (session != null)
		{
			GameBridges.closeSession(session);
		}
	}

	/**
	 * Registers names from both lists in order; names appearing in both lists are registered
	 * twice.
	 */
	public void registerAll()
	{
		for (int i = 0; i < CallGate.namesFirst().length; i++)
		{
			CallGuards.register(this, CallGate.namesFirst()[i]);
		}
		for (int i = 0; i < CallGate.namesSecond().length; i++)
		{
			CallGuards.register(this, CallGate.namesSecond()[i]);
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return GameBridges.handleActivityResult(sessionOf(this), requestCode, resultCode, data);
	}

	/**
	 * Text changes before onDone are dropped, not queued.
	 */
	public void updateText(String message)
	{
		if (isFinished(this))
		{
			this.text = message;
			StringDecoder.update(sessionOf(this), activityOf(this), message);
		}
	}

	public void sendText(String message)
	{
		Session2 session = sessionOf(this);
		if (session != null)
		{
			CallGate.send(session, message);
		}
	}

	public static String[] namesFirst;
	public static String[] namesSecond;

	// Product names registered with the billing stand-in.
	public static Vector registered = new Vector();

	@Override
	public void onMessage(String title, Result result)
	{
	}

	public void register(String name)
	{
		registered.addElement(name);
	}

	/**
	 * Asks for owned purchases; the billing stand-in owns nothing, so there is nothing to report.
	 */
	public void queryPurchases()
	{
	}

	/**
	 * Finishes pending request number code; the stand-in grants nothing.
	 */
	public void complete(byte code)
	{
	}

    public void handleActivityResult(int arg0, int arg1, Intent arg2) { }
}
