/*
 * Supplies the game's integer math and text helpers: fixed-point trigonometry on degree tables
 * scaled by 1024, an integer square root, distance and quadrant-aware arctangent, random ranges,
 * hit testing of points in rectangles, and number and text formatting. The tables are shared
 * static state. initTables derives ratioTable and angleTable from sineTable, so it must run before
 * getCos or findAngleIndex read them. Every table is reached through a getter that returns the
 * array or null depending on a counter in another helper class. decodeText, formatCount,
 * formatCountShort and drawInfo each read their text from fixed slices of stringTable through
 * decode helpers.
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

import java.util.Random;

/**
 * Holds only static state and static methods. Nothing in the class reads an instance.
 */
public class MathHelper
{

	public static boolean ready;
	/**
	 * Filled by initTables with 91 entries, indexed by whole degrees 0 to 90. Each entry is
	 * sine<<10 divided by cosine, and index 90 holds Integer.MAX_VALUE. findAngleIndex scans the
	 * entries in order, which only works because they never decrease.
	 */
	private static int angleTable[];
	public static boolean timeIsUp;
	/**
	 * Filled by initTables with 91 entries, where entry i is sineTable[90-i]. Values fall from
	 * 1024 at index 0 to 0 at index 90. getCos folds every quadrant onto these indices.
	 */
	private static short ratioTable[];
	/**
	 * Encoded text that the decode helpers read as consecutive (start, length) slices. decodeText
	 * uses slices from 1 up to 1018, formatCount uses slice (0,1), formatCountShort uses 1018 to
	 * 1027, and drawInfo uses 1028 onward. Shifting any entry moves every later slice.
	 */
	private static final short stringTable[] = {1756,790,830,825,816,831,2748,2708,2707,2714,2709,1011,986,981,
			988,980,278,421,313,304,319,2624,2803,2671,2662,2665,951,926,913,920,912,849,870,893,
			894,882,2438,2481,2474,2473,2469,1651,1631,1628,1611,1616,1959,1936,1931,1928,1924,1931,
			2684,2635,2640,2643,2655,2640,2323,2367,2364,2347,2352,1457,1414,1437,1491,1438,1426,772,
			819,808,870,811,807,1643,1607,1604,1619,1608,2683,5574,2846,2891,2847,2819,5580,2821,998,
			7259,643,726,642,670,7249,664,3022,2927,3060,2989,3065,3045,5418,3043,3163,3191,3188,3171,
			1375,1395,1392,1383,2807,2752,2776,2772,2822,2858,2923,2857,2811,1835,1799,1862,1796,1750,
			2433,2486,2478,2466,990,999,1023,994,999,2164,2125,2133,2120,2125,2153,2124,2142,2124,
			2132,294,287,263,350,282,287,2478,2455,2447,2518,2450,2455,930,903,917,903,927,1776,1759,
			1747,6145,1757,1571,1548,1536,6354,1550,1230,1254,1248,1255,1250,599,632,569,628,7334,634,
			986,1013,948,1017,7467,1015,3205,3245,3243,3244,3241,436,411,407,415,401,2384,2431,2419,
			2427,2421,2640,2680,2686,2681,2684,1056,6817,1052,1045,1106,1030,1050,6869,1052,1425,6928,
			1453,1444,1507,1463,1451,7012,1453,3179,4842,3159,3166,3097,3368,4764,3149,1547,1569,1581,
			1573,2861,2823,2827,2819,890,850,860,854,846,893,895,893,876,889,2907,2920,2922,2920,
			2937,2924,2950,2995,2997,2999,2980,2999,525,551,557,551,554,553,562,687,645,655,645,648,
			651,656,786,817,810,821,831,821,831,3060,3012,3033,3034,3023,1123,1107,1102,1101,1112,
			988,1001,1010,994,1023,2937,2896,5626,2900,2839,2885,5604,2905,2896,729,752,7258,756,695,
			741,7236,761,752,3267,3306,4672,3310,3245,3321,3301,4650,3299,3242,3235,4617,3239,3300,
			3254,4631,3242,3235,1993,1984,6506,1988,1927,2005,6516,1993,1984,1549,1572,6286,1568,1635,
			1591,1579,6372,1581,2713,2730,2735,2722,2728,513,562,567,570,560,1753,1780,1790,1775,1788,
			2670,2653,2588,2648,2645,2655,1743,1788,1725,1785,1780,1790,1472,1517,1511,1526,1509,437,
			390,455,246,266,388,1047,1060,1125,1364,1192,1062,2832,2877,2871,2854,2869,2381,2415,2410,
			2407,2413,1928,1962,1967,1954,1960,1621,1656,1650,1650,1648,3160,3194,3131,3199,3186,3192,
			2435,2465,2528,2468,2473,2467,859,886,892,892,894,1394,1360,1297,1056,1500,1362,1772,1742,
			1679,1982,1602,1740,1611,1638,1644,1644,1646,1583,1547,1543,1630,1554,1693,1553,2314,2350,
			2338,2427,2359,2488,2356,3180,3267,3151,2563,2567,2571,2642,2590,2705,2589,1963,1967,1955,
			2042,1974,1849,1973,1706,1573,1705,3071,3035,3031,3042,2893,3009,1010,982,986,899,1007,
			832,972,926,817,957,1285,1335,1336,1314,1335,1453,1439,1424,1418,1439,2195,2214,2228,2214,
			2217,1664,6249,1724,1768,1669,1573,1724,1015,7454,971,927,1010,850,971,3185,4760,3149,
			3097,3197,4738,1374,7095,1378,1334,1403,1531,1378,884,7581,840,796,849,977,840,1176,6769,
			1188,1264,1204,6763,1371,1519,1402,1327,1389,7084,1398,1327,1389,7084,1398,1840,1924,1809,
			1860,1798,6599,1821,1860,1798,6599,1821,597,737,628,545,629,737,628,2950,2977,3004,3005,
			2912,2887,2906,2907,1989,2020,2040,2047,1129,1052,1102,1107,1106,388,497,419,446,447,2914,
			2883,2911,2904,927,952,830,932,1812,1843,1973,1839,2224,2193,2189,2186,713,736,7242,740,
			679,725,7252,745,736,496,473,8051,477,414,492,8045,464,473,857,880,7642,884,823,867,895,
			7600,889,1458,1435,6961,1439,1500,1422,6959,1426,1435,1155,1194,6656,1198,1261,1215,6686,
			1187,1194,811,770,7592,774,837,785,781,7618,779,2089,2054,2059,2058,287,304,317,316,1344,
			1377,1378,1389,1169,1186,1184,1186,1203,1190,286,301,303,301,316,297,2658,2647,2641,2643,
			2624,2643,604,638,638,611,632,2895,2925,2925,2928,2923,3321,3266,3270,3268,3268,2336,2323,
			2324,1171,1184,1191,1912,1887,1868,790,828,816,824,823,818,822,818,842,864,876,868,875,
			878,874,878,1401,1373,1368,1373,1375,1367,1369,1363,2277,2287,2275,2283,2276,2273,2277,
			2273,1794,1800,1796,1804,1795,1798,1794,1798,2585,2589,2584,2589,2591,2583,2585,2579,3292,
			3318,3322,3314,2384,2426,2422,2430,1905,1881,1879,1885,662,668,656,664,1244,1238,1242,
			1234,1097,1089,1103,1093,1813,1849,1835,1853,1846,1843,1847,3036,3056,3042,3060,3071,3066,
			3070,2178,2214,2234,2220,2215,2212,2216,1328,1292,1413,1293,1348,1312,1236,1221,1290,1283,
			1348,1324,7109,1348,1335,1285,1290,1127,1115,1234,1114,1043,1143,1411,1426,1117,1108,1043,
			1147,6802,1043,1120,1106,1117,1017,7440,913,1013,513,528,991,982,1576,1556,1559,1562,1545,
			1627,1565,1559,1562,1545,1566,1760,1756,1759,1746,1729,1683,1749,1759,1746,1729,1750,2176,
			2236,2239,2226,2209,1701,1665,6231,1748,1687,6227,1665,1748,1695,1566,1690,1692,1748,1695,
			1692,1693,2202,2238,5736,2283,2216,5740,2238,2283,2208,2081,2213,2211,2283,2208,2211,2210,
			3190,3154,4740,3079,3140,4736,3154,547,513,522,527,525,585,544,517,521,517,2436,2470,
			2477,2472,2474,2542,2439,2466,2478,2466,2001,2036,2040,2036,2251,2281,2274,2279,2277,2209,
			2248,2285,2273,2285,1477,1511,1516,1513,1515,1455,1478,1507,1519,1507,2586,2623,2611,2623,
			767,723,729,723,732,729,733,705,723,706,706,733,2548,2520,2514,2520,2519,2514,2518,2506,
			2520,2505,2505,2518,2625,2686,2686,2671,2685,2657,2661,2656,2671,2661,2671,2659,2824,1480,
			1492,666,2235,2215,1834,2785,556,560,3030,3037,3024,3030,3038,2965,3062,3034,3035,3009,
			3015,3034,3033,3033,3024,3015,2952,2965,1276,1271,1274,1276,1268,1215,1234,1278,1263,1186,
			1215};
	/**
	 * Holds 91 entries indexed by degree 0 to 90, rising from 0 to 1024. For example, index 30 is
	 * 512 and index 45 is 724. getSin folds the other quadrants onto it, and initTables builds the
	 * cosine table by reading it backwards.
	 */
	private static short sineTable[]=
	(
		new short[]
		{
				0,18,36,54,71,89,107,125,143,160,178,195,213,
				230,248,265,282,299,316,333,350,367,384,400,416,433,449,465,481,496,512,527,543,558,
				573,587,602,616,630,644,658,672,685,698,711,724,737,749,761,773,784,796,807,818,828,
				839,849,859,868,878,887,896,904,912,920,928,935,943,949,956,962,968,974,979,984,989,
				994,998,1002,1005,1008,1011,1014,1016,1018,1020,1022,1023,1023,
				1024,1024
		}
	);
	public static Random random = new Random();

	/**
	 * Runs once when the class is first initialized, before any static method here can run. The
	 * constructed object is not kept in a field.
	 */
	static
	{
		new LanguageInfo(CallGate.getSpace());
	}
	
	/**
	 * Returns angleTable only when Navigator.tableCount() is negative; otherwise it returns null.
	 * findAngleIndex and initTables index the result directly, so that condition must hold when
	 * they run.
	 */
	public static int[] getAngleTable()
	{
		if(Navigator.tableCount()<0)
		{
			return angleTable;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Returns sineTable only when AndroidCallHelper.tableCount() is positive; otherwise it returns
	 * null. getSin and initTables index the result without a null check.
	 */
	public static short[] getSineTable()
	{
		if(AndroidCallHelper.tableCount()>0)
		{
			return sineTable;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Returns ratioTable only when StringDecoder.tableCount() is positive. The array itself is
	 * null until initTables has allocated it.
	 */
	public static short[] getRatioTable()
	{
		if(StringDecoder.tableCount()>0)
		{
			return ratioTable;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns stringTable whenever Boards.tableCount() is zero or more, and null when it is
	 * negative. Every decode call in this class passes the result straight on.
	 */
	public static short[] getStringTable()
	{
		if(Boards.tableCount()>=0)
		{
			return stringTable;
		}
		else return null;
	}

	/**
	 * Both edges count as inside. A rectangle at x=0 with width 10 accepts eventX from 0 to 10,
	 * which is 11 columns.
	 */
	public static boolean isInRect(int x, int y, int width, int height, int eventX, int eventY)
	{
		return eventX>=x && eventX<=(x+width) && eventY>=y && eventY<=(y+height);
	}
	
	/**
	 * Returns the text before the first `what` at slot index. The slots split from the rest after
	 * the separator come back from AndroidCallHelper.split.
	 */
	public static String[] getSplitPart(String content, String what, int index)
	{
		String[] parts;
		int pos;
		// Looks for the first occurrence only. Later separators are left for split to handle.
		if((pos=AppHelper.indexOf(content, what))>=0)
		{
			// Splits the remainder that begins just past the separator, with index+1 passed as the
			// extra argument. Slot index is then overwritten below, so the array split returns
			// must have at least index+1 slots.
			parts=AndroidCallHelper.split(GameBridges.substring(content, AndroidCallHelper.length(what)+pos), what, index+1);
		}
		else
		{
			// With no separator the prefix is the whole string. The fresh array holds nulls, so
			// for index 2 the result is {null, null, content}.
			pos=AndroidCallHelper.length(content);
			parts=new String[index+1];
		}
		// When the separator sits at position 0, this slot gets the substring from 0 to 0.
		parts[index]=Boards.substring(content, 0, pos);
		return parts;
	}

	// integer square root by Newton iteration
	public static int sqrt(int value)
	{
		// Zero and negative inputs return 0 without iterating.
		if(value>0)
		{
			// Starts from about half the value. Each step computes k = i/2 + value/(2i), an
			// integer form of the Newton mean (i + value/i)/2.
			int i=(value+1)/2;
			int k;
			// Stops once two successive estimates differ by at most 1. For value=100 the estimates
			// run 50, 26, 14, 10, 10, and the loop returns 10.
			while(Boards.abs(i-(k=(i/2+value/(i*2))))>1)
			{
				i=k;
			}
			// Returns the newest estimate, which can sit one away from the exact floor of the root
			// because the loop stops at a difference of 1.
			return k;
		}
		else return 0;
	}
	
	/**
	 * Delegates the root to CallDispatcher.sqrt.
	 */
	public static int distance(int x1, int y1, int x2, int y2)
	{
		int a, b;
		// The squares and their sum are int, so dx²+dy² must stay at or below Integer.MAX_VALUE
		// for the result to mean a distance.
		return CallDispatcher.sqrt((a=(x1-x2))*a+(b=(y1-y2))*b);
	}

	/**
	 * The body is empty, so any message passed here, including one from setText, is dropped.
	 */
	public static void logText(String message)
	{
	}

	public static int abs(int value)
	{
		// Zero takes the else branch and yields 0. Integer.MIN_VALUE comes back unchanged because
		// its negation does not fit in an int.
		if(value>0)
			return value;
		else return -value;
	}
	
	/**
	 * Acts as an inverse tangent over the table. It returns the smallest whole degree whose scaled
	 * tangent reaches value, so value 1024 gives 45.
	 */
	public static final int findAngleIndex(int value)
	{
		// Reads through getAngleTable on every step, so the table must exist and its getter's
		// condition must hold for the whole scan.
		for(int i=0;i<=90;i++)
			if(getAngleTable()[i]>=value)
				return i;
		// Reached only if no entry from 0 to 90 is at least value.
		return 0;
	}
	
	/**
	 * Returns the cosine scaled by 1024. For example, 120 degrees folds to -ratioTable[60], which
	 * is -512.
	 */
	public static final int getCos(int angle)
	{
		angle=ActivityHelper.normalizeDegrees(angle);
		// The branches cover 0 to 360. Any angle outside that range would index beyond the
		// 91-entry table, so the normalized result must fall inside it.
		if(angle>=0 && angle<90)
		{
			return getRatioTable()[angle];
		}
		else 
		if(angle>=90 && angle<180)
		{
			// The second quadrant mirrors about 90 degrees and takes a negative sign.
			return -getRatioTable()[180-angle];
		}
		else 
		if(angle>=180 && angle<270)
		{
			return -getRatioTable()[angle-180];
		}
		else
		{
			// Covers 270 up to 360, mirrored back onto indices 90 down to 0 with a positive sign.
			return getRatioTable()[360-angle];
		}
	}
	
	/**
	 * Returns the sine scaled by 1024. For example, 210 degrees folds to -sineTable[30], which is
	 * -512.
	 */
	public static final int getSin(int angle)
	{
		angle=ActivityHelper.normalizeDegrees(angle);
		if(angle>=0 && angle<90)
		{
			return getSineTable()[angle];
		}
		else 
		if(angle>=90 && angle<180)
		{
			// The sine stays positive up to 180, read mirrored from 90 down to 0.
			return getSineTable()[180-angle];
		}
		else 
		if(angle>=180 && angle<270)
		{
			// The third quadrant repeats the first and takes a negative sign.
			return -getSineTable()[angle-180];
		}
		else
		{
			return -getSineTable()[360-angle];
		}
	}
	
	/**
	 * Returns a direction in degrees from 0 up to 360. bottom acts as the vertical component and
	 * top as the horizontal one.
	 */
	public static final int atan2(int top, int bottom)
	{
		int result;
		if(top!=0) 
		{
			// Works from the absolute ratio |bottom/top| in 1024ths, so CallGate.arcDegrees
			// receives a first-quadrant input. bottom<<10 keeps its meaning only while |bottom|
			// stays below 2^21.
			result=CallGate.arcDegrees(Boards.abs((bottom<<10)/top));
			// The sign pair chooses the quadrant. With a base angle r, top=-10 and bottom=10 give
			// 180-r, and top=10 with bottom=-10 gives 360-r.
			if( (bottom>=0) && (top<0))
				result=180-result; 
			if( (bottom<0) && (top<0))
				result=result+180; 
			if( (bottom<0) && (top>=0))
				result=360-result; 
		}
		else
		{
			// A zero horizontal part avoids dividing by zero. Any bottom of zero or less,
			// including both arguments being zero, yields 270.
			if(bottom>0)
				result=90; 
			else result=270;
		}
		return result;	
	}

	/**
	 * Multiplies once per step, so pow(3,4) gives 81. An exponent of zero or less returns 1, and
	 * large results wrap around in int.
	 */
	public static int pow(int base, int exponent)
	{
		int result=1;
		for(int i=0;i<exponent;i++)
		{
			result*=base;
		}
		return result;
	}

	// resets timers that lie more than five seconds in the future
	public static void checkTimers()
	{
		// Reads the clock once so both checks compare against the same moment.
		long now=CallGuards.nowMillis();
		// The test is strictly greater than 5000 ms. With now=10,000, a timer at 16,000 is reset,
		// while one at 15,000 is kept.
		if((StringDecoder.getGlobalTimer()-now)>(5000l))
		{
			StringDecoder.setGlobalTimer(StringDecoder.defaultTimestamp());
		}
		// Compares CallDispatcher's timer, but the reset goes through AppHelper.setGlobalTimer,
		// with the same default timestamp as above.
		if((CallDispatcher.getGlobalTimer()-now)>(5000l))
		{
			AppHelper.setGlobalTimer(StringDecoder.defaultTimestamp());
		}
	}
	
	/**
	 * Returns a plus a random offset drawn with bound b-a from the generator that Boards.random()
	 * supplies.
	 */
	public static int randomRange(int a, int b)
	{
		// Equal bounds return a at once, so no random number is drawn.
		if(a!=b)
		{
			return a+CallGuards.nextInt(Boards.random(), b-a);		
		}
		else
		{
			return a;
		}
	}

	/**
	 * Draws from the same Boards.random() generator as randomRange, with range passed unchanged as
	 * the bound.
	 */
	public static int randomBelow(int range)
	{
		return CallGuards.nextInt(Boards.random(), range);
	}

	/**
	 * Corrects by at most one turn, so only inputs from -360 to 719 land in 0 to 359. For example,
	 * 370 gives 10, -30 gives 330, and 800 gives 440.
	 */
	public static final int normalizeAngle(int a)
	{
		if(a>=360) a=a-360;
		if(a<0) a=a+360;
		return a;
	}

	/**
	 * Returns the input with text substitutions applied, but only on the platform whose code is 7
	 * and only when the locale version is missing or below 10. Every other input comes back
	 * unchanged.
	 */
	public static String decodeText(String i)
	{
		String returnString=i;
		
		// The platform check runs first, so the locale is never queried on other platforms.
		if(CallDispatcher.platform()==7) 
		{
			// Short-circuit order matters here. A null locale skips extractVersion, and a null
			// version skips parseInt, so no parse is attempted on absent text.
			if((StringDecoder.currentLocale()==null) || (CallDispatcher.extractVersion(StringDecoder.currentLocale())==null) || (AndroidCallHelper.parseInt(CallDispatcher.extractVersion(StringDecoder.currentLocale()))<10))
			{
				// Each rule tests for one decoded string and then replaces a separately decoded
				// target with a decoded replacement. The rules run in order on the updated text,
				// so a later rule can match what an earlier one produced.
				if(AppHelper.indexOf(i,Navigator.decode(getStringTable(), 1, 5, 849))!=-1)
				{
					i=StringDecoder.replace(i, Boards.decode(getStringTable(), 6, 5, 2811), AppHelper.decode(getStringTable(), 11, 5, 955));
					returnString=i;
				}
				
				if(AppHelper.indexOf(i,Boards.decode(getStringTable(), 16, 5, 337))!=-1)
				{
					i=StringDecoder.replace(i, ActivityHelper.decode(getStringTable(), 21, 5, 2567), StringDecoder.decode(getStringTable(), 26, 5, 1023));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Boards.decode(getStringTable(), 31, 5, 787))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 36, 5, 2500), CallDispatcher.decode(getStringTable(), 41, 5, 1598));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGuards.decode(getStringTable(), 46, 6, 2021))!=-1)
				{
					i=StringDecoder.replace(i, ActivityHelper.decode(getStringTable(), 52, 6, 2622), AndroidCallHelper.decode(getStringTable(), 58, 5, 2398));
					returnString=i;
				}
				if(AppHelper.indexOf(i,StringDecoder.decode(getStringTable(), 63, 6, 1523))!=-1)
				{
					i=StringDecoder.replace(i, AndroidCallHelper.decode(getStringTable(), 69, 6, 838), ActivityHelper.decode(getStringTable(), 75, 5, 1574));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGuards.decode(getStringTable(), 80, 8, 2923))!=-1)
				{
					i=StringDecoder.replace(i, Navigator.decode(getStringTable(), 88, 8, 758), Navigator.decode(getStringTable(), 96, 8, 2957));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Boards.decode(getStringTable(), 104, 4, 3094))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 108, 4, 1298), ActivityHelper.decode(getStringTable(), 112, 4, 2741));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGate.decode(getStringTable(), 116, 5, 2891))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 121, 5, 1894), GameBridges.decodeString(getStringTable(), 126, 4, 2499));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallDispatcher.decode(getStringTable(), 130, 5, 902))!=-1)
				{
					i=StringDecoder.replace(i, AndroidCallHelper.decode(getStringTable(), 135, 5, 2092), CallGate.decode(getStringTable(), 140, 5, 2093));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 145, 6, 382))!=-1)
				{
					i=StringDecoder.replace(i, ActivityHelper.decode(getStringTable(), 151, 6, 2550), Navigator.decode(getStringTable(), 157, 5, 998));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallDispatcher.decode(getStringTable(), 162, 5, 1726))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 167, 5, 1645), CallGate.decode(getStringTable(), 172, 5, 1155));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 177, 6, 537))!=-1)
				{
					i=StringDecoder.replace(i, CallDispatcher.decode(getStringTable(), 183, 6, 916), Navigator.decode(getStringTable(), 189, 5, 3272));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Navigator.decode(getStringTable(), 194, 5, 506))!=-1)
				{
					i=StringDecoder.replace(i, CallGuards.decode(getStringTable(), 199, 5, 2334), GameBridges.decodeString(getStringTable(), 204, 5, 2589));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallDispatcher.decode(getStringTable(), 209, 9, 1138))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 218, 9, 1475), StringDecoder.decode(getStringTable(), 227, 8, 3129));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Boards.decode(getStringTable(), 235, 4, 1600))!=-1)
				{
					i=StringDecoder.replace(i, ActivityHelper.decode(getStringTable(), 239, 4, 2918), CallGate.decode(getStringTable(), 243, 4, 823));
					returnString=i;
				}
				if(AppHelper.indexOf(i,AndroidCallHelper.decode(getStringTable(), 247, 6, 792))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 253, 6, 2829), CallGate.decode(getStringTable(), 259, 6, 3026));
					returnString=i;
				}
				if(AppHelper.indexOf(i,ActivityHelper.decode(getStringTable(), 265, 7, 582))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 272, 7, 740), ActivityHelper.decode(getStringTable(), 279, 7, 862));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGuards.decode(getStringTable(), 286, 5, 2998))!=-1)
				{
					i=StringDecoder.replace(i, StringDecoder.decode(getStringTable(), 291, 5, 1057), AndroidCallHelper.decode(getStringTable(), 296, 5, 912));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 301, 9, 2871))!=-1)
				{
					i=StringDecoder.replace(i, Navigator.decode(getStringTable(), 310, 9, 663), Navigator.decode(getStringTable(), 319, 9, 3213));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Boards.decode(getStringTable(), 328, 9, 3268))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 337, 9, 1959), CallGuards.decode(getStringTable(), 346, 9, 1603));
					returnString=i;
				}
				if(AppHelper.indexOf(i,ActivityHelper.decode(getStringTable(), 355, 5, 2763))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 360, 5, 595), GameBridges.decodeString(getStringTable(), 365, 5, 1693));
					returnString=i;
				}
				if(AppHelper.indexOf(i,StringDecoder.decode(getStringTable(), 370, 6, 2620))!=-1)
				{
					i=StringDecoder.replace(i, Boards.decode(getStringTable(), 376, 6, 1693), TextCodec.decode(getStringTable(), 382, 5, 1412));
					returnString=i;
				}
				if(AppHelper.indexOf(i,GameBridges.decodeString(getStringTable(), 387, 6, 487))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 393, 6, 1093), ActivityHelper.decode(getStringTable(), 399, 5, 2900));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Navigator.decode(getStringTable(), 404, 5, 2318))!=-1)
				{
					i=StringDecoder.replace(i, AndroidCallHelper.decode(getStringTable(), 409, 5, 1995), Navigator.decode(getStringTable(), 414, 5, 1553));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Boards.decode(getStringTable(), 419, 6, 3099))!=-1)
				{
					i=StringDecoder.replace(i, Navigator.decode(getStringTable(), 425, 6, 2496), Navigator.decode(getStringTable(), 431, 5, 799));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGuards.decode(getStringTable(), 436, 6, 1329))!=-1)
				{
					i=StringDecoder.replace(i, StringDecoder.decode(getStringTable(), 442, 6, 1711), CallGate.decode(getStringTable(), 448, 5, 1551));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallDispatcher.decode(getStringTable(), 453, 7, 1662))!=-1)
				{
					i=StringDecoder.replace(i, CallDispatcher.decode(getStringTable(), 460, 7, 2395), ActivityHelper.decode(getStringTable(), 467, 3, 3104));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 470, 7, 2674))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 477, 7, 2010), ActivityHelper.decode(getStringTable(), 484, 3, 1734));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGate.decode(getStringTable(), 487, 6, 2990))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 493, 7, 931), GameBridges.decodeString(getStringTable(), 500, 3, 978));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 503, 5, 1366))!=-1)
				{
					i=StringDecoder.replace(i, GameBridges.decodeString(getStringTable(), 508, 5, 1534), Boards.decode(getStringTable(), 513, 5, 2247));
					returnString=i;
				}
				if(AppHelper.indexOf(i,AppHelper.decode(getStringTable(), 518, 7, 1736))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 525, 7, 959), Boards.decode(getStringTable(), 532, 6, 3129));
					returnString=i;
				}
				if(AppHelper.indexOf(i,StringDecoder.decode(getStringTable(), 538, 7, 1302))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 545, 7, 828), GameBridges.decodeString(getStringTable(), 552, 6, 1232));
					returnString=i;
				}
				if(AppHelper.indexOf(i,StringDecoder.decode(getStringTable(), 558, 11, 1295))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 569, 11, 1892), ActivityHelper.decode(getStringTable(), 580, 7, 513));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGate.decode(getStringTable(), 587, 4, 3027))!=-1)
				{
					i=StringDecoder.replace(i, CallDispatcher.decode(getStringTable(), 591, 4, 2869), AppHelper.decode(getStringTable(), 595, 4, 1930));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 599, 5, 1084))!=-1)
				{
					i=StringDecoder.replace(i, ActivityHelper.decode(getStringTable(), 604, 5, 465), GameBridges.decodeString(getStringTable(), 609, 4, 2861));
					returnString=i;
				}
				if(AppHelper.indexOf(i,StringDecoder.decode(getStringTable(), 613, 4, 970))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 617, 4, 1857), CallGate.decode(getStringTable(), 621, 4, 2303));
					returnString=i;
				}
				if(AppHelper.indexOf(i,GameBridges.decodeString(getStringTable(), 625, 9, 647))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 634, 9, 446), AndroidCallHelper.decode(getStringTable(), 643, 9, 791));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGuards.decode(getStringTable(), 652, 9, 1532))!=-1)
				{
					i=StringDecoder.replace(i, Boards.decode(getStringTable(), 661, 9, 1229), StringDecoder.decode(getStringTable(), 670, 9, 869));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 679, 4, 2159))!=-1)
				{
					i=StringDecoder.replace(i, CallDispatcher.decode(getStringTable(), 683, 4, 345), AndroidCallHelper.decode(getStringTable(), 687, 4, 1284));
					returnString=i;
				}
				if(AppHelper.indexOf(i,ActivityHelper.decode(getStringTable(), 691, 6, 1223))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 697, 6, 328), StringDecoder.decode(getStringTable(), 703, 6, 2614));
					returnString=i;
				}
				if(AppHelper.indexOf(i,AndroidCallHelper.decode(getStringTable(), 709, 5, 529))!=-1)
				{
					i=StringDecoder.replace(i, CallGate.decode(getStringTable(), 714, 5, 2818), Boards.decode(getStringTable(), 719, 5, 3243));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallDispatcher.decode(getStringTable(), 724, 3, 2401))!=-1)
				{
					i=StringDecoder.replace(i, StringDecoder.decode(getStringTable(), 727, 3, 1234), CallGate.decode(getStringTable(), 730, 3, 1837));
					returnString=i;
				}
				if(AppHelper.indexOf(i,TextCodec.decode(getStringTable(), 733, 8, 861))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 741, 8, 769), GameBridges.decodeString(getStringTable(), 749, 8, 1330));
					returnString=i;
				}
				if(AppHelper.indexOf(i,StringDecoder.decode(getStringTable(), 757, 8, 2190))!=-1)
				{
					i=StringDecoder.replace(i, GameBridges.decodeString(getStringTable(), 765, 8, 1897), AppHelper.decode(getStringTable(), 773, 8, 2674));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGate.decode(getStringTable(), 781, 4, 3223))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 785, 4, 2331), AndroidCallHelper.decode(getStringTable(), 789, 4, 1852));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallDispatcher.decode(getStringTable(), 793, 4, 765))!=-1)
				{
					i=StringDecoder.replace(i, AppHelper.decode(getStringTable(), 797, 4, 1207), ActivityHelper.decode(getStringTable(), 801, 4, 1060));
					returnString=i;
				}
				if(AppHelper.indexOf(i,Navigator.decode(getStringTable(), 805, 7, 1880))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 812, 7, 2961), CallGuards.decode(getStringTable(), 819, 7, 2249));
					returnString=i;
				}
				if(AppHelper.indexOf(i,ActivityHelper.decode(getStringTable(), 826, 17, 1380))!=-1)
				{
					i=StringDecoder.replace(i, TextCodec.decode(getStringTable(), 843, 17, 1075), Boards.decode(getStringTable(), 860, 8, 945));
					returnString=i;
				}
				if(AppHelper.indexOf(i,AndroidCallHelper.decode(getStringTable(), 868, 11, 1659))!=-1)
				{
					i=StringDecoder.replace(i, AndroidCallHelper.decode(getStringTable(), 879, 11, 1715), CallGate.decode(getStringTable(), 890, 5, 2259));
					returnString=i;
				}
				if(AppHelper.indexOf(i,GameBridges.decodeString(getStringTable(), 895, 16, 1780))!=-1)
				{
					i=StringDecoder.replace(i, Boards.decode(getStringTable(), 911, 16, 2251), AndroidCallHelper.decode(getStringTable(), 927, 7, 3111));
					returnString=i;
				}
				if(AppHelper.indexOf(i,CallGuards.decode(getStringTable(), 934, 10, 612))!=-1)
				{
					i=StringDecoder.replace(i, GameBridges.decodeString(getStringTable(), 944, 10, 2499), GameBridges.decodeString(getStringTable(), 954, 4, 1941));
					returnString=i;
				}
				if(AppHelper.indexOf(i,AndroidCallHelper.decode(getStringTable(), 958, 10, 2188))!=-1)
				{
					i=StringDecoder.replace(i, CallGuards.decode(getStringTable(), 968, 10, 1410), Navigator.decode(getStringTable(), 978, 4, 2654));
					returnString=i;
				}
				if(AppHelper.indexOf(i,AppHelper.decode(getStringTable(), 982, 12, 690))!=-1)
				{
					i=StringDecoder.replace(i, StringDecoder.decode(getStringTable(), 994, 12, 2489), Boards.decode(getStringTable(), 1006, 12, 2574));
					returnString=i;
				}
			}
		}
		// Equals the input unless at least one rule matched, because returnString follows every
		// change to i.
		return returnString;
	}

	// formats a number with a thousand, million or billion suffix and up to two decimal digits
	public static String formatCountShort(long number)
	{
		// Each branch assigns this before the shared suffix append, except the plain path under
		// 10,000, which returns early.
		StringBuilder builder;
		if(number>=1000000000)
		{
			String suffixStr=Navigator.billionSuffix();
			// Keeps two digits below the whole part, in hundredths of a billion. For 2,340,000,000
			// the whole part is 2 and numb is 34.
			long numb=(number%1000000000)/10000000;
			long whole=number/1000000000;
			StringBuilder wholeBuilder=new StringBuilder();
			CallGuards.appendLong(wholeBuilder, whole);
			Boards.appendString(wholeBuilder, CallGate.getSpace());
			String wholeStr=AppUtils.toText(wholeBuilder);
			// Two-digit remainders drop a trailing zero, so 50 becomes 5. The one-character
			// separator at slice 1018 goes before them.
			if(numb>=10)
			{
				if(numb%10==0)
				{
					numb=numb/10;
				}
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, AndroidCallHelper.decode(getStringTable(), 1018, 1, 2852));
				CallGuards.appendLong(builder, numb);
			}
			else if(numb<=0)
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
			}
			else
			{
				// Remainders from 1 to 9 use a different, two-entry separator at slice 1019.
				// 2,050,000,000 lands here with numb 5.
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, CallDispatcher.decode(getStringTable(), 1019, 2, 1508));
				CallGuards.appendLong(builder, numb);
			}
			// A zero remainder, as with 2,004,000,000, falls through with only the whole part and
			// the space before this suffix.
			Boards.appendString(builder, suffixStr);
		}
		else if(number>=1000000)
		{
			String suffixStr=Boards.millionSuffix();
			// Works like the billion branch, in hundredths of a million. For 1,230,000 the whole
			// part is 1 and numb is 23.
			long numb=(number%1000000)/10000;
			long whole=number/1000000;
			StringBuilder wholeBuilder=new StringBuilder();
			CallGuards.appendLong(wholeBuilder, whole);
			Boards.appendString(wholeBuilder, CallGate.getSpace());
			String wholeStr=AppUtils.toText(wholeBuilder);
			if(numb>=10)
			{
				if(numb%10==0)
				{
					numb=numb/10;
				}
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, CallGuards.decode(getStringTable(), 1021, 1, 694));
				CallGuards.appendLong(builder, numb);
			}
			else if(numb<=0)
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
			}
			else
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, AndroidCallHelper.decode(getStringTable(), 1022, 2, 2199));
				CallGuards.appendLong(builder, numb);
			}
			Boards.appendString(builder, suffixStr);
		}
		else
		{
			// Values below 10,000, including all negatives, print as the plain number followed by
			// CallGate.getSpace() and skip any suffix.
			if(number<10000)
			{
				StringBuilder plainBuilder=new StringBuilder();
				CallGuards.appendLong(plainBuilder, number);
				Boards.appendString(plainBuilder, CallGate.getSpace());
				return AppUtils.toText(plainBuilder);
			}
			// Gives hundredths of a thousand. For 12,345 the whole part is 12 and numb is 34.
			long numb=(number%1000)/10;
			long whole=number/1000;
			StringBuilder wholeBuilder=new StringBuilder();
			CallGuards.appendLong(wholeBuilder, whole);
			Boards.appendString(wholeBuilder, CallGate.getSpace());
			String wholeStr=AppUtils.toText(wholeBuilder);
			if(numb>=10)
			{
				if((numb%10)==0)
				{
					numb=numb/10;
				}
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, CallGate.decode(getStringTable(), 1024, 1, 1798));
				CallGuards.appendLong(builder, numb);
			}
			else if(numb<=0)
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
			}
			else
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, ActivityHelper.decode(getStringTable(), 1026, 2, 512));
				CallGuards.appendLong(builder, numb);
			}
			// The thousands suffix comes from slice 1025 of the table, while the million and
			// billion suffixes come from helper methods.
			Boards.appendString(builder, CallGuards.decode(getStringTable(), 1025, 1, 2698));
		}
		return AppUtils.toText(builder);
	}

	// replaces every occurrence of find with replace, without regular expressions
	public static String replaceAll(String source, String find, String replace)
	{
		StringBuffer result=new StringBuffer();
		// Scans left to right. After each match the search resumes past it, so matches never
		// overlap: in "aaa" the target "aa" is found once.
		int occur=AppHelper.indexOf(source, find);
		int findLength=AndroidCallHelper.length(find);
		int start=0;
		// Each pass copies the text between the previous match and this one, then the replacement.
		// "a-b-c" with "-" replaced by "+" becomes "a+b+c".
		while(occur!=-1)
		{
			ActivityHelper.appendText(result, Boards.substring(source, start, occur));
			ActivityHelper.appendText(result, replace);
			// Skips the whole matched text, so the replacement is never searched again.
			start=occur+findLength;
			occur=CallGate.indexOfFrom(source, find,start);
		}
		// Copies the tail after the last match. When there is no match, this is the entire source.
		ActivityHelper.appendText(result, Boards.substring(source, start, AndroidCallHelper.length(source)));
		return GameBridges.bufferToString(result);
	}

	// formats a number with a million or billion suffix and at most one decimal digit
	public static String formatCount(long number)
	{
		String suffixStr;
		long numb;
		String wholeStr;
		StringBuilder builder;
		// Unlike formatCountShort, there is no thousands tier. Values from 1,000,000 up use a
		// million or billion suffix with one decimal digit.
		if(number>=1000000000)
		{
			suffixStr=Navigator.billionSuffix();
			// Keeps one digit, in tenths of a billion. For 3,700,000,000 the whole part is 3 and
			// numb is 7.
			numb=(number%1000000000)/100000000;
			long whole=number/1000000000;
			StringBuilder wholeBuilder=new StringBuilder();
			CallGuards.appendLong(wholeBuilder, whole);
			Boards.appendString(wholeBuilder, CallGate.getSpace());
			wholeStr=AppUtils.toText(wholeBuilder);
			if(numb<=0)
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
			}
			else
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, GameBridges.decodeString(getStringTable(), 0, 1, 1776));
				CallGuards.appendLong(builder, numb);
			}
		}
		else
		{
			// Anything below a million, negatives included, prints as the plain number followed by
			// CallGate.getSpace().
			if(number<1000000)
			{
				StringBuilder plainBuilder=new StringBuilder();
				CallGuards.appendLong(plainBuilder, number);
				Boards.appendString(plainBuilder, CallGate.getSpace());
				return AppUtils.toText(plainBuilder);
			}
			suffixStr=Boards.millionSuffix();
			// Gives tenths of a million. 1,250,000 gives whole 1 and numb 2, while 1,050,000 gives
			// numb 0 and prints only the whole part before the suffix.
			numb=(number%1000000)/100000;
			long whole=number/1000000;
			StringBuilder wholeBuilder=new StringBuilder();
			CallGuards.appendLong(wholeBuilder, whole);
			Boards.appendString(wholeBuilder, CallGate.getSpace());
			wholeStr=AppUtils.toText(wholeBuilder);
			if(numb<=0)
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
			}
			else
			{
				builder=new StringBuilder();
				Boards.appendString(builder, wholeStr);
				Boards.appendString(builder, GameBridges.decodeString(getStringTable(), 0, 1, 1776));
				CallGuards.appendLong(builder, numb);
			}
		}
		// Both branches meet here, so the suffix always follows the whole part or the decimal
		// digit.
		Boards.appendString(builder, suffixStr);
		return AppUtils.toText(builder);
	}

	// ratioTable holds the cosine and angleTable the tangent of 0..90 degrees, both scaled by 1024
	public static void initTables()
	{
		// Allocates fresh arrays, so any earlier contents are discarded. Both have 91 slots, one
		// per degree from 0 to 90.
		ratioTable=new short[91];
		angleTable=new int[91];
		for(int i=0;i<=90;i++)
		{
			// Every read and write goes through the getters, so their gating conditions must hold
			// throughout the loop for the tables to be filled.
			short[] ratios=getRatioTable();
			short[] sines=getSineTable();
			ratios[i]=sines[90-i];
			// Index 90 has a cosine of 0, and storing Integer.MAX_VALUE there avoids a division by
			// zero. At index 45 both lookups give 724, so the tangent is (724<<10)/724 = 1024. At
			// index 0 it is 0.
			if(ratios[i]==0)
				getAngleTable()[i]=Integer.MAX_VALUE;
			else
				getAngleTable()[i]=(sines[i]<<10)/ratios[i];
		}
	}

	/**
	 * Draws two text lines at x=3: the version label with CallGuards.versionCode() at y=55, and
	 * the build label with CallDispatcher.buildNumber() at y=75.
	 */
	public static void drawInfo(CanvasDrawer2 g)
	{
		// Each line gets its own font object from CallGuards.newFont().
		GameFont versionFont=CallGuards.newFont();
		StringBuilder versionBuilder=new StringBuilder();
		Boards.appendString(versionBuilder, GameBridges.decodeString(getStringTable(), 1028, 18, 2997));
		CallGuards.appendLong(versionBuilder, CallGuards.versionCode());
		AndroidCallHelper.drawText(versionFont, g, AppUtils.toText(versionBuilder), 3, 55, 0);
		// The label text comes from an 11-entry slice at 1046, right after the version slice.
		GameFont buildFont=CallGuards.newFont();
		StringBuilder buildBuilder=new StringBuilder();
		Boards.appendString(buildBuilder, CallGate.decode(getStringTable(), 1046, 11, 1183));
		CallGuards.appendLong(buildBuilder, CallDispatcher.buildNumber());
		AndroidCallHelper.drawText(buildFont, g, AppUtils.toText(buildBuilder), 3, 75, 0);
	}

	/**
	 * Forwards to logText, whose empty body makes this call have no effect.
	 */
	public static void setText(String text) {
		logText(text);
	}

	/**
	 * Leaves the formatting entirely to TimeFormat.
	 */
	public static String formatTime(long millis) {
		return TimeFormat.formatDurationMillis(millis);
	}

	/**
	 * Trims surrounding whitespace and passes null through unchanged.
	 */
	public static String formatName(String name) {
		return name == null ? null : name.trim();
	}

	/**
	 * Clamps negatives to 0 and leaves zero and positive values as they are.
	 */
	public static int limitOf(int value) {
		return value < 0 ? 0 : value;
	}

	/**
	 * Converts a count into pixels using the shared CanvasDrawer2.unit. Large products wrap around
	 * in int.
	 */
	public static int scale(int value) {
		return value * CanvasDrawer2.unit;
	}

	/**
	 * Only draws the version and build lines.
	 */
	public static void apply(CanvasDrawer2 g) {
		drawInfo(g);
	}

	/**
	 * The smaller angle between two directions, 0 to 180.
	 */
	public static int angleDelta(int delta) {
		// The remainder lies between -359 and 359, which normalizeAngle maps into 0 to 359. For
		// example, delta=-300 becomes 60.
		int a = normalizeAngle(delta % 360);
		// Angles past 180 are measured the other way round, so 270 gives 90 and 181 gives 179.
		return a > 180 ? 360 - a : a;
	}
}
