package app.game;

import app.util.StringDecoder;

import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

/**
 * Runs the same startup steps as StartupThread, but is gated by CallGuards.depth().
 */
public class WorkerThread extends Thread
{
	final MainActivity mainActivity;

	public WorkerThread(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	/**
	 * Unlike StartupThread, zero still passes this check.
	 */
	public static MainActivity mainActivityOf(Object arg0)
	{
		return CallGuards.depth() >= 0 ? ((WorkerThread) arg0).mainActivity : null;
	}

	@Override
	public void run()
	{
		Navigator.prepare();
		StringDecoder.start(CallDispatcher.look(mainActivityOf(this)), 0);
	}

    public static String name;

    public static WorkerThread create() {
        return new WorkerThread(MainActivity.instance);
    }
}
