/*
 * Loads sprite models on demand and steps through their frames, either at a fixed position or
 * following a Fighter. Both constructors look a model up by id and, if it is absent, build its
 * model and texture paths from slices of shortValues, load it and pass it to CallGate.addModel;
 * ids 42-46 reuse model 106's files. advance serves the five fixed two-value loops for ids 42-46,
 * while update runs every other id through a state machine picked by StringDecoder.stateKind,
 * writing the following frame into nextIndex and the frame value into currentValue. The static
 * helpers search, trim and extend the shared models list and modelNames.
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

import java.io.InputStream;

public class AnimationPlayer {

	/**
	 * Source table for every decode call in this class; each call passes a start offset, a length
	 * and a key, so keyA reads entries 0-7 and the first constructor's model path reads entries
	 * 23-41.
	 */
	private static final short[] shortValues = {
			2520, 2539, 2504, 2504, 2538, 2511, 2522, 2511,
			2333, 2343, 2314, 2328, 2335, 2350, 2317, 2317,
			617, 593, 634, 616, 602, 633, 633, 1154,
			1237, 801, 875, 872, 872, 875, 877, 890,
			874, 879, 890, 879, 801, 1102, 1029, 1024,
			1045, 1024, 1077, 1151, 1148, 1148, 1151, 1145,
			1134, 1150, 1147, 1134, 1147, 1077, 1608, 1550,
			1546, 1536, 1609, 1559, 1545, 1536, 984, 911,
			2892, 2822, 2821, 2821, 2822, 2816, 2839, 2823,
			2818, 2839, 2818, 2892, 3081, 3138, 3143, 3154,
			3143, 512, 586, 585, 585, 586, 588, 603,
			587, 590, 603, 590, 512, 3188, 3122, 3126,
			3132, 3189, 3115, 3125, 3132
	};

	public int frameCounter;
	/**
	 * The three keys read consecutive slices 0-7, 8-15 and 16-22 of the table, each with its own
	 * key value.
	 */
	public static SyncVector keyA = new SyncVector(
			StringDecoder.decode(shortTable(), 0, 8, 2478));
	public static SyncVector keyB = new SyncVector(
			CallGate.decodeSlice(shortTable(), 8, 8, 2411));
	public static SyncVector keyC = new SyncVector(
			CallGuards.decode(shortTable(), 16, 7, 543));

	public int nextIndex;
	public int currentValue;
	/**
	 * Set by state 0 when the player comes near and the index jumps to the end of its range;
	 * cleared at the end of a sequence in the default branch of update.
	 */
	public boolean finished;
	/**
	 * Starts true, is cleared once a state 0 or 3 sequence reaches its last frame, and is set
	 * again while the index is below it; isActive reports it.
	 */
	private boolean looping = true;
	public int mode = 0;
	public int cycleLength = 0;

	/**
	 * Each of these arrays holds one value for five steps and the next value for five steps, and
	 * advance reads them for ids 42-46; all have length 10, so the wrap in advance, measured on
	 * frames0, fits every one.
	 */
	int[] frames0 = { 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 };

	int[] frames2 = { 2, 2, 2, 2, 2, 3, 3, 3, 3, 3 };

	int[] frames4 = { 4, 4, 4, 4, 4, 5, 5, 5, 5, 5 };

	int[] frames6 = { 6, 6, 6, 6, 6, 7, 7, 7, 7, 7 };

	int[] frames8 = { 8, 8, 8, 8, 8, 9, 9, 9, 9, 9};

	public int posX;
	public int posY;
	public int id;
	public int width;
	public int height;
	public int depth;
	/**
	 * Stays false until the first update of a loaded model, which picks the starting index once
	 * and then sets it.
	 */
	private boolean interrupted = false;
	public int lastA;
	public int lastB;
	public int rate;
	public Fighter owner;

	public AnimationPlayer() {

	}

	/**
	 * Places a player at (x, y), loads its model if no model with this id is found yet, and
	 * records its name in modelNames.
	 */
	public AnimationPlayer(int modelId, int x, int y, int w, int h, int i) {
		posX = x;
		posY = y;
		id = modelId;
		width = w;
		height = h;
		depth = i;

		if (AppUtils.findModel(modelId) == null) {
			ModelReader m = new ModelReader();
			m.id = modelId;

			// ids 42-46 share the files of model 106
			int baseId = modelId;
			if (modelId >= 42 && modelId <= 46) {
				baseId = 106;
			}

			StringBuilder modelPath = new StringBuilder();
			Boards.append(modelPath, CallGuards.decode(shortTable(), 23, 2, 1197));
			ActivityHelper.appendInt(modelPath, StringDecoder.basePath());
			Boards.append(modelPath, StringDecoder.decode(shortTable(), 25, 12, 782));
			ActivityHelper.appendInt(modelPath, baseId);
			Boards.append(modelPath, StringDecoder.decode(shortTable(), 37, 5, 1121));
			String modelFilePath = AppUtils.toText(modelPath);

			// A failure to open is swallowed; a null stream leads to the error report below
			// instead of loading.
			InputStream modelStream = null;
			try {
				modelStream = AppUtils.openStream(modelFilePath);
			} catch (Exception e) {
			}

			if (modelStream != null) {
				// Base ids 101-199 use loadModel and all others loadLegacyModel, so modelId 44
				// maps to 106 and takes loadModel, while modelId 7 takes loadLegacyModel.
				if (baseId > 100 && baseId < 200)
					AppUtils.loadModel(m, modelFilePath);
				else
					AppUtils.loadLegacyModel(m, modelFilePath);

				StringBuilder texturePath = new StringBuilder();
				Boards.append(texturePath, CallGuards.decode(shortTable(), 42, 12, 1050));
				ActivityHelper.appendInt(texturePath, baseId);
				Boards.append(texturePath, CallGate.decodeSlice(shortTable(), 54, 8, 1639));
				m.texture = ActivityHelper
						.toFrames(AppUtils.toText(texturePath));
			} else {
				// The base id is narrowed to a short for the report, and the model is still added
				// below with no data or texture.
				CallDispatcher.report(StringDecoder.errorCode(), (short) baseId);
			}

			CallGate.addModel(m);

			SyncVector nameList = ActivityHelper.newList();
			StringBuilder namePath = new StringBuilder();
			ActivityHelper.appendInt(namePath, CallGuards.getModelId(this));
			Boards.append(namePath, CallGate.getSuffix());
			AppHelper.addEntry(nameList, AppUtils.toText(namePath));
		}

		// lastA and lastB start at -1, and a positioned player steps at rate 1.
		lastA = -1;
		lastB = -1;
		rate = 1;

		StringBuilder namePath = new StringBuilder();
		ActivityHelper.appendInt(namePath, CallGuards.getModelId(this));
		Boards.append(namePath, CallGate.getSuffix());
		// The key is the model id followed by CallGate.getSuffix(), and it is added to modelNames
		// only when CallGuards.isEmpty rejects it as empty.
		if (!CallGuards.isEmpty(AppUtils.toText(namePath))) {
			SyncVector nameList = modelNames;
			StringBuilder nameKey = new StringBuilder();
			ActivityHelper.appendInt(nameKey, CallGuards.getModelId(this));
			Boards.append(nameKey, CallGate.getSuffix());
			AppHelper.addEntry(nameList, AppUtils.toText(nameKey));
		}
	}

	/**
	 * Binds a player to a Fighter, stores the effect byte as mode and loads the model like the
	 * positioned constructor, but with other table slices and no name registration.
	 */
	public AnimationPlayer(int modelId, Fighter fighter, int w, int h, int i, byte effect) {
		owner = fighter;
		id = modelId;
		width = w;
		height = h;
		depth = i;
		mode = effect;

		if (AppUtils.findModel(modelId) == null) {
			ModelReader m = new ModelReader();
			m.id = modelId;

			// ids 42-46 share the files of model 106
			int baseId = modelId;
			if (modelId >= 42 && modelId <= 46) {
				baseId = 106;
			}

			StringBuilder modelPath = new StringBuilder();
			Boards.append(modelPath, AppHelper.decode(shortTable(), 62, 2, 1015));
			ActivityHelper.appendInt(modelPath, StringDecoder.basePath());
			Boards.append(modelPath, TextUnits.decode(shortTable(), 64, 12, 2915));
			ActivityHelper.appendInt(modelPath, baseId);
			Boards.append(modelPath, ActivityHelper.decode(shortTable(), 76, 5, 3110));
			String modelFilePath = AppUtils.toText(modelPath);

			InputStream modelStream = null;
			try {
				modelStream = AppUtils.openStream(modelFilePath);
			} catch (Exception e) {
			}

			if (modelStream != null) {
				if (baseId > 100 && baseId < 200)
					AppUtils.loadModel(m, modelFilePath);
				else
					AppUtils.loadLegacyModel(m, modelFilePath);

				StringBuilder texturePath = new StringBuilder();
				Boards.append(texturePath, Boards.decode(shortTable(), 81, 12, 559));
				ActivityHelper.appendInt(texturePath, baseId);
				Boards.append(texturePath, ActivityHelper.decode(shortTable(), 93, 8, 3163));
				m.texture = ActivityHelper
						.toFrames(AppUtils.toText(texturePath));
			} else {
				CallDispatcher.report(StringDecoder.errorCode(), (short) baseId);
			}

			CallGate.addModel(m);
		}

		lastA = -1;
		lastB = -1;
		// A Fighter-bound player starts with cycleLength -1 and rate 4.
		cycleLength = -1;
		rate = 4;
	}

	/**
	 * Like the other static accessors, returns the field only when its check passes and otherwise
	 * null or false; advance indexes the result directly.
	 */
	public static int[] getFrames6(Object ref) {
		if (GameBridges.gate() > 0)
			return null;
		return ((AnimationPlayer) ref).frames6;
	}

	/**
	 * Every decode call takes the table from here, so a negative CallGuards.checkGuard() gives
	 * them null instead.
	 */
	public static short[] shortTable() {
		if (CallGuards.checkGuard() < 0)
			return null;
		return shortValues;
	}

	public static int[] getFrames0(Object ref) {
		if (TextUnits.guardState() > 0)
			return ((AnimationPlayer) ref).frames0;
		return null;
	}

	public static boolean isInterrupted(Object ref) {
		if (CallGate.guardDepth() > 0)
			return false;
		return ((AnimationPlayer) ref).interrupted;
	}

	public static int[] getFrames4(Object ref) {
		if (CallGuards.checkGuard() < 0)
			return null;
		return ((AnimationPlayer) ref).frames4;
	}

	public static int[] getFrames8(Object ref) {
		if (CallGuards.checkGuard() < 0)
			return null;
		return ((AnimationPlayer) ref).frames8;
	}

	/**
	 * Adds the model; unless the Navigator mode is 130, once the list holds more than 10 entries
	 * it calls Navigator.setEntry on index 0 five times.
	 */
	public static void register(ModelReader model) {
		AppHelper.addEntry(Boards.getModels(), model);
		if (Navigator.getMode() != 130
				&& AndroidCallHelper.countOf(Boards.getModels()) > 10) {
			for (int i = 0; i < 5;) {
				Navigator.setEntry(Boards.getModels(), 0);
				i++;
			}
		}
	}

	/**
	 * Linear scan with StringDecoder.matches, stopping at the first hit; an empty modelNames gives
	 * false.
	 */
	public static boolean containsName(String name) {
		boolean result = false;
		for (int i = 0; i < AndroidCallHelper
				.countOf(modelNames); i++) {
			if (StringDecoder.matches(
					(String) AndroidCallHelper.get(modelNames, i), name)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Removes only the first model whose id matches, so later duplicates stay in the list; an
	 * unknown id changes nothing.
	 */
	public static void remove(int modelId) {
		for (int i = 0; i < AndroidCallHelper.countOf(Boards.getModels()); i++) {
			ModelReader m = (ModelReader) AndroidCallHelper.get(Boards.getModels(), i);
			if (CallDispatcher.getId(m) == modelId) {
				Navigator.remove(Boards.getModels(), m);
				break;
			}
		}
	}

	/**
	 * Returns the first model with a matching id, or null when none matches or the list is empty.
	 */
	public static ModelReader findById(int id) {
		ModelReader m = null;
		for (int i = 0; i < AndroidCallHelper.countOf(Boards.getModels()); i++) {
			m = (ModelReader) AndroidCallHelper.get(Boards.getModels(), i);
			if (CallDispatcher.getId(m) == id) {
				return m;
			}
		}
		return null;
	}

	public static int[] getFrames2(Object ref) {
		if (AndroidCallHelper.hasSlots() > 0)
			return ((AnimationPlayer) ref).frames2;
		return null;
	}

	public static boolean isLooping(Object ref) {
		if (TextUnits.guardState() > 0)
			return ((AnimationPlayer) ref).looping;
		return false;
	}

	/**
	 * For ids 42-46 takes the value at the current index from that id's array, e.g. id 44 at index
	 * 6 gives 5, then sets nextIndex one further.
	 */
	public void advance() {
		int baseId = CallGuards.getModelId(this);

		if (baseId == 42) {
			currentValue = getFrames0(this)[AppHelper.getIndex(this)];
		}

		if (baseId == 43) {
			currentValue = getFrames2(this)[AppHelper.getIndex(this)];
		}

		if (baseId == 44) {
			currentValue = getFrames4(this)[AppHelper.getIndex(this)];
		}

		if (baseId == 45) {
			currentValue = getFrames6(this)[AppHelper.getIndex(this)];
		}

		if (baseId == 46) {
			currentValue = getFrames8(this)[AppHelper.getIndex(this)];
		}

		nextIndex = AppHelper.getIndex(this) + 1;

		// Wraps at the array length: index 9 gives 10, which exceeds 9, so nextIndex becomes 0.
		if (nextIndex > getFrames0(this).length - 1)
			nextIndex = 0;
	}

	/**
	 * Goes false once a state 0 or 3 sequence reaches its last frame.
	 */
	public boolean isActive() {
		return isLooping(this);
	}

	/**
	 * Draws only when the player is visible and both its model and that model's texture are found.
	 */
	public void drawFrame(CanvasDrawer2 g) {
		if (AppHelper.isVisible(this)
				&& AppUtils.findModel(CallGuards.getModelId(this)) != null
				&& AppUtils.findTexture(AppUtils.findModel(CallGuards.getModelId(this))) != null)
			CallGuards.drawSprite(AppUtils.findModel(CallGuards.getModelId(this)),
					g, CallGate.getWidth(this), CallGate.getX(this),
					Boards.getY(this),
					AndroidCallHelper.getStartX(this),
					CallDispatcher.getMode(this));
	}

	/**
	 * Steps a loaded model one frame; any exception in here removes this player from the current
	 * set.
	 */
	public void update() {
		try {
			int baseId = CallGuards.getModelId(this);

			// Ids 42-46 are handed to Boards.handleDefault and skip the state machine.
			if (baseId >= 42 && baseId <= 46) {
				Boards.handleDefault(this);
				return;
			}

			if (AppUtils.findModel(baseId) != null
					&& AppUtils.findTexture(AppUtils.findModel(CallGuards.getModelId(this))) != null) {
				if (Navigator.framesOf(
						AppUtils.findModel(CallGuards.getModelId(this))) != null) {

					// One-time setup: every state except 1 starts at a random index up to the last
					// frame, and state 0 then overrides it with a random index between its start
					// and end.
					if (!isInterrupted(this)) {
						interrupted = true;
						int yi = Navigator.framesOf(
								AppUtils.findModel(CallGuards.getModelId(this))).length - 1;

						if (yi > 0) {
							if (StringDecoder.stateKind(this) != 1) {
								nextIndex = CallGate.nextRandom(0, yi);
							}
						}

						if (StringDecoder.stateKind(this) == 0)
							nextIndex = CallGate.nextRandom(Navigator.getStart(this), CallDispatcher.getEnd(this));
					}

					switch (StringDecoder.stateKind(this)) {
						case 0:
							// jump to the end of the range when the player is near
							if (AppHelper.inRange(
									CallGate.getX(this) - 50, Boards.getY(this) - 50,
									100, 100, AndroidCallHelper.getPosX(StringDecoder.ownerTag()),
									AndroidCallHelper
											.getPosY(StringDecoder.ownerTag()))) {
								// The jump happens only when the index lies strictly between start
								// and end, so a player already at either bound is left alone.
								int currentIndex = AppHelper.getIndex(this);
								if (currentIndex > Navigator.getStart(this)) {
									int end = CallDispatcher.getEnd(this);
									if (currentIndex < end) {
										if (currentIndex < end)
											nextIndex = end;
										finished = true;
									}
								}
							}

							// Without cycling the index steps and wraps from end back to start:
							// with start 2 and end 6, index 5 gives 6, which equals end, so
							// nextIndex becomes 2.
							if (!CallGate.isCycling(this)) {
								nextIndex = AppHelper.getIndex(this) + 1;
								if (nextIndex == CallDispatcher.getEnd(this))
									nextIndex = Navigator.getStart(this);
							} else {
								if (AppHelper.getIndex(this) < Navigator.framesOf(
										AppUtils.findModel(CallGuards.getModelId(this))).length) {
									nextIndex = AppHelper.getIndex(this) + 1;
								}
							}
							break;
						case 1:
						case 3:
							if (AppHelper.getIndex(this) < Navigator.framesOf(
									AppUtils.findModel(CallGuards.getModelId(this))).length) {
								nextIndex = AppHelper.getIndex(this) + 1;
							}
							break;
						case 2:
							if (AppHelper.getIndex(this) < Navigator.framesOf(
									AppUtils.findModel(CallGuards.getModelId(this))).length) {
								nextIndex = AppHelper.getIndex(this) + 1;
							}
							// State 2 counts steps, and on reaching getCount it resets the counter
							// and draws a new cycleLength from CallGate.nextRandom(0, 2).
							frameCounter = GameBridges.frameCounter(this) + 1;
							if (frameCounter == CallGuards.getCount(this)) {
								frameCounter = 0;
								cycleLength = CallGate.nextRandom(0, 2);
							}
							break;
						case 4:
							Fighter owner = CallGuards.getOwner(this);
							posX = AndroidCallHelper.getPosX(owner);
							posY = AndroidCallHelper.getPosY(owner);
							if (AppHelper.getIndex(this) < Navigator.framesOf(
									AppUtils.findModel(CallGuards.getModelId(this))).length) {
								nextIndex = AppHelper.getIndex(this) + 1;
							}
							break;
					}

					// currentValue is read only while the index is inside the frame array, so an
					// index past the end keeps the previous value.
					if (AppHelper.getIndex(this) <= Navigator.framesOf(
							AppUtils.findModel(CallGuards.getModelId(this))).length - 1) {
						currentValue = Navigator.framesOf(
								AppUtils.findModel(CallGuards.getModelId(this)))[AppHelper.getIndex(this)];
					}
				}

				// At or beyond the last frame the sequence ends: states 0 and 3 stop looping, and
				// a count of -1 removes the player at once.
				if (AppHelper.getIndex(this) >= Navigator.framesOf(
						AppUtils.findModel(CallGuards.getModelId(this))).length - 1) {

					int stateIn = StringDecoder.stateKind(this);
					if (stateIn == 0 || stateIn == 3) {
						looping = false;
					}

					if (CallGuards.getCount(this) == -1) {
						Navigator.remove(AppHelper.getCurrentSet(), this);
					}

					switch (StringDecoder.stateKind(this)) {
						case 2:
							nextIndex = 0;
							break;
						case 4:
							// A cycle index of -1 restarts at 0 every time; otherwise each
							// getCount steps use up one cycle, and when it reaches 0 the owner's
							// entry for this model is moved through Boards.moveEntry.
							int cycleIdx = CallGate.getCycleIndex(this);
							if (cycleIdx == -1) {
								nextIndex = 0;
							} else {
								frameCounter = GameBridges.frameCounter(this) + 1;
								if (frameCounter == CallGuards.getCount(this)) {
									frameCounter = 0;
									nextIndex = 0;
									cycleIdx--;
									// The decremented cycle index is stored in height, not in
									// cycleIndex.
									height = cycleIdx;
									if (cycleIdx == 0)
										Boards.moveEntry(CallGuards.getOwner(this), 0,
												CallGuards.getModelId(this));
								}
							}
							break;
						default:
							// Default states repeat like state 4, but a finite cycle index that
							// reaches 0 removes the player from the current set; with -1 and a
							// count above 1 each restart draws a new cycleLength.
							finished = false;
							cycleIdx = CallGate.getCycleIndex(this);
							if (cycleIdx == -1) {
								frameCounter = GameBridges.frameCounter(this) + 1;
								int count = CallGuards.getCount(this);
								if (frameCounter == count) {
									frameCounter = 0;
									nextIndex = 0;
									if (count > 1) {
										cycleLength = CallGate.nextRandom(0, 2);
									}
								}
							} else {
								frameCounter = GameBridges.frameCounter(this) + 1;
								if (frameCounter == CallGuards.getCount(this)) {
									frameCounter = 0;
									nextIndex = 0;
									cycleIdx--;
									height = cycleIdx;
									if (cycleIdx == 0)
										Navigator.remove(AppHelper.getCurrentSet(), this);
								}
							}
							break;
					}
				} else {
					// Below the last frame the player counts as looping again.
					looping = true;
				}
			}
		} catch (Exception e) {
			Navigator.remove(AppHelper.getCurrentSet(), this);
		}
	}

	/**
	 * Same drawing as drawFrame but shifted by (vx, vy), and the model itself is not checked
	 * before its texture is looked up.
	 */
	public void drawAt(CanvasDrawer2 g, int vx, int vy) {
		if (AppHelper.isVisible(this)
				&& AppUtils.findTexture(AppUtils.findModel(CallGuards.getModelId(this))) != null)
			CallGuards.drawSprite(AppUtils.findModel(CallGuards.getModelId(this)),
					g, CallGate.getWidth(this),
					CallGate.getX(this) + vx,
					Boards.getY(this) + vy,
					AndroidCallHelper.getStartX(this),
					CallDispatcher.getMode(this));
	}

    public ImageBitmap image;
    public Object linked;
    // Names of the models loaded so far (AnimationPlayer registers them).
    public static SyncVector modelNames = new SyncVector(null);

	/**
	 * Delegates the per-tick update of all entities to EntityRegistry.updateAll.
	 */
	public static void advanceAll() {
		EntityRegistry.updateAll();
	}

	public void draw(CanvasDrawer2 g) {
		drawFrame(g);
	}

	/**
	 * Clears frame only; nextIndex, frameCounter and the state flags keep their values.
	 */
	public void reset() {
		this.frame = 0;
	}

    public int curX;
    public int curY;
    public int facing;
    public int frame;
    public int frameCount;
    public int cycleIndex;
    public int stateKind;
    public static SyncVector names;
    public Object nextFrame;
    public int kind;
    public int startX;
    /** The models loaded so far: none until one is loaded. */
    public static Object models = new java.util.Vector();
}
