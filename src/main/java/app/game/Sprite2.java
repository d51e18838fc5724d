/*
 * A fighter sprite whose state byte selects a special attack sequence. While the state is -1 it
 * updates and draws as a plain Fighter. In state 0 it plays frames until the attack frame sets a
 * trigger, then drops explosions along a growing horizontal offset until the trail passes a
 * target. State 1 ends in state 3, which homes on each part in turn and activates it. setup must
 * run before update because update reads parts and delays. Most fields are read back through
 * static accessors that can return 0, false or null depending on outside checks.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class Sprite2 extends Fighter{
	
	//models drawn for the first two states and for the rest
	public static ModelReader modelA;
	public static ModelReader modelB;
	public int[] tableA,tableB,tableC,tableD;
	public int[][] tables = {
			tableA = new int[]{0,0,1,1,2,2,3,3,4,4,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5},
			tableB = new int[]{0,0,6,6,7,7,8,8,9,9,9,9,9,10,10},
			tableC = new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,11,11,12,12},
			tableD = new int[]{13,13,14,14,15,15,16,16}
	};
	
	/**
	 * Read only through getCodes: initModelA slices entries 0 to 41 and initModelB slices entries
	 * 42 to 83, each slice with its own offset, length and key.
	 */
	private static final short[] codeTable = new short[]{
		1684, 1731, 1142, 1084, 1087, 1087, 1084, 1082, 1069, 1085, 1080, 1069,
		1080, 1142, 1930, 1985, 1988, 2001, 1988, 428, 486, 485, 485, 486, 480, 503, 487, 482, 503, 482, 428, 434,
		435, 433, 428, 490, 494, 484, 429, 499, 493, 484, 3142, 3089, 1407, 1333, 1334, 1334, 1333, 1331, 1316,
		1332, 1329, 1316, 1329, 1407, 2602, 2657, 2660, 2673, 2660, 611, 553, 554, 554, 553, 559, 568, 552, 557,
		568, 557, 611, 637, 636, 639, 611, 549, 545, 555, 610, 572, 546, 555};
	
	//position of the current part
	public int x;
	public int y;
	//delay
	private int delay;
	//index
	int index = 0;
	//index of current subsprite when invoking
	int cursor;
	//horizontal offset of the explosion trail
	int bias;
	//invoking direction
	public int mode;
	//set once the attack frame is reached
	boolean triggered;
	//effect animation
	AnimationPlayer effect;
	//pair effect with certain Fighter
	Fighter partner;
	//parts activated one after another
	Fighter[] parts;
	int[] delays;
	/**
	 * -1 means the special sequence is off, so update and draw fall through to Fighter.
	 */
	public byte state = (byte) -1;

	public Sprite2() {
		Navigator.register(this);
		CallDispatcher.register(this);
	}
	
	/**
	 * The owner byte becomes the starting state. direction is 1 when x lies right of the current
	 * position, otherwise -1, so equal positions give -1. delays is indexed with the same index as
	 * parts, so it must be at least as long.
	 */
	public void setup(byte owner,short x,short y,Fighter[] parts,int[] delays) {
		
		state = (byte)owner;
		this.x = x;
		this.y = y;
		mode = Navigator.getMode(this);
		direction = x > AndroidCallHelper.getX(this) ? 1 : -1;
		this.parts = parts;
		this.delays = delays;
		
	}
	
	/**
	 * Three slices of the code table are joined into one string, with the key and the number 102
	 * between them, and parsed into the primary reader. A 23-entry slice at offset 19 then sets
	 * its mark. Any exception is swallowed, leaving the reader as far as parsing got.
	 */
	public void initModelA() {
		
		modelA = null;
		modelA = new ModelReader();
		StringBuilder sb = new StringBuilder();
		Boards.append(sb, CallHacks.slice(getCodes(),0,2,1723));
		ActivityHelper.append(sb, StringDecoder.key());
		Boards.append(sb, CallGate.slice(getCodes(),2,12,1113));
		ActivityHelper.append(sb, 102);
		Boards.append(sb, Boards.slice(getCodes(),14,5,1957));
		String p1 = AppUtils.build(sb);
		
		try{
			AppUtils.parseModel(AppUtils.primary(), p1);
			AppUtils.primary().mark = CallGate.wrap(BillingState.slice(getCodes(),19,23,387));
		}catch(Exception e){}
		
	}
	
	/**
	 * Same steps as initModelA, using offsets 42, 44 and 56, the number 103, the secondary reader
	 * and a mark slice at offset 61.
	 */
	public void initModelB() {
		
		modelB = null;
		modelB = new ModelReader();
		
		StringBuilder sb2 = new StringBuilder();
		Boards.append(sb2, CallGate.slice(getCodes(),42,2,3177));
		ActivityHelper.append(sb2, StringDecoder.key());
		Boards.append(sb2, Navigator.slice(getCodes(),44,12,1360));
		ActivityHelper.append(sb2, 103);
		Boards.append(sb2, AppHelper.slice(getCodes(),56,5,2565));
		String p2 = AppUtils.build(sb2);
		
		try{
			AppUtils.parseModel(AppUtils.secondary(), p2);
			AppUtils.secondary().mark = CallGate.wrap(CallGuards.slice(getCodes(),61,23,588));
		}catch(Exception e){}
		
	}
	
	
	@Override
	public void update() {
		
		// The effect first closes a third of its gap to the partner each tick. From age 30 it
		// closes a quarter of its gap to this sprite and pulls the partner to it. For example,
		// with the effect at 100 and the sprite at 180, the effect moves to 120. Integer division
		// stops closing gaps under 4 pixels.
		Fighter tar = getPartner(this);
		if (tar != null) {
			AnimationPlayer effect = getEffect(this);
			//after 30 ticks the effect follows this sprite and drags the partner along
			if ((AppHelper.getAge(effect) >= 30)) {
				effect.curX = CallGate.getValue(effect) + (AndroidCallHelper.getX(this) - CallGate.getValue(effect)) / 4;
				effect.curY = Boards.getAnchorY(effect) + (AndroidCallHelper.getY(this) - Boards.getAnchorY(effect)) / 4;
				tar.targetX = effect.curX;
				tar.targetY = effect.curY;
				tar.moving = true;
			} else {
				effect.facing = CallGate.getValue(effect) > AndroidCallHelper.getX(tar) ? 1 : 0;
				effect.curX = CallGate.getValue(effect) + (AndroidCallHelper.getX(tar) - CallGate.getValue(effect)) / 3;
				effect.curY = Boards.getAnchorY(effect) + (AndroidCallHelper.getY(tar) - Boards.getAnchorY(effect)) / 3;
			}
		}
		byte current = Boards.getState(this);
		if (current != -1) {
			
			// Only in state 0 after the attack frame, and only when the random value is even, the
			// offset steps 30 toward the target and an explosion appears at x plus the new offset.
			// For example, x 100, offset 0 and target 200 give offset 30 and an explosion at 130.
			if (current == 0 && isTriggered(this) && CallGuards.random()%2 == 0) {
				bias = getBias(this) + (BillingState.getMode(this) > AndroidCallHelper.getX(this) ? 30 : -30);
				AnimationPlayer explosion = new AnimationPlayer(103,AndroidCallHelper.getX(this)+getBias(this),AndroidCallHelper.getY(this)+20,2,1,-1);
				explosion.facing = BillingState.getMode(this) > AndroidCallHelper.getX(this) ? 0 : 1;
				AppHelper.add(explosion);
				int heading = Navigator.getMode(this);
				//the trail has passed the target: reset and activate all parts
				if (heading == 1 && AndroidCallHelper.getX(this)+getBias(this) >= BillingState.getMode(this) || heading == -1 && AndroidCallHelper.getX(this)+getBias(this) <= BillingState.getMode(this)) {
					triggered = false;
					state = (byte)-1;
					bias = 0;
					index = 0;
					direction = getMode(this);
					for (int i = 0;i < getParts(this).length;i++) Navigator.activate(getParts(this)[i], getDelays(this)[i], 0, false, false);
				}
			} 
			//moving toward the current part
			if (Boards.getState(this) == 3) {
				x = AndroidCallHelper.getX(getParts(this)[getCursor(this)]);
				y = AndroidCallHelper.getY(getParts(this)[getCursor(this)]);
				// Moves a third of the way toward the part's position each tick. For example, from
				// 0 toward a part at 90 it aims at 30.
				targetX = AndroidCallHelper.getX(this)+(x-AndroidCallHelper.getX(this))/3;
				targetY = AndroidCallHelper.getY(this)+(y-AndroidCallHelper.getY(this))/3;
				if(CallGuards.random()%5 == 0)AppHelper.add(new AnimationPlayer(19,AndroidCallHelper.getX(this),AndroidCallHelper.getY(this),2,1,-1));
				//near the target, activate the current part and go to the next one
				if(AppUtils.abs(AndroidCallHelper.getX(this)-BillingState.getMode(this))<=20 && 
						AppUtils.abs(AndroidCallHelper.getY(this)-BillingState.getTargetY(this))<=20){
					targetX = BillingState.getMode(this);
					targetY = BillingState.getTargetY(this);
					Navigator.activate(getParts(this)[getCursor(this)], getDelays(this)[getCursor(this)], 0, false, false);
					// After the last part the state returns to -1 and the cursor to 0, so the next
					// sequence starts from the first part.
					cursor = getCursor(this) + 1;
					if (cursor == getParts(this).length) {
						state = (byte)-1;
						cursor = 0;
					}
				}
			}
		} else {
			super.update();
		}
	}
	
	/**
	 * Spawns animation 105 20 pixels below the sprite. The partner is StringDecoder.first() when
	 * the id equals its value, otherwise it is looked up by id.
	 */
	public void setEffect(int partnerID) {
		effect = new AnimationPlayer(105,AndroidCallHelper.getX(this),AndroidCallHelper.getY(this)+20,2,1,-1);
		AppHelper.add(effect);
		this.partner = partnerID == BillingState.toInt(StringDecoder.first()) ? StringDecoder.first() : AppHelper.lookup(partnerID);
	}

	@Override
	public void advanceFrame(int[] delta) {
		// In state 0, frame 11 is the attack frame that arms the trail. On the last frame the
		// state becomes 2 and the index is not advanced.
		if (Boards.getState(this) == 0) {
			if(getIndex(this) == 11) {
				triggered = true;
				AppHelper.add(new AnimationPlayer(19,AndroidCallHelper.getX(this),AndroidCallHelper.getY(this)+20,2,1,-1));
			}
			if(getIndex(this) >= delta.length-1){
				state = (byte)2;
				return;
			}
		}
		if(Boards.getState(this) == 1 && getIndex(this) == delta.length-1) {
			state = 3;
			targetY = AndroidCallHelper.getY(this)-15;
		} else {
			// Past the last frame the index wraps to 0; with five frames, index 4 goes to 0. The
			// delay is then taken from the new frame.
			index = getIndex(this)+1 > delta.length-1 ? 0 : getIndex(this)+1;
			delay = delta[getIndex(this)];
		}
	}

	@Override
	public void draw(CanvasDrawer2 g) {
	
		// The canvas is shifted down by the limit while the model is drawn and shifted back
		// afterwards, so later draws keep their place. The state must be a valid index into the
		// durations array.
		if(Boards.getState(this) == -1) {
			super.draw(g);
		}else {
			Boards.setCanvas(this, g);
			CallGuards.translate(g,0,BillingState.getLimit());
			Navigator.setMode(this, AppHelper.getDurations(this)[ Boards.getState(this) ]);
			switch( Boards.getState(this) ) {
				case 0:
				case 1:
					// States 0 and 1 use the primary model and every other state uses the
					// secondary one. Mode 1 draws with facing flag 0.
					CallGuards.drawModel(AppUtils.primary(), g, getDelay(this),AndroidCallHelper.getX(this), AndroidCallHelper.getY(this)+getSpread(this),Navigator.getMode(this) == 1 ? 0 : 1, 2);
					break;
				default:
					CallGuards.drawModel(AppUtils.secondary(), g, getDelay(this),AndroidCallHelper.getX(this), AndroidCallHelper.getY(this)+getSpread(this),Navigator.getMode(this) == 1 ? 0 : 1, 2);
					break;
			}
			CallGuards.translate(g,0,-BillingState.getLimit());
		}
	}
	
	/**
	 * Each accessor returns the field unless its outside check fails, in which case it returns
	 * false, 0 or null instead. getParts and getDelays can return null, which update would then
	 * index.
	 */
	public static boolean isTriggered(Object s){ return Boards.count() >=0 ? ((Sprite2)s).triggered : false; }
	public static AnimationPlayer getEffect(Object s) { return AppHelper.status() > 0 ? null : ((Sprite2)s).effect; }
	public static Fighter getPartner(Object s) { return AppHelper.status() > 0 ? null : ((Sprite2)s).partner; }
	public static int getDelay(Object s) { return CallGuards.check() < 0 ? 0 : ((Sprite2)s).delay; }
	public static int getIndex(Object s) { return ActivityHelper.mode() >= 0 ? 0 : ((Sprite2)s).index; }
	public static int getBias(Object s) { return CallGate.check() > 0 ? 0 : ((Sprite2)s).bias; }
	public static int getCursor(Object s) { return BillingState.code() > 0 ? 0 : ((Sprite2)s).cursor; }
	public static int getSpread(Object s) { return CallGate.check() > 0 ? 0 : ((Fighter)s).spread; }
	public static int getMode(Object s) { return Boards.count() >= 0 ? ((Sprite2)s).mode : 0; }
	public static int[] getDelays(Object s) { return AppHelper.status() > 0 ? null : ((Sprite2)s).delays; }
	public static Fighter[] getParts(Object s) { return CallGuards.check() < 0 ? null : ((Sprite2)s).parts; }
	/**
	 * Returns null when StringDecoder.length() is not positive, and that null is then passed to
	 * the slice calls in initModelA and initModelB.
	 */
	public static short[] getCodes() { return StringDecoder.length() > 0 ? codeTable : null; }
	

    public static ModelReader primaryModel;
    public static ModelReader secondaryModel;

    // Every Sprite2 registers itself here when created (CallDispatcher.register).
    public static SyncVector all = new SyncVector(null);
}
