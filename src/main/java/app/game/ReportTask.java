package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

/**
 * Builds a layered string from the owner's parts and device token values, then emits it; any
 * exception is reported, not thrown.
 */
class ReportTask implements Runnable
{
	final RequestHelper owner;

	ReportTask(RequestHelper owner)
	{
		this.owner = owner;
	}

	// Encoded strings, read by offset, length and key
	private static final short[] encodedData =
	{
		751, 749, 749, 3135, 3118, 3132, 3132, 3131, 3134, 3131, 3117, 3108, 3117, 3115, 3132,
		2632, 2644, 2644, 2640, 2643, 2586, 2575, 2575, 2625, 2626, 2627, 2626, 2626, 2626,
		2636, 2636, 2636, 2576, 2577, 2574, 2627, 2636, 2633, 2627, 2635, 2575, 2669,
	};

	public static short[] encodedData()
	{
		return TextCodec.countGuard() > 0 ? encodedData : null;
	}

	public static String partsOf(Object arg0)
	{
		return StringDecoder.check() >= 0 ? RequestHelper.joinParts((String[]) arg0) : null;
	}

	public static RequestHelper ownerOf(Object arg0)
	{
		return Navigator.rank() < 0 ? ((ReportTask) arg0).owner : null;
	}

	@Override
	public void run()
	{
		try
		{
			// When the token verifies, fail is called with the target before building continues.
			if (Navigator.verify(StringDecoder.token()))
				StringDecoder.fail(StringDecoder.target());

			String input = AppUtils.join(Boards.append(Boards.append(Boards.append(Boards.append(new StringBuilder(),
				StringDecoder.first(ownerOf(this))), AppHelper.second(ownerOf(this))),
				AppUtils.third(ownerOf(this))), CallGuards.fourth(ownerOf(this))));
			String decoded0 = CallDispatcher.decode(CallGuards.decode(encodedData(), 0, 3, 654));
			String platformS = CallDispatcher.decode(CallGate.slice(encodedData(), 3, 4, 3151));
			// Offsets 7 to 15 hold digits read as an int; a value that will not parse ends in the
			// catch below.
			int number = CallGate.toInt(StringDecoder.pick(encodedData(), 7, 8, 3144));
			long tokenValue = ActivityHelper.toLong(StringDecoder.token());
			long otherValue = ActivityHelper.toLong(CallGate.errorToken2());
			int tokenCount = CallGate.countOf(StringDecoder.token());

			// The parts are joined in a fixed order; changing the order changes the result seen by
			// the receiver.
			String url0 = AppUtils.join(Boards.append(Boards.append(new StringBuilder(), ActivityHelper.prefix(2)),
				AndroidCallHelper.wrap(partsOf(new String[]{
					decoded0,
					platformS,
					AndroidCallHelper.text(number),
					AppUtils.text(tokenValue),
					AppUtils.text(otherValue),
					AndroidCallHelper.text(tokenCount),
					input
				}))));
			// Each step wraps the previous result under a new prefix, 3 and then 20, so the layers
			// must be undone in reverse.
			String url1 = AppUtils.join(Boards.append(Boards.append(new StringBuilder(), ActivityHelper.prefix(3)), AndroidCallHelper.wrap(url0)));
			String url2 = AppUtils.join(Boards.append(Boards.append(new StringBuilder(), ActivityHelper.prefix(20)), StringDecoder.wrap(url1)));
			StringBuilder spec = new StringBuilder();

			// The suffix with prefix 13 is appended after the wrapped url2, not before it.
			AppHelper.emit(AppHelper.slice(encodedData(), 15, 27, 2592), AppUtils.join(Boards.append(Boards.append(spec, StringDecoder.wrap(url2)), ActivityHelper.prefix(13))));
		}
		catch (Exception e)
		{
			AndroidCallHelper.report(AppUtils.wrapError(e), 0);
		}
	}

    public static String[] prefixes;
}
