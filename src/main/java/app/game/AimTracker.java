/*
 * Turns touch drags into direction key presses for an on-screen aim control. The constructor sizes
 * the control area from the screen width and orientation. updateAim anchors the aim at the first
 * in-bounds touch and measures each drag from that anchor. It puts a hit marker either at the
 * touch or size pixels out from the anchor along the drag, and when recent touch points are steady
 * it sets key flags by drag angle. The static accessors read fields only while an outside check
 * holds, and draw renders bitmaps at the anchor and the marker.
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

import app.battle.CallDispatcher;

public class AimTracker {
	/**
	 * The constructor sets exactly one of the three density flags from GameBridges.screenWidth():
	 * below 300, 300 to 380, or above 380.
	 */
	public boolean lowDensity;
	public boolean midDensity;
	public boolean highDensity;
	public int height;
	int touchX;
	int touchY;
	int aimY;
	/**
	 * Set once an in-bounds touch has been seen; while false, the next in-bounds touch becomes the
	 * new anchor.
	 */
	boolean tracking;
	int hitX;
	int hitY;
	/**
	 * Last projected hit point that passed AppHelper.hitTest; it is reused when the distance is
	 * zero or a new point fails the test.
	 */
	int lockX;
	int lockY;
	int dist;
	int distSq;
	int dx;
	int dy;
	/**
	 * Holds the CallGuards.angleBetween result for dx and dy, which is matched against sectors
	 * between 0 and 360 to choose keys.
	 */
	int radius;

	public int offset;
	public int width;
	public int halfWidth;
	
	int aimX;
	/**
	 * Half the side of the square around the anchor and the length of a projected hit offset;
	 * starts at 28.
	 */
	int size;

	public AimTracker() {
		tracking = false;
		size = 28;
		int h=GameBridges.screenWidth();
	    if(h<300){
		lowDensity=true;
		midDensity=false;
		highDensity=false;
		}
		if(h>=300 && h<=380){
		lowDensity=false;
		midDensity=true;
		highDensity=false;
		}
		if(h>380){
		lowDensity=false;
		midDensity=false;
		highDensity=true;
		}
		offset = 0;
		
	
		boolean ll=AppUtils.isLandscape(this);
		if(!ll){
	    // Portrait keeps the full width and reserves 80 pixels at the bottom of the height.
	    halfWidth = (AppUtils.getWidth() >> 1);
	    width =AppHelper.getScreenWidth();
	    height =AppUtils.getHeight()-80;
		}
		else{
		width =AppHelper.getScreenWidth();
		// Landscape keeps three quarters of the width less 20, so a width of 800 gives 200 * 3 -
		// 20 = 580; dividing by 4 first rounds odd widths down.
		width=((width/4)*3)-20;
		halfWidth = (AppUtils.getWidth() >> 1);
		height =AppUtils.getHeight();
		}
	}

	public void updateAim() {
		try{
		// While AndroidCallHelper.getState() is zero nothing happens, not even clearState.
		if(AndroidCallHelper.getState()==0){
			return;
		}
		// With the gate disabled or the navigator locked, both markers park at x 45, 90 pixels
		// above the bottom in portrait or 45 in landscape, tracking stops, and clearState runs at
		// the end.
		if (!CallGate.isEnabled() || Navigator.isLocked()) {
			aimX = 45;
			hitX = 45;
			boolean ll=AppUtils.isLandscape(this);
			if(!ll){
			 aimY =AppUtils.getHeight()-90;
			hitY = aimY; 
			}
			else{
			 aimY =AppUtils.getHeight()-45;
			hitY = aimY; 
			}
			tracking = false;
		} else {
			int tX = CallDispatcher.getTouchX();
			int tY = AppUtils.getTouchY();
			touchX = tX;
			touchY = tY;
			// Out-of-bounds touches return early and leave the markers, the tracking flag and any
			// set keys as they were.
			if((tX < CallGuards.getMinX(this)) || (tX > CallGate.getMaxX(this)) || ((tY < Boards.getMinY(this))) || ((tY > Boards.getMaxY(this)))){
                return;
            }
			if (!isTrackingAim(this)) {
				// первое касание
				hitX = tX;
				aimX = tX;
				hitY = tY;
				aimY = tY;
			}
			// Set only after the anchor is placed, so later moves in the same drag are measured
			// from that one anchor.
			tracking = true;
			dx = CallGuards.getTouchX() - getAimX(this);
			dy =CallGate.getTouchY() - getAimY(this);
			distSq = AndroidCallHelper.pow(dx, 2) + AndroidCallHelper.pow(getDy(this), 2);
			dist = CallDispatcher.sqrt(distSq);
			// movements of up to 4 pixels on both axes are ignored
			if ((AppUtils.abs(getDx(this)) <= 4) && (AppUtils.abs(getDy(this)) <= 4)) {
				// This return comes before clearState, so keys set by the previous update stay set
				// while the finger remains in the dead zone.
				return;
			}
			radius = CallGuards.angleBetween(getDx(this), getDy(this));
			int aimLeft=getAimX(this) - getSize(this);
			int aimTop=getAimY(this) - getSize(this);
			// When AppHelper.isPointInRect reports false for the square of side 2 * size at the
			// anchor, the marker is projected; otherwise it follows the touch.
			if (!AppHelper.isPointInRect(aimLeft,aimTop, getSize(this) * 2, getSize(this) * 2)) {
			int d=getDist(this);
			if (d == 0) {
					hitX = getLockX(this);
					hitY = getLockY(this);
				} else {
					// Scales the drag to length size: with size 28, dx 30, dy 40 and dist 50,
					// integer division gives 16 and 22, so the marker lands at the anchor plus
					// (16, 22).
					hitY = (getDy(this) * getSize(this)) / d;
					hitX = (getDx(this) * getSize(this)) / d;
					hitX = getAimX(this) + hitX;
					hitY = getAimY(this) + hitY;
					// A projected point still inside the square becomes the new lock; otherwise
					// the marker falls back to the last lock.
					boolean inRange= AppHelper.hitTest(getAimX(this) - getSize(this),getAimY(this) - getSize(this),getSize(this) * 2,getSize(this) * 2, hitX, hitY);
					if (inRange) {
						lockX = getHitX(this);
						lockY = getHitY(this);
					} else {
						hitX = getLockX(this);
						hitY = getLockY(this);
					}
				}
			} else {
				hitX =CallGuards.getTouchX();
				hitY = CallGate.getTouchY();
			}
			// clearState runs before any key is set in this update, so the flags set below stay
			// until the next call.
			clearState(this);
            // Keys are pressed only when isCloseEnough finds the last three touch points within 2
            // pixels of each other on at least one axis.
            boolean isClose=isCloseEnough(this,2);
			if (isClose) {
			    // press the direction keys matching the drag angle
			    int fwd = getRadius(this);
                // The first matching sector sets keys and returns. 340 to 360 and 0 to 20 set
                // index 6, so 340 goes here and not to the 291–339 case. 41–69 set 6, 70–110 set
                // 8, 111–200 set 4, 201–249 set 2 and 4, 250–290 set 2, and 291–339 set 2 and 6.
                // 21–40 set nothing, and each index is written to both arrays.
                if ((fwd <= 360 && fwd >= 340) || ((fwd >= 0 && fwd <= 20))) {
					int i = 6;
					GameBridges.keyFlags()[i] = true;
					int j = 6;
					CallGate.getKeyStates()[j] = true;
					return;
				}
				if (fwd > 40 && fwd < 70) {
					int i = 6;
					GameBridges.keyFlags()[i] = true;
					int j = 6;
					CallGate.getKeyStates()[j] = true;
					return;
				}
				if (fwd >= 70 && fwd <= 110) {
					int i = 8;
					GameBridges.keyFlags()[i] = true;
					int j = 8;
					CallGate.getKeyStates()[j] = true;
					return;
				}
				if (fwd > 110 && fwd < 120) {
					int i = 4;
					GameBridges.keyFlags()[i] = true;
					int j = 4;
					CallGate.getKeyStates()[j] = true;
					return;
				}
				if (fwd >= 120 && fwd <= 200) {
					int i = 4;
					GameBridges.keyFlags()[i] = true;
					int j = 4;
					CallGate.getKeyStates()[j] = true;
					return;
				}
				if (fwd > 200 && fwd < 250) {
					int i = 2;
					GameBridges.keyFlags()[i] = true;
					int j = 2;
					CallGate.getKeyStates()[j] = true;
					int k = 4;
					GameBridges.keyFlags()[k] = true;
					int m = 4;
					CallGate.getKeyStates()[m] = true;
					return;
				}
				if (fwd >= 250 && fwd <= 290) {
					int i = 2;
					GameBridges.keyFlags()[i] = true;
					int j = 2;
					CallGate.getKeyStates()[j] = true;
					return;
				}
				if (fwd > 290 && fwd < 340) {
					int i = 2;
					GameBridges.keyFlags()[i] = true;
					int j = 2;
					CallGate.getKeyStates()[j] = true;
					int k = 6;
					GameBridges.keyFlags()[k] = true;
					int m = 6;
					CallGate.getKeyStates()[m] = true;
				}
				return;
			}
		}
		// Any exception in the update is caught and dropped, keeping whatever fields were already
		// written.
		clearState(this);
		}
		catch(Exception ss){


		}
	}

	/**
	 * Returns true at once when AppHelper.mask of StringDecoder.getKey() is 3. Otherwise it
	 * compares points 2 with 1 and 1 with 0, so the array needs at least three entries. A pair
	 * differing by more than i on both axes gives false: with i 2, differences (3, 1) pass and (3,
	 * 3) fail.
	 */
	private boolean isCloseEnough(int i){
		if(AndroidCallHelper.getState()==0){
			return false;
		}
		if(AppHelper.mask(StringDecoder.getKey())==3){
			return true;
		}
		for(int pX=2;pX>0;pX--){
			ScreenPoint[] pts=AppHelper.getPoints();
		int x1 = CallGuards.getX(pts[pX]);
		int x2=CallGuards.getX(pts[pX-1]);
		int y1=AppHelper.getY(pts[pX]);
		int y2=AppHelper.getY(pts[pX-1]);
		int dx=AppUtils.abs(x1-x2);
		int dy = AppUtils.abs(y1-y2);
		if(dx>i && dy>i){
			return false;
		}
		
		}
		return true;
	}
	/**
	 * Forwards to the instance method only when Boards.getLevel() is not negative.
	 */
	public static void clearState(Object obj){
		if(Boards.getLevel()>=0) ((AimTracker) obj).clearState();
	}		

	private void clearState() {
		AndroidCallHelper.resetAim();
	}
	
	
	/**
	 * Adds the AndroidCallHelper.getState() check in front of the static tracking accessor;
	 * isReady returns the same value.
	 */
	public boolean isTrackingAim() {
		if(AndroidCallHelper.getState()==0){
			return false;
		}
		return isTrackingAim(this);
	}
	
	/**
	 * Each static accessor casts obj to AimTracker and returns the field only while its own
	 * outside check holds, otherwise 0 or false.
	 */
	public static int getRadius(Object obj){
		if(AppUtils.getSign()>0) return ((AimTracker) obj).radius;
		return 0;
	}
	
	public static int getLockX(Object obj){
		if(CallGate.getStatus()<0) return ((AimTracker) obj).lockX;
		return 0;
	}
	
	public static int getLockY(Object obj){
		if(AppHelper.getPhase()<=0) return ((AimTracker) obj).lockY;
		return 0;
	}
	
	public static int getAimX(Object obj){
		if(Boards.getLevel()>0) return ((AimTracker) obj).aimX;
		return 0;
	}
	
	public static int getAimY(Object obj){
	if(CallGate.getStatus()<0) return ((AimTracker) obj).aimY;
		return 0;
	}
	
	public static int getSize(Object obj){
		if(AppHelper.getPhase()<0) return ((AimTracker) obj).size; 
		return 0;
	}
	
	public static int getHitX(Object obj){
		if(GameBridges.gate()<=0) return ((AimTracker) obj).hitX;
		return 0;
	}
	
	public static int getHitY(Object obj){
		if(AppHelper.getPhase()<=0) return ((AimTracker) obj).hitY;
		return 0;
	}
	
	public static int getDist(Object obj){
	if(StringDecoder.getDelta()>0) return ((AimTracker) obj).dist;
		return 0;
	}
	
	public static int getDy(Object obj){
	if(AppHelper.getPhase()<=0)  return ((AimTracker) obj).dy;
		return 0;
	}
	
	public static int getDx(Object obj){
	if(CallGuards.getSign()>0) return ((AimTracker) obj).dx;
		return 0;
	}

	public static boolean isTrackingAim(Object obj){
	if(AndroidCallHelper.getFlag()>0)  return ((AimTracker) obj).tracking;
	return false;
	}
	
	public static boolean isCloseEnough(Object obj,int i){
	if(TextCodec.getDepth()>0)  return ((AimTracker) obj).isCloseEnough(i);
		return false;
	}
	

	/**
	 * True when the touch is inside the bounds, or its x lies within 50 pixels of the right edge
	 * of GameBridges.screenWidth(); any exception gives false.
	 */
	public boolean isOnScreen() {
		boolean onScreen = false;
		try{
		if(AndroidCallHelper.getState()==0){
			return onScreen;
		}
		int tX = CallGuards.getTouchX();
		int tY = CallGate.getTouchY();
		boolean res=(tX < CallGuards.getMinX(this)) || (tX > CallGate.getMaxX(this)) || ((tY < Boards.getMinY(this))) || ((tY > Boards.getMaxY(this)));
		if(((!res)||( CallGuards.getTouchX()>=(GameBridges.screenWidth()-50)))){
			onScreen = true;
		}
		}
		catch(Exception s){
			
		
		}
		return onScreen;
	}
	
	/**
	 * Both bitmaps are drawn with mode 3, the aim at the anchor and the cross at the hit marker.
	 */
	public void draw(CanvasDrawer2 canvas) {
		if(AndroidCallHelper.getState()==0){
			return;
		}
		Navigator.drawBitmap(canvas, Navigator.getAimBitmap(), 
				getAimX(this) , 
				getAimY(this) , 3);
		
		Navigator.drawBitmap(canvas, CallGate.getCrossBitmap(), 
				getHitX(this), 
			getHitY(this), 3);
	}

    public boolean isReady() {
        return isTrackingAim();
    }

    public static ImageBitmap crossBitmap;
    public static void reset() { }
    public int minY;
}
