/*
 * Draws, measures and wraps text, either from a bitmap sheet of glyph rectangles or, when
 * StringDecoder.renderMode() exceeds 1, through a TextLabel2 that drawString, drawOutlinedString,
 * stringWidth and measure check before anything else. In bitmap mode the constructor reads a glyph
 * table from a data resource, and the sheet image is fetched later by loadImage or prepare. Each
 * character is looked up by its position in the charset string, and characters missing from it
 * fall back to glyph 0. Widths are the sum of each glyph's third value plus the spacing, and
 * splitLines uses that width to break text into lines, which wrapText turns into an array. A
 * static block builds the shared STYLE_ fonts from values taken from codeTable, and only after it
 * are the size aliases such as small and large assigned.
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

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One instance holds either a TextLabel2 or a glyph table plus sheet image, never both filled in
 * by the constructor. The static STYLE_ fields and aliases are shared by every caller, so changing
 * one instance's fields changes text everywhere it is used.
 */
public class BitmapFont implements GameFont {
    // The fonts made so far; their images are read by loadImages.
    private static final java.util.Vector fonts = new java.util.Vector();

	/**
	 * Read only through getCodeTable(). Every string the class builds for titles, font files and
	 * charsets comes from decodeString calls over this array. Successive calls read back-to-back
	 * ranges: each call's second argument equals the previous call's second plus third (448 + 25 =
	 * 473, 473 + 16 = 489), so inserting or resizing a range shifts every later one.
	 */
	private static final short[] codeTable = {372, 356, 357, 358, 359, 352, 353, 354, 355, 364, 365, 383, 377, 382, 361,
			371, 267, 363, 378, 376, 360, 362, 379, 271, 265, 303, 297, 373, 276, 375, 368, 369, 266, 370, 382, 380,
			381, 366, 309, 437, 436, 8183, 439, 8181, 438, 8177, 8179, 8189, 8191, 8185, 87, 8187, 8165, 8167, 8161,
			8163, 310, 311, 304, 69, 305, 445, 444, 8175, 8169, 8173, 446, 8171, 8085, 8087, 8081, 8083, 306, 307, 316,
			317, 441, 440, 8093, 125, 8095, 318, 319, 312, 313, 314, 315, 423, 422, 8091, 417, 8089, 416, 8069, 8071,
			8065, 8067, 8077, 245, 8079, 8073, 8075, 8117, 8119, 292, 293, 294, 295, 288, 289, 430, 429, 8115, 61, 8113,
			228, 8125, 8127, 8121, 8123, 8101, 290, 300, 301, 425, 8103, 8099, 8109, 8097, 302, 291, 277, 405, 404,
			8182, 407, 8180, 86, 8164, 8186, 8166, 8160, 8162, 406, 8176, 8178, 8188, 8190, 8184, 278, 279, 272, 68,
			273, 413, 412, 8174, 8168, 8172, 414, 8170, 8084, 8086, 8080, 8082, 274, 275, 284, 285, 409, 408, 8092, 124,
			8094, 286, 287, 280, 281, 282, 283, 391, 390, 8090, 385, 8088, 384, 8068, 8070, 8064, 8066, 8076, 244, 8078,
			8072, 8074, 8116, 8118, 260, 261, 262, 263, 256, 257, 398, 397, 8114, 60, 8112, 251, 8124, 8126, 8120, 8122,
			8100, 258, 268, 269, 393, 8102, 8098, 8108, 8096, 270, 259, 1590, 1574, 1575, 1572, 1573, 1570, 1571, 1568,
			1569, 1582, 1583, 1597, 1595, 1596, 1579, 1585, 1609, 1577, 1592, 1594, 1578, 1576, 1593, 1613, 1611, 1645,
			1643, 1591, 1622, 1589, 1586, 1587, 1608, 1584, 1596, 1598, 1599, 1580, 1655, 1783, 1782, 6325, 1781, 6327,
			1780, 6323, 6321, 6335, 6333, 6331, 1813, 6329, 6311, 6309, 6307, 6305, 1652, 1653, 1650, 1799, 1651, 1791,
			1790, 6317, 6315, 6319, 1788, 6313, 6359, 6357, 6355, 6353, 1648, 1649, 1662, 1663, 1787, 1786, 6367, 1855,
			6365, 1660, 1661, 1658, 1659, 1656, 1657, 1765, 1764, 6361, 1763, 6363, 1762, 6343, 6341, 6339, 6337, 6351,
			1975, 6349, 6347, 6345, 6391, 6389, 1638, 1639, 1636, 1637, 1634, 1635, 1772, 1775, 6385, 1919, 6387, 1958,
			6399, 6397, 6395, 6393, 6375, 1632, 1646, 1647, 1771, 6373, 6369, 6383, 6371, 1644, 1633, 1623, 1751, 1750,
			6324, 1749, 6326, 1812, 6310, 6328, 6308, 6306, 6304, 1748, 6322, 6320, 6334, 6332, 6330, 1620, 1621, 1618,
			1798, 1619, 1759, 1758, 6316, 6314, 6318, 1756, 6312, 6358, 6356, 6354, 6352, 1616, 1617, 1630, 1631, 1755,
			1754, 6366, 1854, 6364, 1628, 1629, 1626, 1627, 1624, 1625, 1733, 1732, 6360, 1731, 6362, 1730, 6342, 6340,
			6338, 6336, 6350, 1974, 6348, 6346, 6344, 6390, 6388, 1606, 1607, 1604, 1605, 1602, 1603, 1740, 1743, 6384,
			1918, 6386, 1977, 6398, 6396, 6394, 6392, 6374, 1600, 1614, 1615, 1739, 6372, 6368, 6382, 6370, 1612, 1601,
			1556, 1622, 1602, 1629, 1620, 1621, 1615, 1556, 1615, 1626, 1619, 1620, 1622, 1626, 1636, 1548, 1636, 1628,
			1609, 1630, 1602, 1557, 1611, 1621, 1628, 3167, 3101, 3081, 3094, 3103, 3102, 3076, 3167, 3076, 3089, 3096,
			3103, 3101, 3089, 3119, 3143, 1745, 1733, 1754, 1747, 1746, 1736, 1683, 1759, 1748, 1753, 1744, 1736, 1748,
			1745, 1682, 1736, 1736, 1754, 1044, 1110, 1090, 1117, 1108, 1109, 1103, 1044, 1103, 1114, 1107, 1108, 1110,
			1114, 1124, 1036, 1113, 1124, 1090, 1118, 1111, 1111, 1108, 1100, 1045, 1099, 1109, 1116, 685, 751, 763,
			740, 749, 748, 758, 685, 758, 739, 746, 749, 751, 739, 733, 693, 736, 2062, 2074, 2053, 2060, 2061, 2071,
			2124, 2049, 2050, 2065, 2062, 2054, 2061, 2054, 2049, 2125, 2071, 2071, 2053, 2958, 3020, 3032, 3015, 3022,
			3023, 3029, 2958, 3029, 3008, 3017, 3022, 3020, 3008, 3070, 2966, 3011, 3070, 3014, 3027, 3012, 3012, 3023,
			2959, 3025, 3023, 3014, 1293, 1359, 1371, 1348, 1357, 1356, 1366, 1293, 1366, 1347, 1354, 1357, 1359, 1347,
			1405, 1301, 1344, 2722, 2742, 2729, 2720, 2721, 2747, 2784, 2733, 2734, 2749, 2722, 2730, 2721, 2730, 2733,
			2785, 2747, 2747, 2729, 1573, 1639, 1651, 1644, 1637, 1636, 1662, 1573, 1662, 1643, 1634, 1637, 1639, 1643,
			1621, 1597, 1640, 1621, 1645, 1656, 1647, 1647, 1636, 1592, 1572, 1658, 1636, 1645, 1555, 1617, 1605, 1626,
			1619, 1618, 1608, 1555, 1608, 1629, 1620, 1619, 1617, 1629, 1635, 1547, 1630, 2794, 2814, 2785, 2792, 2793,
			2803, 2728, 2789, 2790, 2805, 2794, 2786, 2793, 2786, 2789, 2729, 2803, 2803, 2785, 407, 469, 449, 478, 471,
			470, 460, 407, 460, 473, 464, 471, 469, 473, 487, 399, 487, 463, 464, 465, 460, 477, 406, 456, 470, 479,
			2060, 2126, 2138, 2117, 2124, 2125, 2135, 2060, 2135, 2114, 2123, 2124, 2126, 2114, 2172, 2068, 452, 464,
			463, 454, 455, 477, 390, 458, 449, 460, 453, 477, 449, 452, 391, 477, 477, 463, 2021, 1959, 1971, 1964,
			1957, 1956, 1982, 2021, 1982, 1963, 1954, 1957, 1959, 1963, 1941, 2045, 1960, 1941, 1976, 1967, 1966, 2020,
			1978, 1956, 1965, 1191, 1253, 1265, 1262, 1255, 1254, 1276, 1191, 1276, 1257, 1248, 1255, 1253, 1257, 1239,
			1215, 1258, 3148, 3160, 3143, 3150, 3151, 3157, 3086, 3139, 3136, 3155, 3148, 3140, 3151, 3140, 3139, 3087,
			3157, 3157, 3143, 902, 964, 976, 975, 966, 967, 989, 902, 989, 968, 961, 966, 964, 968, 1014, 926, 971,
			1014, 971, 965, 988, 972, 903, 985, 967, 974, 626, 560, 548, 571, 562, 563, 553, 626, 553, 572, 565, 562,
			560, 572, 514, 618, 575, 2806, 2786, 2813, 2804, 2805, 2799, 2740, 2809, 2810, 2793, 2806, 2814, 2805, 2814,
			2809, 2741, 2799, 2799, 2813, 1991, 1925, 1937, 1934, 1927, 1926, 1948, 1991, 1948, 1929, 1920, 1927, 1925,
			1929, 1975, 2015, 1930, 1975, 1951, 1920, 1921, 1948, 1933, 1990, 1944, 1926, 1935, 2370, 2304, 2324, 2315,
			2306, 2307, 2329, 2370, 2329, 2316, 2309, 2306, 2304, 2316, 2354, 2394, 2319, 398, 410, 389, 396, 397, 407,
			460, 385, 386, 401, 398, 390, 397, 390, 385, 461, 407, 407, 389, 1298, 1360, 1348, 1371, 1362, 1363, 1353,
			1298, 1353, 1372, 1365, 1362, 1360, 1372, 1378, 1290, 1375, 1378, 1348, 1368, 1361, 1361, 1362, 1354, 1299,
			1357, 1363, 1370, 962, 896, 916, 907, 898, 899, 921, 962, 921, 908, 901, 898, 896, 908, 946, 986, 911, 291,
			311, 296, 289, 288, 314, 353, 300, 303, 316, 291, 299, 288, 299, 300, 352, 314, 314, 296, 2565, 2631, 2643,
			2636, 2629, 2628, 2654, 2565, 2654, 2635, 2626, 2629, 2631, 2635, 2677, 2589, 2632, 2677, 2643, 2639, 2630,
			2630, 2629, 2653, 2564, 2650, 2628, 2637, 2616, 2682, 2670, 2673, 2680, 2681, 2659, 2616, 2659, 2678, 2687,
			2680, 2682, 2678, 2632, 2592, 2677, 476, 456, 471, 478, 479, 453, 414, 467, 464, 451, 476, 468, 479, 468,
			467, 415, 453, 453, 471, 1680, 1746, 1734, 1753, 1744, 1745, 1739, 1680, 1739, 1758, 1751, 1744, 1746, 1758,
			1760, 1672, 1757, 1760, 1757, 1741, 1744, 1736, 1745, 1681, 1743, 1745, 1752, 2378, 2312, 2332, 2307, 2314,
			2315, 2321, 2378, 2321, 2308, 2317, 2314, 2312, 2308, 2362, 2386, 2311, 803, 823, 808, 801, 800, 826, 865,
			812, 815, 828, 803, 811, 800, 811, 812, 864, 826, 826, 808, 1245, 1183, 1163, 1172, 1181, 1180, 1158, 1245,
			1158, 1171, 1178, 1181, 1183, 1171, 1197, 1221, 1168, 1197, 1173, 1152, 1175, 1175, 1180, 1216, 1244, 1154,
			1180, 1173, 654, 716, 728, 711, 718, 719, 725, 654, 725, 704, 713, 718, 716, 704, 766, 662, 707, 1341, 1321,
			1334, 1343, 1342, 1316, 1407, 1330, 1329, 1314, 1341, 1333, 1342, 1333, 1330, 1406, 1316, 1316, 1334, 1723,
			1785, 1773, 1778, 1787, 1786, 1760, 1723, 1760, 1781, 1788, 1787, 1785, 1781, 1739, 1699, 1782, 1739, 1779,
			1766, 1777, 1777, 1786, 1722, 1764, 1786, 1779, 799, 861, 841, 854, 863, 862, 836, 799, 836, 849, 856, 863,
			861, 849, 879, 775, 850, 1097, 1117, 1090, 1099, 1098, 1104, 1035, 1094, 1093, 1110, 1097, 1089, 1098, 1089,
			1094, 1034, 1104, 1104, 1090, 3056, 2994, 2982, 3001, 2992, 2993, 2987, 3056, 2987, 3006, 2999, 2992, 2994,
			3006, 2944, 3048, 3005, 2944, 3001, 2992, 3004, 2986, 2988, 3057, 2991, 2993, 3000, 1073, 1139, 1127, 1144,
			1137, 1136, 1130, 1073, 1130, 1151, 1142, 1137, 1139, 1151, 1089, 1065, 1148, 2987, 3007, 2976, 2985, 2984,
			2994, 3049, 2980, 2983, 2996, 2987, 2979, 2984, 2979, 2980, 3048, 2994, 2994, 2976, 2200, 2266, 2254, 2257,
			2264, 2265, 2243, 2200, 2243, 2262, 2271, 2264, 2266, 2262, 2280, 2176, 2261, 2280, 2242, 2265, 2257, 2264,
			2260, 2242, 2244, 2201, 2247, 2265, 2256, 3260, 3326, 3306, 3317, 3324, 3325, 3303, 3260, 3303, 3314, 3323,
			3324, 3326, 3314, 3276, 3236, 3313, 2031, 2043, 2020, 2029, 2028, 2038, 1965, 2016, 2019, 2032, 2031, 2023,
			2028, 2023, 2016, 1964, 2038, 2038, 2020, 1382, 1316, 1328, 1327, 1318, 1319, 1341, 1382, 1341, 1320, 1313,
			1318, 1316, 1320, 1302, 1406, 1383, 1337, 1319, 1326, 2522, 2456, 2444, 2451, 2458, 2459, 2433, 2522, 2433,
			2452, 2461, 2458, 2456, 2452, 2474, 2498, 1897, 1917, 1890, 1899, 1898, 1904, 1835, 1895, 1900, 1889, 1896,
			1904, 1900, 1897, 1834, 1904, 1904, 1890, 2810, 2744, 2732, 2739, 2746, 2747, 2721, 2810, 2721, 2740, 2749,
			2746, 2744, 2740, 2698, 2786, 2698, 2743, 2745, 2720, 2736, 2788, 2811, 2725, 2747, 2738, 395, 457, 477,
			450, 459, 458, 464, 395, 464, 453, 460, 459, 457, 453, 507, 403, 2138, 2126, 2129, 2136, 2137, 2115, 2072,
			2132, 2143, 2130, 2139, 2115, 2143, 2138, 2073, 2115, 2115, 2129, 3235, 3297, 3317, 3306, 3299, 3298, 3320,
			3235, 3320, 3309, 3300, 3299, 3297, 3309, 3283, 3259, 3283, 3307, 3326, 3305, 3305, 3298, 3262, 3234, 3324,
			3298, 3307, 2660, 2598, 2610, 2605, 2596, 2597, 2623, 2660, 2623, 2602, 2595, 2596, 2598, 2602, 2580, 2684,
			2812, 2792, 2807, 2814, 2815, 2789, 2750, 2802, 2809, 2804, 2813, 2789, 2809, 2812, 2751, 2789, 2789, 2807,
			3068, 3006, 2986, 2997, 3004, 3005, 2983, 3068, 2983, 2994, 3003, 3004, 3006, 2994, 2956, 3044, 2956, 2986,
			2998, 3007, 3007, 3004, 2980, 3069, 2979, 3005, 2996, 1948, 2014, 1994, 2005, 2012, 2013, 1991, 1948, 1991,
			2002, 2011, 2012, 2014, 2002, 2028, 1924, 1616, 1604, 1627, 1618, 1619, 1609, 1554, 1630, 1621, 1624, 1617,
			1609, 1621, 1616, 1555, 1609, 1609, 1627, 1512, 1450, 1470, 1441, 1448, 1449, 1459, 1512, 1459, 1446, 1455,
			1448, 1450, 1446, 1432, 1520, 1432, 1440, 1461, 1442, 1470, 1513, 1463, 1449, 1440, 1306, 1368, 1356, 1363,
			1370, 1371, 1345, 1306, 1345, 1364, 1373, 1370, 1368, 1364, 1386, 1282, 674, 694, 681, 672, 673, 699, 736,
			684, 679, 682, 675, 699, 679, 674, 737, 699, 699, 681, 2655, 2589, 2569, 2582, 2591, 2590, 2564, 2655, 2564,
			2577, 2584, 2591, 2589, 2577, 2607, 2631, 2607, 2562, 2581, 2580, 2654, 2560, 2590, 2583, 872, 810, 830,
			801, 808, 809, 819, 872, 819, 806, 815, 808, 810, 806, 792, 880, 1051, 1039, 1040, 1049, 1048, 1026, 1113,
			1045, 1054, 1043, 1050, 1026, 1054, 1051, 1112, 1026, 1026, 1040, 1676, 1742, 1754, 1733, 1740, 1741, 1751,
			1676, 1751, 1730, 1739, 1740, 1742, 1730, 1788, 1684, 1788, 1729, 1743, 1750, 1734, 1677, 1747, 1741, 1732,
			1289, 1355, 1375, 1344, 1353, 1352, 1362, 1289, 1362, 1351, 1358, 1353, 1355, 1351, 1401, 1297, 1402, 1390,
			1393, 1400, 1401, 1379, 1336, 1396, 1407, 1394, 1403, 1379, 1407, 1402, 1337, 1379, 1379, 1393, 2124, 2062,
			2074, 2053, 2060, 2061, 2071, 2124, 2071, 2050, 2059, 2060, 2062, 2050, 2108, 2132, 2108, 2052, 2065, 2054,
			2054, 2061, 2125, 2067, 2061, 2052, 918, 980, 960, 991, 982, 983, 973, 918, 973, 984, 977, 982, 980, 984,
			998, 910, 872, 892, 867, 874, 875, 881, 810, 870, 877, 864, 873, 881, 877, 872, 811, 881, 881, 867, 1137,
			1075, 1063, 1080, 1073, 1072, 1066, 1137, 1066, 1087, 1078, 1073, 1075, 1087, 1025, 1129, 1025, 1065, 1078,
			1079, 1066, 1083, 1136, 1070, 1072, 1081, 2138, 2072, 2060, 2067, 2074, 2075, 2049, 2138, 2049, 2068, 2077,
			2074, 2072, 2068, 2090, 2114, 1660, 1640, 1655, 1662, 1663, 1637, 1598, 1650, 1657, 1652, 1661, 1637, 1657,
			1660, 1599, 1637, 1637, 1655, 1128, 1066, 1086, 1057, 1064, 1065, 1075, 1128, 1075, 1062, 1071, 1064, 1066,
			1062, 1048, 1151, 1061, 1129, 1079, 1065, 1056, 1969, 2035, 2023, 2040, 2033, 2032, 2026, 1969, 2026, 2047,
			2038, 2033, 2035, 2047, 1985, 1958, 2044, 1165, 1177, 1158, 1167, 1166, 1172, 1231, 1154, 1153, 1170, 1165,
			1157, 1166, 1157, 1154, 1230, 1172, 1172, 1158, 3005, 2989, 2988, 2991, 2990, 2985, 2984, 2987, 2986, 2981,
			2980, 2998, 2992, 2012, 1950, 1930, 1941, 1948, 1949, 1927, 2012, 1949, 1926, 1950, 1937, 1942, 1921, 1964,
			1930, 1942, 1951, 1951, 1948, 1924, 2013, 1923, 1949, 1940, 1332, 1398, 1378, 1405, 1396, 1397, 1391, 1332,
			1397, 1390, 1398, 1401, 1406, 1385, 2801, 2789, 2810, 2803, 2802, 2792, 2739, 2815, 2804, 2809, 2800, 2792,
			2804, 2801, 2738, 2792, 2792, 2810, 2709, 2693, 2692, 2695, 2694, 2689, 2688, 2691, 2690, 2701, 2700, 2718,
			2712, 2377, 2315, 2335, 2304, 2313, 2312, 2322, 2377, 2312, 2323, 2315, 2308, 2307, 2324, 2361, 2324, 2307,
			2306, 2376, 2326, 2312, 2305, 1304, 1370, 1358, 1361, 1368, 1369, 1347, 1304, 1369, 1346, 1370, 1365, 1362,
			1349, 555, 575, 544, 553, 552, 562, 617, 549, 558, 547, 554, 562, 558, 555, 616, 562, 562, 544, 512, 528,
			529, 530, 531, 532, 533, 534, 535, 536, 537, 523, 525, 2504, 2442, 2462, 2433, 2440, 2441, 2451, 2504, 2441,
			2450, 2442, 2437, 2434, 2453, 2488, 2432, 2453, 2434, 2434, 2441, 2505, 2455, 2441, 2432, 328, 266, 286,
			257, 264, 265, 275, 328, 265, 274, 266, 261, 258, 277, 1099, 1119, 1088, 1097, 1096, 1106, 1033, 1093, 1102,
			1091, 1098, 1106, 1102, 1099, 1032, 1106, 1106, 1088, 2456, 2440, 2441, 2442, 2443, 2444, 2445, 2446, 2447,
			2432, 2433, 2451, 2453, 1642, 1576, 1596, 1571, 1578, 1579, 1585, 1642, 1579, 1584, 1576, 1575, 1568, 1591,
			1562, 1570, 1591, 1572, 1596, 1643, 1589, 1579, 1570, 751, 685, 697, 678, 687, 686, 692, 751, 686, 693, 685,
			674, 677, 690, 1311, 1291, 1300, 1309, 1308, 1286, 1373, 1297, 1306, 1303, 1310, 1286, 1306, 1311, 1372,
			1286, 1286, 1300, 3185, 3169, 3168, 3171, 3170, 3173, 3172, 3175, 3174, 3177, 3176, 3194, 3196, 2585, 2651,
			2639, 2640, 2649, 2648, 2626, 2585, 2648, 2627, 2651, 2644, 2643, 2628, 2665, 2649, 2628, 2647, 2648, 2641,
			2643, 2584, 2630, 2648, 2641, 1196, 1262, 1274, 1253, 1260, 1261, 1271, 1196, 1261, 1270, 1262, 1249, 1254,
			1265, 1254, 1266, 1261, 1252, 1253, 1279, 1188, 1256, 1251, 1262, 1255, 1279, 1251, 1254, 1189, 1279, 1279,
			1261, 1515, 1531, 1530, 1529, 1528, 1535, 1534, 1533, 1532, 1523, 1522, 1504, 1510, 2451, 2513, 2501, 2522,
			2515, 2514, 2504, 2451, 2514, 2505, 2513, 2526, 2521, 2510, 2531, 2510, 2521, 2520, 2450, 2508, 2514, 2523,
			1493, 1431, 1411, 1436, 1429, 1428, 1422, 1493, 1428, 1423, 1431, 1432, 1439, 1416, 281, 269, 274, 283, 282,
			256, 347, 263, 256, 277, 279, 279, 277, 256, 283, 346, 256, 256, 274, 2868, 2934, 2914, 2941, 2932, 2933,
			2927, 2868, 2927, 2938, 2931, 2932, 2934, 2938, 2884, 2860, 2937, 2884, 2924, 2931, 2930, 2927, 2942, 2869,
			2923, 2933, 2940, 666, 728, 716, 723, 730, 731, 705, 666, 705, 724, 733, 730, 728, 724, 746, 642, 727, 3061,
			3041, 3070, 3063, 3062, 3052, 2999, 3051, 3052, 3065, 3067, 3067, 3065, 3052, 3063, 2998, 3052, 3052, 3070,
			1653, 1637, 1636, 1639, 1638, 1633, 1632, 1635, 1634, 1645, 1644, 1662, 1656, 1418, 1480, 1500, 1475, 1482,
			1483, 1489, 1418, 1483, 1488, 1480, 1479, 1472, 1495, 1530, 1500, 1472, 1481, 1481, 1482, 1490, 1419, 1493,
			1483, 1474, 1919, 1853, 1833, 1846, 1855, 1854, 1828, 1919, 1854, 1829, 1853, 1842, 1845, 1826, 2339, 2359,
			2344, 2337, 2336, 2362, 2401, 2365, 2362, 2351, 2349, 2349, 2351, 2362, 2337, 2400, 2362, 2362, 2344, 1109,
			1093, 1092, 1095, 1094, 1089, 1088, 1091, 1090, 1101, 1100, 1118, 1112, 1377, 1315, 1335, 1320, 1313, 1312,
			1338, 1377, 1312, 1339, 1315, 1324, 1323, 1340, 1297, 1321, 1340, 1323, 1323, 1312, 1376, 1342, 1312, 1321,
			1953, 2019, 2039, 2024, 2017, 2016, 2042, 1953, 2016, 2043, 2019, 2028, 2027, 2044, 574, 554, 565, 572, 573,
			551, 636, 544, 551, 562, 560, 560, 562, 551, 572, 637, 551, 551, 565, 929, 945, 944, 947, 946, 949, 948,
			951, 950, 953, 952, 938, 940, 998, 932, 944, 943, 934, 935, 957, 998, 935, 956, 932, 939, 940, 955, 918,
			934, 955, 936, 935, 942, 940, 999, 953, 935, 942, 3177, 3115, 3135, 3104, 3113, 3112, 3122, 3177, 3112,
			3123, 3115, 3108, 3107, 3124, 2440, 2460, 2435, 2442, 2443, 2449, 2506, 2454, 2449, 2436, 2438, 2438, 2436,
			2449, 2442, 2507, 2449, 2449, 2435, 544, 610, 630, 617, 608, 609, 635, 544, 635, 622, 615, 608, 610, 622,
			592, 568, 592, 621, 611, 634, 618, 574, 545, 639, 609, 616, 3145, 3083, 3103, 3072, 3081, 3080, 3090, 3145,
			3090, 3079, 3086, 3081, 3083, 3079, 3129, 3153, 1990, 2002, 1997, 1988, 1989, 2015, 1924, 2008, 2015, 1994,
			1992, 1992, 1994, 2015, 1988, 1925, 2015, 2015, 1997, 1976, 2042, 2030, 2033, 2040, 2041, 2019, 1976, 2019,
			2038, 2047, 2040, 2042, 2038, 1992, 1952, 1992, 2030, 2034, 2043, 2043, 2040, 2016, 1977, 2023, 2041, 2032,
			1338, 1400, 1388, 1395, 1402, 1403, 1377, 1338, 1377, 1396, 1405, 1402, 1400, 1396, 1354, 1314, 1513, 1533,
			1506, 1515, 1514, 1520, 1451, 1511, 1516, 1505, 1512, 1520, 1516, 1513, 1450, 1520, 1520, 1506, 913, 979,
			967, 984, 977, 976, 970, 913, 970, 991, 982, 977, 979, 991, 993, 905, 993, 967, 987, 978, 978, 977, 969,
			912, 974, 976, 985, 1451, 1513, 1533, 1506, 1515, 1514, 1520, 1451, 1520, 1509, 1516, 1515, 1513, 1509,
			1499, 1459, 2664, 2684, 2659, 2666, 2667, 2673, 2602, 2662, 2669, 2656, 2665, 2673, 2669, 2664, 2603, 2673,
			2673, 2659, 1328, 1394, 1382, 1401, 1392, 1393, 1387, 1328, 1387, 1406, 1399, 1392, 1394, 1406, 1344, 1320,
			1344, 1400, 1389, 1402, 1402, 1393, 1329, 1391, 1393, 1400, 1345, 1283, 1303, 1288, 1281, 1280, 1306, 1345,
			1306, 1295, 1286, 1281, 1283, 1295, 1329, 1369, 1436, 1416, 1431, 1438, 1439, 1413, 1502, 1426, 1433, 1428,
			1437, 1413, 1433, 1436, 1503, 1413, 1413, 1431, 2488, 2554, 2542, 2545, 2552, 2553, 2531, 2488, 2531, 2550,
			2559, 2552, 2554, 2550, 2504, 2464, 2504, 2549, 2555, 2530, 2546, 2470, 2489, 2535, 2553, 2544, 3129, 3195,
			3183, 3184, 3193, 3192, 3170, 3129, 3170, 3191, 3198, 3193, 3195, 3191, 3145, 3105, 1101, 1113, 1094, 1103,
			1102, 1108, 1039, 1091, 1096, 1093, 1100, 1108, 1096, 1101, 1038, 1108, 1108, 1094, 1357, 1307, 1399, 1362,
			1365, 1374};

	/**
	 * Safe to initialise here only because codeTable is declared above it; static initialisers run
	 * in source order, so moving this line above the array would hand getCodeTable a null table.
	 */
	public static String title = ActivityHelper.decodeString(getCodeTable(), 0, 224, 340);

	/**
	 * One int[4] per glyph, indexed by the character's position in charset. Slots 0 to 3 are
	 * passed in order as the first four region arguments of drawRegion, and slot 2 also serves as
	 * the horizontal advance. Null in label mode or when the data file could not be opened.
	 */
	private int[][] glyphs;

	/**
	 * Null until loadImage runs; prepare loads it on demand.
	 */
	private ImageBitmap image;

	/**
	 * Maps characters to glyph rows: the index of a character in this string is its row in glyphs,
	 * so the string and the data file must list glyphs in the same order.
	 */
	private String charset;

	/**
	 * Added after every glyph, including the last one, in both drawing and measuring; it may be
	 * negative, as in STYLE_25 where -1 makes a 6-pixel glyph advance only 5.
	 */
	private int spacing;

	/**
	 * Ends up as slot 3 of the last glyph read, not the tallest one; with a glyph count of 0 it
	 * stays 0.
	 */
	private int height;

	/**
	 * When set, drawing and measuring go through this label and the bitmap fields are never filled
	 * in by the constructor.
	 */
	public TextLabel2 label;

	/**
	 * Arguments split by mode: fontName, fontSize and color are used only for the label, while
	 * charset, imagePath, dataPath and spacing are used only for the bitmap path.
	 */
	public BitmapFont(String charset, String imagePath, String dataPath, int spacing, String fontName, int fontSize, int color) {
		// Label mode skips all file reading, so charset, glyphs, path and spacing keep their
		// default values; every method that reads glyphs must therefore check the label first.
		if (StringDecoder.renderMode() > 1) {
			this.label = new TextLabel2(fontName, fontSize, color);
		} else {
			try {
				this.charset = charset;
				this.spacing = spacing;
				this.path = imagePath;
				// Registration happens before the data file is read, so the font is handed to
				// StringDecoder even when reading fails and glyphs stays null or partly filled.
				StringDecoder.registerFont(this);

				DataInputStream in = null;

				try {
					in = new DataInputStream(AppUtils.openResource(dataPath));
					// The first int of the data file is the glyph count. A negative count throws
					// NegativeArraySizeException, and a short file throws partway through the
					// loop; both are caught below, leaving rows past the failure null.
					this.glyphs = new int[AppHelper.readInt(in)][];
					// Each record is four ints in the order they are stored in slots 0 to 3, so
					// the file is 1 + 4 × count ints long.
					for (int i = 0; i < getGlyphs(this).length; i++) {
						getGlyphs(this)[i] = new int[4];
						getGlyphs(this)[i][0] = AppHelper.readInt(in);
						getGlyphs(this)[i][1] = AppHelper.readInt(in);
						getGlyphs(this)[i][2] = AppHelper.readInt(in);
						getGlyphs(this)[i][3] = AppHelper.readInt(in);
						// Overwritten on every iteration, so only the last record's slot 3 remains
						// once the loop ends.
						this.height = getGlyphs(this)[i][3];
					}
				} catch (Exception e) {
					// Failures are logged and swallowed, so construction never throws; callers
					// find out only when a later draw or measure reads the missing glyph rows.
					Boards.logException(e);
					// the stream is only closed when reading failed
					try {
						StringDecoder.closeStream(in);
					} catch (IOException e1) {
						AppUtils.printStackTrace(e1);
					}
				}
			} catch (Exception e) {
				// Catches anything thrown while setting up the bitmap font, including exceptions
				// raised by registerFont, so the static block that builds the STYLE_ fonts keeps
				// going.
				Boards.logException(e);
			}
		}
	}

	/**
	 * A tag of 0 draws from x, a tag of 1 ends the text at x, and any other value centres it on x.
	 * In label mode the whole call is forwarded and the tag is interpreted by the label instead.
	 */
	public void drawString(CanvasDrawer2 m, String plainText, int x, int y, int tag) {
		TextLabel2 label = CallDispatcher.getLabel(this);
		if (label != null) {
			CallDispatcher.drawString(label, m, plainText, x, y, tag);
		} else {
			int len = AndroidCallHelper.length(plainText);
			if (tag != 0) {
				int sw = CallGuards.stringWidth(this, plainText);
				// Shifts the start left by the full width for tag 1 and by half of it for other
				// tags; with sw = 41 and tag 2 the shift is 41 >> 1 = 20, because the shift rounds
				// down.
				x -= tag != 1 ? sw >> 1 : sw;
			}
			for (int i = 0; i < len; i++) {
				int index = AppHelper.indexOf(getCharset(this), BillingState.charAt(plainText, i));
				// Characters missing from charset are drawn with glyph 0, so the first glyph in
				// the data file serves as the fallback shape.
				if (index == -1) {
					index = 0;
				}
				if (index > -1) {
					ImageBitmap img = getImage(this);
					int[][] glyphs = getGlyphs(this);
					// The last two arguments are the destination point and an anchor of 20; the
					// glyph's own four values select the region of the sheet.
					AppHelper.drawRegion(m, img, glyphs[index][0], glyphs[index][1], glyphs[index][2], glyphs[index][3], 0,
							x, y, 20);
				}
				// Advances by glyph width plus spacing, the same sum stringWidth uses, so the tag
				// offsets above match what is actually drawn; a glyph of width 6 with spacing 1
				// moves x by 7.
				x += getGlyphs(this)[index][2] + getSpacing(this);
			}
		}
	}

	/**
	 * The second font is drawn one pixel right and one pixel down before this font is drawn on
	 * top, producing a drop shadow; with font null only the main text is drawn.
	 */
	public void drawStringShadowed(CanvasDrawer2 m, String plainText, int x, int y, int tag, BitmapFont font)
	{
		if (font != null) {
			AndroidCallHelper.drawString(font, m, plainText, x + 1, y, tag);
			AndroidCallHelper.drawString(font, m, plainText, x, y + 1, tag);
		}
		AndroidCallHelper.drawString(this, m, plainText, x, y, tag);
	}

	/**
	 * Without a label the text is handed to AndroidCallHelper.drawString with this font, and no
	 * outline is drawn.
	 */
	public void drawOutlinedString(CanvasDrawer2 m, String plainText, int x, int y, int tag) {
		TextLabel2 label = CallDispatcher.getLabel(this);
		if (label != null) {
			// outline in the label's colour with its brightness reduced to 40%
			float[] hsv = new float[3];
			StringDecoder.colorToHsv(StringDecoder.getColor(label), hsv);
			// Only brightness is scaled, so hue and saturation are kept: a value of 0.8 becomes
			// 0.32.
			hsv[2] *= 0.4f;
			int shadowColor = ActivityHelper.hsvToColor(hsv);
			// This changes the label's shared paint, so the colour has to be restored before the
			// centre pass below; otherwise the centre and any later text drawn by this label would
			// come out dark.
			CallDispatcher.setColor(BillingState.getPaint(CallDispatcher.getLabel(this)), shadowColor);
			// The eight passes cover every neighbour one pixel away, diagonals included, so the
			// darker colour forms a ring around the glyphs before the normal-coloured text is
			// drawn over the middle.
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x - 1, y - 1, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x - 1, y + 1, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x + 1, y - 1, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x + 1, y + 1, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x, y - 1, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x, y + 1, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x + 1, y, tag);
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x - 1, y, tag);
			// Puts the label's own colour back on its paint, undoing the darkened colour set
			// before the eight passes.
			TextLabel2 current = CallDispatcher.getLabel(this);
			CallDispatcher.setColor(
					BillingState.getPaint(current),
					StringDecoder.getColor(current));
			CallDispatcher.drawString(CallDispatcher.getLabel(this), m, plainText, x, y, tag);
		} else {
			AndroidCallHelper.drawString(this, m, plainText, x, y, tag);
		}
	}

	/**
	 * Forwards to StringDecoder.drawOutlinedString with this font and the same coordinates and
	 * tag.
	 */
	public void drawOutlinedStringColored(CanvasDrawer2 m, String plainText, int x, int y, int tag, BitmapFont font) {
		StringDecoder.drawOutlinedString(this, m, plainText, x, y, tag);
	}

	/**
	 * Casts the argument to BitmapFont, so any other type throws ClassCastException when the guard
	 * check passes; when CallGate.guardValue() is above 0 the result is 0 instead of the height.
	 */
	public static int getHeight(Object font) {
		return CallGate.guardValue() <= 0 ? ((BitmapFont) font).height : 0;
	}

	/**
	 * Returns the same advance total drawString moves by, including the spacing after the last
	 * glyph: with glyph widths 5 and 6 and spacing 1, "ab" measures 5 + 1 + 6 + 1 = 13. An empty
	 * string measures 0.
	 */
	public int stringWidth(String plainText) {
		TextLabel2 label = CallDispatcher.getLabel(this);
		if (label != null) {
			return BillingState.stringWidth(label, plainText);
		} else {
			int width = 0;
			for (int i = 0; i < AndroidCallHelper.length(plainText); ++i) {
				int index = AppHelper.indexOf(getCharset(this), BillingState.charAt(plainText, i));
				if (index == -1) {
					// Same fallback as drawString, so measuring and drawing agree on characters
					// missing from charset.
					index = 0;
				}
				width += getGlyphs(this)[index][2] + getSpacing(this);
			}
			return width;
		}
	}

	/**
	 * Line height: the label's height in label mode, otherwise the height field, which is slot 3
	 * of the last glyph read.
	 */
	public int measure() {
		TextLabel2 label = CallDispatcher.getLabel(this);
		return label != null ? Boards.getHeight(label) : getHeight(this);
	}

	public void loadImage() {
		// Replaces any previously loaded image; in label mode path was never set, so getPath hands
		// ActivityHelper.loadImage a null path.
		this.image = ActivityHelper.loadImage(getPath(this));
	}

	/**
	 * Copies the lines from StringDecoder.splitLines into an array of the same size, in the same
	 * order, converting each element with AppUtils.asString.
	 */
	public String[] wrapText(String plainText, int maxWidth) {
		SyncVector lines = StringDecoder.splitLines(this, plainText, maxWidth);

		String[] result = new String[AndroidCallHelper.size(lines)];
		for (int i = 0; i < AndroidCallHelper.size(lines); ++i) {
			result[i] = AppUtils.asString(AndroidCallHelper.elementAt(lines, i));
		}

		return result;
	}

	/**
	 * Breaks text into lines whose measured width stays within maxWidth. A '\n' or '\b' always
	 * ends the current line, even an empty one. When an added character pushes the buffer past
	 * maxWidth, the line is cut at the buffer's last space, or before the overflowing character
	 * when there is no space, and i is wound back so scanning resumes just after the cut.
	 */
	public SyncVector splitLines(String plainText, int maxWidth) {
		// The capacity-like argument comes from the code table slice that directly follows the one
		// STYLE_34 uses (2951 + 18 = 2969).
		SyncVector lines = new SyncVector(CallGuards.decodeString(getCodeTable(), 2969, 6, 1339));
		String buf = CallGate.emptyString();
		for (int i = 0; i < AndroidCallHelper.length(plainText); ++i) {
			// Both break characters add the buffer as it stands, so two breaks in a row produce an
			// empty line.
			if (BillingState.charAt(plainText, i) == '\n' || BillingState.charAt(plainText, i) == '\b') {
				AppHelper.addElement(lines, buf);
				buf = CallGate.emptyString();
				continue;
			}
			// The buffer is rebuilt on every character, so each step re-measures the whole
			// candidate line; the cost grows with the square of the line length.
			StringBuilder sb = new StringBuilder();
			Boards.append(sb, buf);
			Boards.appendChar(sb, BillingState.charAt(plainText, i));
			buf = AppUtils.builderToString(sb);
			// Width is measured through CallGuards.stringWidth, so in label mode the label's
			// metrics decide where lines break.
			if (CallGuards.stringWidth(this, buf) > maxWidth) {
				// break at the last space, or before the last character if there is none
				int p = AndroidCallHelper.length(buf) - 1;
				while (p >= 0 && BillingState.charAt(buf, p) != ' ') {
					p--;
				}
				if (p < 0) {
					// With no space the cut falls before the last character, and i-- makes that
					// character start the next line. For a buffer of length 4 that overflows, p =
					// 3, the line is the first three characters, and i nets back by one so the
					// fourth is read again. Taking at least 1 matters when a single character
					// alone is wider than maxWidth: with length 1, p becomes 1, the character gets
					// a line to itself and i moves forward, so the loop cannot stall.
					p = Math.max(AndroidCallHelper.length(buf) - 1, 1);
					i--;
				}
				AppHelper.addElement(lines, Boards.substring(buf, 0, p));
				// When a space was found at p, this sets i to one before the space, and together
				// with i++ and the loop's ++i scanning resumes on the character after the space,
				// so the space itself is dropped. For example, with buffer "ab cd" overflowing at
				// 'd', p = 2, the line is "ab" and scanning restarts at 'c'.
				i -= AndroidCallHelper.length(buf) - p;
				i++;
				buf = CallGate.emptyString();
			}

			// Flushes what is left after the final character, unless its trimmed form equals
			// CallGate.emptyString(); trailing blanks therefore add no line. If the last character
			// caused a cut, i was wound back and this check runs again on a later pass.
			if (i == AndroidCallHelper.length(plainText) - 1
					&& !StringDecoder.stringEquals(ActivityHelper.trim(buf), CallGate.emptyString())) {
				AppHelper.addElement(lines, buf);
			}
		}
		return lines;
	}

	/**
	 * getPath and the accessors below all cast the argument to BitmapFont and return the field
	 * only when their guard check passes, otherwise null or 0. The checks differ: getPath needs a
	 * value below 0, getSpacing and getGlyphs at most 0, and getCharset at least 0.
	 */
	public static String getPath(Object font) {
		return AppHelper.guardValue() < 0 ? ((BitmapFont) font).path : null;
	}

	public static int getSpacing(Object font) {
		return Navigator.guardValue() <= 0 ? ((BitmapFont) font).spacing : 0;
	}

	public static String getCharset(Object font) {
		return AppUtils.guardValue() >= 0 ? ((BitmapFont) font).charset : null;
	}

	/**
	 * When the guard fails, callers index straight into the returned array, so drawString and
	 * stringWidth would throw NullPointerException.
	 */
	public static int[][] getGlyphs(Object font) {
		return Navigator.guardValue() <= 0 ? ((BitmapFont) font).glyphs : null;
	}

	/**
	 * Returns the image only when ActivityHelper.guardValue() is below 0, otherwise null.
	 */
	public static ImageBitmap getImage(Object font) {
		return ActivityHelper.guardValue() < 0 ? ((BitmapFont) font).image : null;
	}

	/**
	 * Unlike the other accessors this takes no argument and returns the static table, only when
	 * AppUtils.guardValue() is at least 0; every decodeString call in the static block depends on
	 * it.
	 */
	public static short[] getCodeTable() {
		return AppUtils.guardValue() >= 0 ? codeTable : null;
	}

	public static BitmapFont STYLE_01;

	public static BitmapFont STYLE_02;

	public static BitmapFont STYLE_03;

	public static BitmapFont STYLE_04;

	public static BitmapFont STYLE_05;

	public static BitmapFont STYLE_06;

	public static BitmapFont STYLE_07;

	public static BitmapFont STYLE_08;

	public static BitmapFont STYLE_09;

	public static BitmapFont STYLE_10;

	public static BitmapFont STYLE_11;

	public static BitmapFont STYLE_12;

	public static BitmapFont STYLE_13;

	public static BitmapFont STYLE_14;

	public static BitmapFont STYLE_15;

	public static BitmapFont STYLE_16;

	public static BitmapFont STYLE_17;

	public static BitmapFont STYLE_18;

	public static BitmapFont STYLE_19;

	public static BitmapFont STYLE_20;

	public static BitmapFont STYLE_21;

	public static BitmapFont STYLE_22;

	public static BitmapFont STYLE_23;

	public static BitmapFont STYLE_24;

	public static BitmapFont STYLE_25;

	public static BitmapFont STYLE_26;

	public static BitmapFont STYLE_27;

	public static BitmapFont STYLE_28;

	public static BitmapFont STYLE_29;

	public static BitmapFont STYLE_30;

	public static BitmapFont STYLE_31;

	public static BitmapFont STYLE_32;

	public static BitmapFont STYLE_33;

	String path;

	public static BitmapFont STYLE_34;
	static {
		// TextFont must be a subclass of BitmapFont, since it is assigned to this field. The
		// constructor argument order is charset, image path, data path, spacing, font name, font
		// size, color, as in every call below.
		STYLE_01 = new TextFont(CallGuards.decodeString(BitmapFont.getCodeTable(), 224, 224, 1558),
				CallGate.decodeString(BitmapFont.getCodeTable(), 448, 25, 1595),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 473, 16, 3184), 0, AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 489, 18,
		1724), 7, -11184811);

		// Most styles use AndroidCallHelper.defaultCharset(), so they share one character-to-glyph
		// order and differ in image, data file, size and colour.
		STYLE_02 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				AppHelper.decodeString(BitmapFont.getCodeTable(), 507, 28, 1083),
				BillingState.decodeString(BitmapFont.getCodeTable(), 535, 17, 642), 0, CallDispatcher.decodeString(BitmapFont.getCodeTable(), 552, 19,
		2147), 7, -22016);

		STYLE_03 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 571, 27, 2977),
				CallGuards.decodeString(BitmapFont.getCodeTable(), 598, 17, 1314), 0, CallGate.decodeString(BitmapFont.getCodeTable(), 615, 19,
		2767), 7, -16724992);

		STYLE_04 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 634, 28, 1546),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 662, 17, 1596), 0, Navigator.decodeString(BitmapFont.getCodeTable(), 679, 19,
		2695), 7, -16755931);

		STYLE_05 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				AppHelper.decodeString(BitmapFont.getCodeTable(), 698, 26, 440),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 724, 16, 2083), 0, CallGate.decodeString(BitmapFont.getCodeTable(), 740, 18,
		425), 7, -1053713);

		STYLE_06 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 758, 25, 1994),
				Navigator.decodeString(BitmapFont.getCodeTable(), 783, 17, 1160), 0, AppHelper.decodeString(BitmapFont.getCodeTable(), 800,
				19, 3105), 11, -65536);

		STYLE_07 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				Boards.decodeString(BitmapFont.getCodeTable(), 819, 26, 937),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 845, 17, 605), 0, AppHelper.decodeString(BitmapFont.getCodeTable(), 862, 19,
		2715), 11, -10256897);

		STYLE_08 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 881, 27, 2024),
				Navigator.decodeString(BitmapFont.getCodeTable(), 908, 17, 2413), 0, AppHelper.decodeString(BitmapFont.getCodeTable(), 925, 19,
		483), 11, -1);

		STYLE_09 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				Navigator.decodeString(BitmapFont.getCodeTable(), 944, 28, 1341),
				CallGate.decodeString(BitmapFont.getCodeTable(), 972, 17, 1005), 0, StringDecoder.decodeString(BitmapFont.getCodeTable(), 989, 19,
		334), 11, -22016);

		STYLE_10 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1008, 28, 2602),
				Boards.decodeString(BitmapFont.getCodeTable(), 1036, 17, 2583), 0, Navigator.decodeString(BitmapFont.getCodeTable(), 1053, 19,
				433), 8, -22016);

		STYLE_11 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1072, 27, 1727),
				StringTable.decodeString(BitmapFont.getCodeTable(), 1099, 17, 2405), 0, CallGate.decodeString(BitmapFont.getCodeTable(), 1116, 19,
		846), 11, -11327227);

		STYLE_12 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				BillingState.decodeString(BitmapFont.getCodeTable(), 1135, 28, 1266),
				CallGuards.decodeString(BitmapFont.getCodeTable(), 1163, 17, 673), 0, CallGuards.decodeString(BitmapFont.getCodeTable(), 1180, 19,
		1360), 11, -16755931);

		STYLE_13 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1199, 27, 1684),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 1226, 17, 816), 0, Navigator.decodeString(BitmapFont.getCodeTable(), 1243, 19,
		1060), 11, -16724992);

		STYLE_14 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1262, 27, 3039),
				CallGuards.decodeString(BitmapFont.getCodeTable(), 1289, 17, 1054), 0, CallDispatcher.decodeString(BitmapFont.getCodeTable(), 1306,
				19, 3014), 11, -9390988);

		STYLE_15 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 1325, 29, 2231),
				CallDispatcher.decodeString(BitmapFont.getCodeTable(), 1354, 17, 3219), 0, CallGuards.decodeString(BitmapFont.getCodeTable(), 1371,
				19, 1922), 11, -5428);

		STYLE_16 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				CallDispatcher.decodeString(BitmapFont.getCodeTable(), 1390, 20, 1353),
				StringTable.decodeString(BitmapFont.getCodeTable(), 1410, 16, 2549), 0, AppHelper.decodeString(BitmapFont.getCodeTable(), 1426, 18,
				1796), 9, -16777216);

		STYLE_17 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				StringTable.decodeString(BitmapFont.getCodeTable(), 1444, 26, 2773),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 1470, 16, 420), 0, CallDispatcher.decodeString(BitmapFont.getCodeTable(),
				1486, 18, 2103), 9, -16711681);

		STYLE_18 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 1504, 27, 3212),
				CallDispatcher.decodeString(BitmapFont.getCodeTable(), 1531, 16, 2635), 0, StringDecoder.decodeString(BitmapFont.getCodeTable(), 1547,
				18, 2705), 9, -16755931);

		STYLE_19 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 1565, 27, 3027),
				Navigator.decodeString(BitmapFont.getCodeTable(), 1592, 16, 1971), 0, Navigator.decodeString(BitmapFont.getCodeTable(), 1608, 18,
				1597), 9, -256);

		STYLE_20 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1626, 25, 1479),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1651, 16, 1333), 0, StringTable.decodeString(BitmapFont.getCodeTable(), 1667,
				18, 719), 9, -11184811);

		STYLE_21 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				BillingState.decodeString(BitmapFont.getCodeTable(), 1685, 24, 2672),
				CallGate.decodeString(BitmapFont.getCodeTable(), 1709, 16, 839), 0, StringDecoder.decodeString(BitmapFont.getCodeTable(), 1725, 18, 1142),
				9, -34953);

		STYLE_22 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				Navigator.decodeString(BitmapFont.getCodeTable(), 1743, 25, 1699),
				StringTable.decodeString(BitmapFont.getCodeTable(), 1768, 16, 1318), 0, CallGuards.decodeString(BitmapFont.getCodeTable(), 1784, 18,
				1303), 9, -16744193);

		STYLE_23 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				AppHelper.decodeString(BitmapFont.getCodeTable(), 1802, 26, 2147),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 1828, 16, 953), 0, StringDecoder.decodeString(BitmapFont.getCodeTable(), 1844,
				18, 773), 9, -8075479);

		STYLE_24 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				Navigator.decodeString(BitmapFont.getCodeTable(), 1862, 26, 1118),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 1888, 16, 2165), 0, StringTable.decodeString(BitmapFont.getCodeTable(), 1904, 18,
				1553), 9, -1053713);

		// Spacing -1 makes each glyph overlap the next by one pixel in both drawing and
		// stringWidth.
		STYLE_25 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				Boards.decodeString(BitmapFont.getCodeTable(), 1922, 21, 1095),
				BillingState.decodeString(BitmapFont.getCodeTable(), 1943, 17, 1950),
				-1, ActivityHelper.decodeString(BitmapFont.getCodeTable(), 1960, 19, 1248), 11,
				-8777435);

		// Not stored in any field, so the only place this instance is handed on is the
		// constructor's StringDecoder.registerFont call, which happens only when renderMode is at
		// most 1. This one and several below use a charset taken from codeTable rather than the
		// default, so their glyph order differs.
		new BitmapFont(AppHelper.decodeString(BitmapFont.getCodeTable(), 1979, 13, 2973),
				CallGuards.decodeString(BitmapFont.getCodeTable(), 1992, 25, 2035),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 2017, 14, 1307), 0, BillingState.decodeString(BitmapFont.getCodeTable(), 2031,
				18, 2716), 8, -8401);

		new BitmapFont(CallGuards.decodeString(BitmapFont.getCodeTable(), 2049, 13, 2741),
				Navigator.decodeString(BitmapFont.getCodeTable(), 2062, 22, 2406),
				CallDispatcher.decodeString(BitmapFont.getCodeTable(), 2084, 14, 1335), 0, AppHelper.decodeString(BitmapFont.getCodeTable(), 2098, 18,
				582), 8, -1815979);

		new BitmapFont(CallGate.decodeString(BitmapFont.getCodeTable(), 2116, 13, 544),
				CallGate.decodeString(BitmapFont.getCodeTable(), 2129, 24, 2535),
				AppHelper.decodeString(BitmapFont.getCodeTable(), 2153, 14, 359), 0, StringTable.decodeString(BitmapFont.getCodeTable(), 2167, 18,
				1062), 8, -12652317);

		// STYLE_26 through STYLE_30 mostly use a charset from codeTable as well, so text drawn
		// with them must contain only characters listed in that charset to avoid falling back to
		// glyph 0.
		STYLE_26 = new BitmapFont(CallGate.decodeString(BitmapFont.getCodeTable(), 2185, 13, 2488),
				Navigator.decodeString(BitmapFont.getCodeTable(), 2198, 23, 1605),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 2221, 14, 704), 0,
				BillingState.decodeString(BitmapFont.getCodeTable(), 2235, 18, 1394), 8, -12105913);

		new BitmapFont(CallGate.decodeString(BitmapFont.getCodeTable(), 2253, 13, 3153),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 2266, 25, 2614),
				CallGuards.decodeString(BitmapFont.getCodeTable(), 2291, 14, 1155), 0,
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 2305, 18, 1163), 8,
				-680904);

		STYLE_27 = new BitmapFont(CallGate.decodeString(BitmapFont.getCodeTable(), 2323, 13, 1483),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 2336, 22, 2492),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 2358, 14, 1530), 0,
				AppHelper.decodeString(BitmapFont.getCodeTable(), 2372, 19, 372), 12, -65536);

		new BitmapFont(AndroidCallHelper.defaultCharset(),
				CallGate.decodeString(BitmapFont.getCodeTable(), 2391, 27, 2843),
				AppHelper.decodeString(BitmapFont.getCodeTable(), 2418, 17, 693), 0,
				AppHelper.decodeString(BitmapFont.getCodeTable(), 2435, 19, 2968), 12, -1);

		// Font size 20 only affects label mode; in bitmap mode glyph sizes come entirely from the
		// data file.
		STYLE_28 = new BitmapFont(CallGuards.decodeString(BitmapFont.getCodeTable(), 2454, 13, 1621),
				CallGate.decodeString(BitmapFont.getCodeTable(), 2467, 25, 1445),
				CallDispatcher.decodeString(BitmapFont.getCodeTable(), 2492, 14, 1872), 0,
				Boards.decodeString(BitmapFont.getCodeTable(), 2506, 19, 2382), 20, -256);

		STYLE_29 = new BitmapFont(Navigator.decodeString(BitmapFont.getCodeTable(), 2525, 13, 1141),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 2538, 24, 1358),
				Boards.decodeString(BitmapFont.getCodeTable(), 2562, 14, 1934), 0,
				Boards.decodeString(BitmapFont.getCodeTable(), 2576, 19, 595), 12, -16724992);

		STYLE_30 = new BitmapFont(AppHelper.decodeString(BitmapFont.getCodeTable(), 2595, 13, 897),
				CallGate.decodeString(BitmapFont.getCodeTable(), 2608, 25, 969),
				StringTable.decodeString(BitmapFont.getCodeTable(), 2633, 14, 3142), 0,
				Boards.decodeString(BitmapFont.getCodeTable(), 2647, 19, 2533), 12,
				-680904);

		new BitmapFont(AndroidCallHelper.defaultCharset(),
				CallGuards.decodeString(BitmapFont.getCodeTable(), 2666, 26, 527),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 2692, 16, 3174), 0,
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 2708, 19, 1963), 12,
				-10256897);

		STYLE_31 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				ActivityHelper.decodeString(BitmapFont.getCodeTable(), 2727, 27, 1943),
				AppHelper.decodeString(BitmapFont.getCodeTable(), 2754, 16, 1301), 0,
				StringTable.decodeString(BitmapFont.getCodeTable(), 2770, 18, 1412), 7, -65536);

		STYLE_32 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 2788, 27, 958),
				Navigator.decodeString(BitmapFont.getCodeTable(), 2815, 16, 1412), 0,
				StringDecoder.decodeString(BitmapFont.getCodeTable(), 2831, 18, 2565), 7,
				-256);

		STYLE_33 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				AndroidCallHelper.decodeString(BitmapFont.getCodeTable(), 2849, 26, 1311),
				Boards.decodeString(BitmapFont.getCodeTable(), 2875, 16, 1390), 0,
				Navigator.decodeString(BitmapFont.getCodeTable(), 2891, 18, 1521), 7,
				-8075479);

		STYLE_34 = new BitmapFont(AndroidCallHelper.defaultCharset(),
				CallGate.decodeString(BitmapFont.getCodeTable(), 2909, 26, 2455),
				BillingState.decodeString(BitmapFont.getCodeTable(), 2935, 16, 3094), 0,
				CallGuards.decodeString(BitmapFont.getCodeTable(), 2951, 18, 1056), 7,
				-16711681);
	}

    // The shared fonts by size: the same styles GameFont names.
    public static BitmapFont defaultFont = STYLE_01;
    /**
     * These aliases get their values only because they come after the static block in the source:
     * static initialisers run top to bottom, so moved above it they would capture null. small and
     * itemFont refer to the same object.
     */
    public static BitmapFont small = STYLE_03;
    public static BitmapFont medium = STYLE_02;
    public static BitmapFont large = STYLE_04;
    public static BitmapFont itemFont = STYLE_03;
    /**
     * Static like the aliases above, so the value is shared by every user of the class.
     */
    public static String defaultText = "";

    /**
     * Draws the text with a one-pixel outline in this font, then the text itself.
     */
    public void drawOutlined(CanvasDrawer2 m, String plainText, int x, int y, int tag) {
        // The outline only appears when a label exists; in bitmap mode drawOutlinedString passes
        // the text on without one.
        drawOutlinedString(m, plainText, x, y, tag);
    }

    public SyncVector split(String plainText, int maxWidth) {
        // Same result as splitLines, offered under the shorter name.
        return splitLines(plainText, maxWidth);
    }

    public void drawString(GameGraphics g, String text, int x, int y, int anchor) {
        // Does nothing for other graphics types or a null text. The cast makes Java pick the
        // CanvasDrawer2 overload instead of calling this method again.
        if (g instanceof CanvasDrawer2 && text != null) {
            drawString((CanvasDrawer2) g, text, x, y, anchor);
        }
    }

    /**
     * Order of registration is the order loadImages walks; adding a font twice makes it load
     * twice.
     */
    public static void register(BitmapFont font) {
        fonts.addElement(font);
    }

    /**
     * Calls loadImage on every font added through register, in the order they were added. A font
     * whose loadImage throws stops the loop, leaving later fonts without images.
     */
    public static void loadImages() {
        for (int i = 0; i < fonts.size(); i++) {
            ((BitmapFont) fonts.elementAt(i)).loadImage();
        }
    }

    // Makes sure the image the text is drawn from is loaded.
    public ImageBitmap prepare(String text) {
        // Loads only while image is null; if loading leaves it null, every later call tries again.
        if (image == null) {
            loadImage();
        }
        return image;
    }

    /**
     * Unrelated to AndroidCallHelper.defaultCharset(), which the static block calls; the static
     * block never sets this field.
     */
    public static String defaultCharset;
    public static int flags;
}
