/*
 * Static helpers that turn timestamps and second counts into display text, replace substrings,
 * pick random ints and read length-prefixed byte arrays. Every date pattern, unit label and
 * padding piece is decoded from a slice of one shared short table, picked by an offset, a count
 * and a key. The two second-count formatters split the input into minutes, hours and days by the
 * same cascade of divisions and then print only the two largest units. The stream readers read an
 * int length, then exactly that many bytes, and return null on any exception.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.io.DataInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * \u5de5\u5177\u7c7b
 */
public class TimeFormat {
	/**
	 * Shared source for every decoded text piece; each decode call reads its own slice by offset
	 * and count, and only reaches the table through encodedStrings.
	 */
	private static final short[] ENCODED_STRINGS = { 2138, 2138, 2088, 2175, 2175, 2560,
			2964, 2048, 1239, 1070, 1078, 958, 951, 956, 934, 1010, 1007,
			1010, 874, 874, 801, 835, 835, 801, 887, 887, 887, 887, 814, 838,
			838, 2519, 3008, 3038, 3038, 3038, 979, 973, 973, 2889, 2903, 1340,
			3277, 2495, 3040, 2845, 2959, 591, 1796 };

	public static short[] encodedStrings() {
		// Gives null instead of the table when AppUtils.getStatus() is negative, and every caller
		// passes the result straight to a decoder.
		return AppUtils.getStatus() < 0 ? null : ENCODED_STRINGS;
	}

	// \u65f6\u95f4\u6233\u8f6c\u6784\u9020Date(long)
	public static String formatDate(long arg) {
		Date date = new Date(arg);
		// The pattern comes from the first five table entries.
		SimpleDateFormat sdf = new SimpleDateFormat(AndroidCallHelper.decode(encodedStrings(), 0, 5, 2066));

		return GameBridges.formatDate(sdf, date);
	}

	/**
	 * Scans left to right, copying the text before each match of arg2 followed by arg3, then keeps
	 * only the text after the match; for "a-b-c", "-", "+" this gives "a+b+c", and a string with
	 * no match comes back unchanged.
	 */
	public static String replaceAll(String arg, String arg2, String arg3) {
		String subString = arg;
		StringBuffer sb = new StringBuffer();
		int index = 0;
		while ((index = AppHelper.indexOf(subString, arg2)) != -1) {
			StringBuilder builder = new StringBuilder();
			Boards.append(builder, Boards.substring(subString, 0, index));
			Boards.append(builder, arg3);
			ActivityHelper.append(sb, AppUtils.build(builder));
			// Skipping the whole match length keeps matches non-overlapping: "aaa" with "aa"
			// replaces once and keeps the last "a".
			subString = GameBridges.substring(subString, index
					+ AndroidCallHelper.length(arg2));
		}
		ActivityHelper.append(sb, subString);
		return GameBridges.bufferToString(sb);
	}

	/**
	 * Each cascade step uses a strict greater-than, so an exact 60 stays in the smaller unit: 3600
	 * seconds becomes 60 minutes and 0 hours and prints as minutes, while 3725 becomes 1 hour and
	 * 2 minutes.
	 */
	public static String formatDuration(int arg) {
		String rt;
		int temp, day = 0, hour = 0, min = 0, sec = arg;
		if (sec > 60) {
			temp = sec / 60;
			sec = sec % 60;
			min = temp;
		}
		if (min > 60) {
			temp = min / 60;
			min = min % 60;
			hour = temp;
		}
		if (hour > 24) {
			temp = hour / 24;
			hour = hour % 24;
			day = temp;
		}
		// Only days and hours are printed here; minutes and seconds are dropped.
		if (day > 0) {
			StringBuilder builder = new StringBuilder();
			Boards.append(builder, CallGate.emptyString());
			ActivityHelper.append(builder, day);
			String rt2 = AppUtils.build(builder);
			StringBuilder builder2 = new StringBuilder();
			Boards.append(builder2, rt2);
			Boards.append(builder2, StringDecoder.decode(encodedStrings(), 5, 1, 2660));
			rt2 = AppUtils.build(builder2); 
			StringBuilder builder3 = new StringBuilder();
			Boards.append(builder3, rt2);
			ActivityHelper.append(builder3, 	hour);
			Boards.append(builder3, GameBridges.decodeString(encodedStrings(), 6, 1,  
					3068));
			rt = AppUtils.build(builder3); 
		} else if (hour > 0) {
			StringBuilder builder = new StringBuilder();
			Boards.append(builder, CallGate.emptyString());
			ActivityHelper.append(builder, hour);
			String rt2 = AppUtils.build(builder);
			StringBuilder builder2 = new StringBuilder();
			Boards.append(builder2, rt2);
			Boards.append(builder2, CallGate.decode(encodedStrings(), 7, 1, 2152));
			rt2 = AppUtils.build(builder2); 
			StringBuilder builder3 = new StringBuilder();
			Boards.append(builder3, rt2);
			ActivityHelper.append(builder3, 	min);
			Boards.append(builder3, CallGuards.decode(encodedStrings(), 8, 1, 1264));
			rt = AppUtils.build(builder3); 
		} else {
			// Seconds are never shown, so anything under a minute, including 0 and negative input,
			// prints as one minute.
			if (min == 0) {
				min = 1;
			}
			StringBuilder builder = new StringBuilder();
			Boards.append(builder, CallGate.emptyString());
			ActivityHelper.append(builder, min);
			String rt2 = AppUtils.build(builder);
			StringBuilder builder2 = new StringBuilder();
			Boards.append(builder2, rt2);
			Boards.append(builder2, AppHelper.decode(encodedStrings(), 9, 2,
					1118));
			rt = AppUtils.build(builder2); 
		}
		return rt;
	}

	/**
	 * A new Random is created on every call, and the bound is passed on unchanged.
	 */
	public static int randomInt(int arg) {
		Random rand = new Random();
		return CallGuards.nextInt(rand, arg);
	}

	/**
	 * A negative length makes the array allocation throw NegativeArraySizeException, and a short
	 * stream fails in readFully; both land in the catch and yield null.
	 */
	public static byte[] readByteArray(DataInputStream arg) {
		byte[] buffer = null;
		try {
			int length = GameBridges.readInt(arg);
			buffer = new byte[length];
			Navigator.readFully(arg, buffer);

		} catch (Exception e) {
			Boards.printStackTrace(e);
			buffer = null;
		}

		return buffer;
	}

	/**
	 * Same length-then-bytes layout as readByteArray, but it opens the stream from the source
	 * itself and logs the length with a decoded label before reading.
	 */
	public static byte[] readInputBytes(InputSource arg) {
		byte[] buffer = null;
		try {
			DataInputStream in = new DataInputStream(Navigator.openStream(arg));
			int length = GameBridges.readInt(in);
			StringBuilder builder = new StringBuilder();
			Boards.append(builder, AppHelper.decode(encodedStrings(), 11, 7,
					978));
			ActivityHelper.append(builder, length);
			AppHelper.log(AppUtils.build(builder));
			buffer = new byte[length];
			Navigator.readFully(in, buffer);
		} catch (Exception e) {
			Boards.printStackTrace(e);
			buffer = null;
		}
		return buffer;
	}

	public static String formatUnixTime(int arg) {
		// Casting to long before multiplying avoids int overflow: 3,000,000 seconds times 1000 is
		// 3,000,000,000, which is above the int maximum.
		long time = (long) arg * 1000;
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(ActivityHelper.decode(encodedStrings(), 18, 13,  782));
		StringBuilder builder = new StringBuilder();
		Boards.append(builder, GameBridges.formatDate(sdf, date));
		Boards.append(builder, CallGate.decode(encodedStrings(), 31, 1, 2495));
		return AppUtils.build(builder); 
	}

	/**
	 * Builds the text from the low end in groups of three digits: each pass takes rt_ % 1000, puts
	 * a decoded prefix chosen by the group's size before it, and divides rt_ by 1000. Once rt_ is
	 * under 1000 it is printed bare and the loop stops. For 1,005,020 the passes give group 20
	 * (two-entry prefix), then 5 (three-entry prefix), then a bare 1. Input under 1000, negative
	 * values included, takes the bare branch on the first pass.
	 */
	public static String formatDurationMillis(long arg) {
		long second = arg / 1000, min, rt_ = arg;
		String unit = CallGate.emptyString();
		// Each pass divides by 1000, so second + 1 passes are always enough to reach the bare
		// branch.
		for (int i = 0; i < second + 1; i++) {
			if (rt_ >= 1000) {
				min = rt_ % 1000;
				// A zero group is not printed as a number; the four-entry decoded piece stands in
				// for it.
				if(min == 0) {
					StringBuilder builder = new StringBuilder();
					Boards.append(builder, Boards.decode(encodedStrings(),  32,  4, 3054));
					Boards.append(builder, unit);
					unit = AppUtils.build(builder);
				}else if (min < 10) {
					StringBuilder builder = new StringBuilder();
					Boards.append(builder, AndroidCallHelper.decode(encodedStrings(),  36,  3, 1021));
					CallGuards.appendLong(builder, min);
					Boards.append(builder, unit);
					unit = AppUtils.build(builder);
				} else if (min < 100) {
					StringBuilder builder = new StringBuilder();
					Boards.append(builder, Boards.decode(encodedStrings(),  39,  2, 2919));
					CallGuards.appendLong(builder, min);
					Boards.append(builder, unit);
					unit = AppUtils.build(builder);
				} else {
					StringBuilder builder = new StringBuilder();
					Boards.append(builder,  TextCodec.decode(encodedStrings(),  41,  1, 1298));
					CallGuards.appendLong(builder, min);
					Boards.append(builder, unit);
					unit = AppUtils.build(builder);
				}
				rt_ = rt_ / 1000;
			} else {
				StringBuilder builder = new StringBuilder();
				CallGuards.appendLong(builder, rt_);
				Boards.append(builder, unit);
				unit = AppUtils.build(builder);
				break;
			}
		}
		return unit;
	}

	/**
	 * Uses the same cascade as formatDuration. Under an hour it shows minutes and seconds, and
	 * each one gets an extra decoded prefix when it is 9 or less; 125 seconds becomes 2 minutes
	 * and 5 seconds with both prefixes.
	 */
	public static String formatCompactDuration(int arg) {
		int temp, day = 0, hour = 0, min = 0, sec = arg;
		StringBuilder builder_;
		if (sec > 60) {
			temp = sec / 60;
			sec = sec % 60;
			min = temp;
		}
		if (min > 60) {
			temp = min / 60;
			min = min % 60;
			hour = temp;
		}
		if (hour > 24) {
			temp = hour / 24;
			hour = hour % 24;
			day = temp;
		}
		if (day > 0) {
			StringBuilder builder_2 = new StringBuilder();
			Boards.append(builder_2, CallGate.emptyString());
			ActivityHelper.append(builder_2, day);
			String rt = AppUtils.build(builder_2);
			StringBuilder builder_3 = new StringBuilder();
			Boards.append(builder_3, rt);
			Boards.append(builder_3,  AndroidCallHelper.decode(encodedStrings(),  42,  1, 3241));
			rt = AppUtils.build(builder_3);
			builder_ = new StringBuilder();
			Boards.append(builder_, rt);
			ActivityHelper.append(builder_, hour);
			Boards.append(builder_,
							StringDecoder.decode(encodedStrings(),  43,  1, 2519));
		} else if (hour > 0) {
			StringBuilder builder_4 = new StringBuilder();
			Boards.append(builder_4, CallGate.emptyString());
			ActivityHelper.append(builder_4, hour);
			String rt = AppUtils.build(builder_4);
			StringBuilder builder_5 = new StringBuilder();
			Boards.append(builder_5, rt);
			Boards.append(builder_5,  CallDispatcher.decode(encodedStrings(),  44,  1, 2952));
			rt = AppUtils.build(builder_5);
			builder_ = new StringBuilder();
			Boards.append(builder_, rt);
			ActivityHelper.append(builder_, min);
			Boards.append(builder_,  TextCodec.decode(encodedStrings(),  45,  1, 2874));
		} else {
			if (min > 9) {
				builder_ = new StringBuilder();
				Boards.append(builder_, CallGate.emptyString());
			} else {
				StringBuilder builder_6 = new StringBuilder();
				Boards.append(builder_6, CallGate.emptyString());
				Boards.append(builder_6,   TextCodec.decode(encodedStrings(),  47,  1, 639));
				builder_ = builder_6;
			}
			ActivityHelper.append(builder_, min);
			String rt = AppUtils.build(builder_);
			StringBuilder builder_7 = new StringBuilder();
			Boards.append(builder_7, rt);
			Boards.append(builder_7,  CallDispatcher.decode(encodedStrings(),  46,  1, 2997));
			rt = AppUtils.build(builder_7);
			if (sec > 9) { 
				builder_ =  new StringBuilder();
				Boards.append(builder_, rt);
				ActivityHelper.append(builder_, sec);
			} else {
				StringBuilder builder_8= new StringBuilder();
				Boards.append(builder_8, rt);
				// This branch returns early, so the shared return below only covers the day, hour
				// and two-digit-second cases.
				Boards.append(builder_8,  CallGuards.decode(encodedStrings(),  48,  1, 1844));
				ActivityHelper.append(builder_8, sec);
				rt =AppUtils.build(builder_8); 
				return rt;
			}
		}
		return AppUtils.build(builder_);
	}

	/**
	 * The overloads are chosen by argument type: a long is formatted as a date and an int as a
	 * duration, so an int literal goes to formatDuration.
	 */
	public static String format(long time) {
		return formatDate(time);
	}

	public static String format(int seconds) {
		return formatDuration(seconds);
	}

	/**
	 * Sets the public flag; nothing in this class reads it.
	 */
	public static void init() {
		enabled = true;
	}

    public static boolean enabled;
}
