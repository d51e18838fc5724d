package app.game;

import android.os.Handler;
import android.os.Message;

import app.util.AppHelper;
import app.util.AppUtils;

import com.bradetro.dragonball.MainActivity;

/**
 * Refreshes the main activity on every message, whatever its what or payload.
 */
public class MessageHandler extends Handler
{
	final MainActivity mainActivity;

	public MessageHandler(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	/**
	 * Yields the activity only when AppHelper.level() is negative, otherwise null.
	 */
	public static MainActivity mainActivityNeg(Object arg0)
	{
		return AppHelper.level() < 0 ? ((MessageHandler) arg0).mainActivity : null;
	}

	@Override
	public void handleMessage(Message msg)
	{
		AppUtils.refresh(mainActivityNeg(this));
	}
}
