/*
 * Shows a wrapped text message in a framed box near the bottom of the screen, with an optional
 * icon and up to three positioned buttons. setText or setMessage wraps the text and sizes the box,
 * draw lays it out from those values, and update closes the dialog once a deadline passes. show
 * and showPersistent register the dialog in GameScreen.activeDialog, and they differ only in
 * whether a deadline is set.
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
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.GameScreen;

public class TimedMessageDialog extends Scene { 
	
	public boolean showIcon;
	/**
	 * Horizontal inset on each side, so the frame and the wrap width both lose twice this value.
	 */
	private int margin = 35;
	int boxHeight;
	public String[] lines;
	
	public TimedMessageDialog() {
		// narrower margin on small screens, wider on large ones
		if (GameBridges.screenWidth()<=176)
			margin = 10;
		if (GameBridges.screenWidth()>320)
			margin = 80;
	}

	/**
	 * A value of -1 means no deadline; otherwise this is the clock time in milliseconds after
	 * which update closes the dialog.
	 */
	long dismissTime = -1;


	@Override
	public void draw(CanvasDrawer2 paramCanvasDrawer) {
		Navigator.setClip(paramCanvasDrawer, 0, 0, GameBridges.screenWidth(), AppUtils.getScreenHeight());
		if (!AndroidCallHelper.isHidden()) {
			// Puts the box 38 pixels above the screen bottom.
			int k = AppUtils.getScreenHeight() - getBoxHeight(this) - 38;
			int i = 0;
			GameBridges.drawFrame(StringDecoder.getFrameImage(), getMargin(this),  k, GameBridges.screenWidth() - getMargin(this) * 2, getBoxHeight(this), paramCanvasDrawer);
			
			// Centers the text block inside the box: with a box height of 80, two lines and a line
			// height of 20, m = (80 - 40) / 2 + k - 2 = k + 18.
			int m = (getBoxHeight(this) - StringDecoder.getLines(this).length * CallGate.getLineHeight(CallGate.getFont())) / 2 + k - 2;
			
			if (AppUtils.isShowingIcon(this)) {
				// The icon pushes the text down 8 pixels and is drawn 12 pixels above the first
				// line.
				m += 8;
				ActivityHelper.drawIcon(AppHelper.getCenterX(), m - 12, paramCanvasDrawer);
			}
	
			while (i<StringDecoder.getLines(this).length) {
				AndroidCallHelper.drawText(CallGuards.getTextFont(),  paramCanvasDrawer, 
						StringDecoder.getLines(this)[i] , 
					AppHelper.getCenterX(), m, 2);
				m += CallGate.getLineHeight(CallGate.getFont());
				i++;
			}	
	
		
		super.draw(paramCanvasDrawer);
		}
		}

	/**
	 * Keeps the dialog open with no deadline, so update never closes it.
	 */
	public void showPersistent() {
		GameScreen.activeDialog=this;
		
		dismissTime = -1;
	}
	
	public void setText(String paramString) {
		// Wrap width leaves 10 pixels of padding per side inside the frame: a 240-wide screen with
		// margin 35 gives 240 - 70 - 20 = 150.
		String[] arrayOfString = Navigator.wrapText(CallGate.getFont(),paramString, GameBridges.screenWidth() - getMargin(this) * 2 - 20);
		lines = arrayOfString;
		boxHeight = 80;
		// Fewer than five lines keep the fixed height of 80.
		if (arrayOfString.length >= 5)
			boxHeight = arrayOfString.length * CallGate.getLineHeight(CallGate.getFont()) + 20;
	}
	
	@Override
	public void update() {
		super.update();		
		if (getDismissTime(this)!=-1 && CallGuards.currentTimeMillis()>getDismissTime(this)) {
			AndroidCallHelper.closeDialog();
		}
	}
	
	public void show() {
		ActivityHelper.applyMessage(this, CallGate.getDefaultMessage(), null, null, null);
		GameScreen.activeDialog=this;
		dismissTime = CallGuards.currentTimeMillis() + 5000; // auto dismiss after 5 sec
	}
	
	public void setMessage(String paramString,  Handler2 l1, Handler2 l2, Handler2 l3) {
		String[] arrayOfString = Navigator.wrapText(CallGate.getFont(),paramString, GameBridges.screenWidth() - getMargin(this) * 2 - 20);
		lines = arrayOfString;
		// l1 is stored as handlerB and l2 as handlerA.
		this.handlerB = l1;
		this.handlerA = l2;		
		handlerC=l3;
		boxHeight = 80;		
		if (arrayOfString.length >= 5)
			boxHeight = arrayOfString.length * CallGate.getLineHeight(CallGate.getFont()) + 20;
		
		// center the buttons horizontally near the bottom of the screen
		if (StringDecoder.isActive()) {		
	
			if (l1!=null) {
				Handler2 l = CallGate.getLeftButton(this);
				// Left and right buttons sit 5 pixels either side of the center line.
				l.x = GameBridges.screenWidth()/2 - 68 - 5;
				l.y = AppUtils.getScreenHeight() - 50;
			}
			if (l3!=null) {
				Handler2 l = AppUtils.getRightButton(this);
				l.x = GameBridges.screenWidth()/2  + 5;
				l.y = AppUtils.getScreenHeight() - 50;
			}
			
			if (l2!=null) {
				Handler2 l = CallGate.getCenterButton(this);
				l.x = GameBridges.screenWidth()/2 - 35;
				l.y = AppUtils.getScreenHeight() - 50;
			}
		}
		
		showIcon = false;
		
		
	}
	/**
	 * Each of these accessors returns the field only while its gate condition holds, and 0
	 * otherwise.
	 */
	public static int getMargin(Object ins) {  return AppUtils.getModeValue() >= 0 ? ((TimedMessageDialog)ins).margin : 0;}
	public static int getBoxHeight(Object ins) {  return CallGate.getGateValue() < 0 ? ((TimedMessageDialog)ins).boxHeight : 0;}
	public static long getDismissTime(Object ins) {  return Boards.getCheckValue() > 0 ? ((TimedMessageDialog)ins).dismissTime : 0L;}

    public boolean keepOpen;
    public boolean modal;
    public String title;
    public static ImageBitmap icon;
    public static boolean hidden;
}
