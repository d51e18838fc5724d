/*
 * Application object that stores itself in the static app field when constructed and provides the
 * start-up steps. init stops GameView, resets app state and registers with CallGuards. setup
 * builds the GameScreen and attaches to CallGate. bootGame binds configuration to the app screen,
 * queues TitleScreen as the next screen and starts UpdateChecker.fetchUpdate on its own thread.
 */
package app.game;

import android.content.Context;

import app.util.CallGate;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

import game.GameView;

public class GameApp extends IntentLauncher {
	public static GameApp app;
	/**
	 * Must stay declared above decodedText, because static fields initialize in text order and
	 * decodedText reads this array.
	 */
	private static final short[] stringData = { 3228 ,3229 ,3230 ,3203 ,3220 ,3229 ,3203 ,3231 ,3231 ,3225 ,3203 ,3228 ,3225 ,3220  } ;
	public static int count=14445;
	public static String tag;
	public static GameScreen screen;
	
	public GameApp(){
		super();
		app=this;
		}
	
	/**
	 * Returns null whenever CallGate.getStatus() is positive.
	 */
	public static short[] getStringData() {
		if(CallGate.getStatus() <= 0){
			return stringData;
		}
		return null;
	}


	public void init() {
		GameView.running = false;
		AppUtils.resetState();
		CallGuards.register(this);
	}

	public void setup(Context context) {
		screen = new GameScreen(context);
		CallGate.attach(this);
	}

	public void bootGame() {
		CallGuards.setRequest(AppUtils.getRequest());
		Navigator.bind(CallDispatcher.getDispatchId(), GameBridges.appScreen());
		Navigator.bind(CallGuards.getConfig(), GameBridges.appScreen());
		CallGuards.getConfig().active=false;
		ActivityHelper.prepare();
		GameScreen.nextScreen = new TitleScreen();
		new Thread(UpdateChecker::fetchUpdate).start();
	}

	/**
	 * Built once at class load from 14 entries of stringData starting at 0, with 3245 as the last
	 * argument.
	 */
	public static String decodedText = Boards.readString(getStringData(), 0, 14, 3245);

 	/**
 	 * The test is strictly above 26, so SDK 26 itself returns false.
 	 */
 	public static boolean isApiAbove26(){ 
 		return (Boards.getSdkInt()>26)?true:false;
 	}
 	public static int state;

 

    public static int build;
    public static int startDelay;
    public static int startStep;
    public static int version;
    public int indexOfItem(short arg0) { return 0; }
    public void showNote(Screen arg0) { }
    public static Config config;
    public void start() { }
    public boolean auto;
}
