package app.game;

import app.util.StringDecoder;
import app.util.AppUtils;

import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

/**
 * Background thread that prepares Navigator and then starts decoding for the main activity.
 */
public class StartupThread extends Thread
{
	final MainActivity mainActivity;

	public StartupThread(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	/**
	 * Yields null unless AppUtils.depth() is positive, which then reaches CallDispatcher.look.
	 */
	public static MainActivity mainActivityOf(Object arg0)
	{
		return AppUtils.depth() > 0 ? ((StartupThread) arg0).mainActivity : null;
	}

	@Override
	public void run()
	{
		Navigator.prepare();
		StringDecoder.start(CallDispatcher.look(mainActivityOf(this)), 0);
	}
}
