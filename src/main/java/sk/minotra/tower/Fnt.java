/*
 * Keeps three fixed character lists and, for six screen-width groups, twelve pairs of tables. Each
 * pair gives a start offset and a width for each of 101 entries, and each group has two pairs: the
 * plain x/w pair and the x2/w2 pair. The static initializer fills every per-resolution table when
 * the class is initialized, so all of them exist before any static method here runs.
 * initFontParams then points the four active fields at one group's tables, and those fields stay
 * null until it has been called. Entry i of every offset or width table lines up with entry i of
 * charset_txt, and each offset table is a running sum of the widths before it.
 */
package sk.minotra.tower;

/**
 * Holds only static state and one package-private static method, so the selected tables are shared
 * by every piece of code that reads these fields. Calling initFontParams a second time simply
 * repoints all four active fields at another group.
 */
public class Fnt
{
	/**
	 * Ordered list of 74 characters: capital letters, accented capitals, ß and Ð, ten digits and
	 * eight punctuation marks. It is public and mutable and is never read inside this class. Any
	 * code that depends on a character's position here sees every later character move by one if
	 * an entry is inserted. The non-ASCII literals only come out as written if javac reads the
	 * source with the matching file encoding.
	 */
	public static char[] charSet_big_font =
	{
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
		'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
		'U', 'V', 'W', 'X', 'Y', 'Z', 'Á', 'À', 'Å', 'Ä',
		'Â', 'Ã', 'Ç', 'É', 'È', 'Ë', 'Ê', 'Í', 'Ì', 'Ï',
		'Î', 'Ñ', 'Ó', 'Ò', 'Ö', 'Ô', 'Õ', 'Ù', 'Ú', 'Ü',
		'Û', 'Ý', 'Š', 'Ž',
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
		'ß', 'Ð',
		'.', ',', '!', '?', '&', '¿', '-', '/'
	};

	/**
	 * Ordered list of 72 characters. It differs from the big list by adding Æ, Œ and Č, by placing
	 * Ä before Å, and by ending with period, comma and a space instead of the eight punctuation
	 * marks. Because of these differences, the same character can sit at a different index here
	 * than in charSet_big_font.
	 */
	public static char[] charSet_medium_font =
	{
		'A', 'Æ', 'B', 'C', 'Œ', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
		'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
		'U', 'V', 'W', 'X', 'Y', 'Z', 'Á', 'À', 'Ä', 'Å',
		'Â', 'Ã', 'Ç', 'Č', 'É', 'È', 'Ë', 'Ê', 'Í', 'Ì',
		'Ï', 'Î', 'Ñ', 'Ó', 'Ò', 'Ö', 'Ô', 'Õ', 'Ù', 'Ú',
		'Ü', 'Û', 'Ý', 'Š', 'Ž',
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
		'ß', 'Ð',
		'.', ',', ' '
	};

	/**
	 * Ordered list of 77 characters. Its first 69 entries (letters, digits, ß, Ð) match
	 * charSet_medium_font in the same order, and it then ends with the same eight punctuation
	 * marks as charSet_big_font, so the two smaller lists only diverge after position 68.
	 */
	public static char[] charSet_small_font =
	{
		'A', 'Æ', 'B', 'C', 'Œ', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
		'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
		'U', 'V', 'W', 'X', 'Y', 'Z', 'Á', 'À', 'Ä', 'Å',
		'Â', 'Ã', 'Ç', 'Č', 'É', 'È', 'Ë', 'Ê', 'Í', 'Ì',
		'Ï', 'Î', 'Ñ', 'Ó', 'Ò', 'Ö', 'Ô', 'Õ', 'Ù', 'Ú',
		'Ü', 'Û', 'Ý', 'Š', 'Ž',
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
		'ß', 'Ð',
		'.', ',', '!', '?', '&', '¿', '-', '/'
	};

	/**
	 * Holds 101 numeric codes, one per index of every offset and width table below, so entry i
	 * here belongs with offset i and width i. Several values exceed 255 and the largest is 8260,
	 * so the elements need short: a byte would overflow above 127, and short still has room up to
	 * 32767. Adding or removing a value here without changing all twenty-four tables misaligns
	 * every later index.
	 */
	public static short[] charset_txt =
	{
		65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
		75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
		85, 86, 87, 88, 89, 90, 195, 193, 192, 194,
		196, 199, 268, 270, 202, 203, 201, 200, 207, 205,
		204, 317, 209, 327, 212, 213, 214, 211, 210, 220,
		218, 217, 344, 352, 346, 356, 221, 381,
		36, 35, 42, 64, 92, 91, 40, 123, 125, 41,
		93, 124, 8212, 247,
		37, 60, 62, 43, 45, 61, 59, 44, 46, 58,
		34, 39, 33, 63, 48, 49, 50, 51, 52, 53,
		54, 55, 56, 57, 272, 8260, 161, 191,
		32
	};

	/**
	 * Holds the same 101 values in the same order as charset_txt, but it is a separate array
	 * object, so writing an element in one leaves the other unchanged.
	 */
	public static short[] charset_txt2 =
	{
		65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
		75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
		85, 86, 87, 88, 89, 90, 195, 193, 192, 194,
		196, 199, 268, 270, 202, 203, 201, 200, 207, 205,
		204, 317, 209, 327, 212, 213, 214, 211, 210, 220,
		218, 217, 344, 352, 346, 356, 221, 381,
		36, 35, 42, 64, 92, 91, 40, 123, 125, 41,
		93, 124, 8212, 247,
		37, 60, 62, 43, 45, 61, 59, 44, 46, 58,
		34, 39, 33, 63, 48, 49, 50, 51, 52, 53,
		54, 55, 56, 57, 272, 8260, 161, 191,
		32
	};

	/**
	 * Active offsets of the second family. This field is null until initFontParams assigns it, and
	 * afterwards it refers to the very same array as one of the char_txt_x2_* tables.
	 */
	public static short[] char_txt_x2 = null;
	/**
	 * Active widths of the second family. It is set alongside char_txt_x2 in every branch of
	 * initFontParams, so the two always come from the same resolution group.
	 */
	public static byte[] char_txt_w2 = null;
	/**
	 * Active offsets of the plain family. This field is null until initFontParams runs, and after
	 * that it aliases one char_txt_x_* table rather than holding a copy of it.
	 */
	public static short[] char_txt_x = null;
	/**
	 * Active widths paired with char_txt_x. Index i here is the width of the entry that starts at
	 * char_txt_x[i].
	 */
	public static byte[] char_txt_w = null;

	/**
	 * These are the per-resolution tables, all filled by the static initializer. The suffix names
	 * the group that initFontParams maps to, not always the exact screen width: widths 1280 and
	 * 1200 also take the _1080 tables, and width 600 takes the _480 tables.
	 */
	public static short[] char_txt_x2_240 = null;
	public static byte[] char_txt_w2_240     = null;
	public static short[] char_txt_x2_320 = null;
	public static byte[] char_txt_w2_320     = null;
	public static short[] char_txt_x2_360 = null;
	public static byte[] char_txt_w2_360     = null;
	public static short[] char_txt_x2_480 = null;
	public static byte[] char_txt_w2_480     = null;
	public static short[] char_txt_x2_720 = null;
	public static byte[] char_txt_w2_720     = null;
	public static short[] char_txt_x2_1080 = null;
	public static byte[] char_txt_w2_1080     = null;
	/**
	 * The plain family begins here. Each of its offset tables holds 101 shorts and each width
	 * table holds 101 bytes.
	 */
	public static short[] char_txt_x_240 = null;
	public static byte[] char_txt_w_240     = null;
	public static short[] char_txt_x_320 = null;
	public static byte[] char_txt_w_320     = null;
	public static short[] char_txt_x_360 = null;
	public static byte[] char_txt_w_360     = null;
	public static short[] char_txt_x_480 = null;
	public static byte[] char_txt_w_480     = null;
	public static short[] char_txt_x_720 = null;
	public static byte[] char_txt_w_720     = null;
	public static short[] char_txt_x_1080 = null;
	public static byte[] char_txt_w_1080     = null;

	/**
	 * Runs once when the class is initialized, so it completes before initFontParams can execute,
	 * and it builds all twelve tables in order. Each offset table is created as new short[101]
	 * with only indices 1 to 100 assigned, which leaves index 0 at Java's default of 0. Each width
	 * table is an array literal of 101 bytes. The two halves of a pair must keep the same length
	 * and order, or an index that is valid in one table overruns or misaligns the other.
	 */
	static
	{
		// Index 0 is never assigned, so the first entry starts at offset 0.
		char_txt_x_240 = new short[101];
		// Each offset is the previous offset plus the previous entry's width. Entry 0 is 13 wide,
		// the first value of char_txt_w_240, so entry 1 starts at 0 + 13 = 13, and entry 2 starts
		// at 13 + 9 = 22.
		char_txt_x_240[1] = 13;
		char_txt_x_240[2] = 22;
		char_txt_x_240[3] = 36;
		char_txt_x_240[4] = 48;
		char_txt_x_240[5] = 56;
		char_txt_x_240[6] = 64;
		char_txt_x_240[7] = 78;
		char_txt_x_240[8] = 89;
		// Entry 8 is only 3 wide, so this offset rises by just 3, from 89 to 92.
		char_txt_x_240[9] = 92;
		char_txt_x_240[10] = 99;
		char_txt_x_240[11] = 108;
		char_txt_x_240[12] = 116;
		char_txt_x_240[13] = 130;
		char_txt_x_240[14] = 141;
		char_txt_x_240[15] = 155;
		char_txt_x_240[16] = 165;
		char_txt_x_240[17] = 180;
		char_txt_x_240[18] = 189;
		char_txt_x_240[19] = 197;
		char_txt_x_240[20] = 205;
		char_txt_x_240[21] = 215;
		// Entry 22 is one of the two widest at this size (17), so the next offset jumps from 227
		// to 244.
		char_txt_x_240[22] = 227;
		char_txt_x_240[23] = 244;
		char_txt_x_240[24] = 255;
		char_txt_x_240[25] = 266;
		char_txt_x_240[26] = 275;
		char_txt_x_240[27] = 288;
		char_txt_x_240[28] = 302;
		char_txt_x_240[29] = 316;
		char_txt_x_240[30] = 330;
		char_txt_x_240[31] = 343;
		char_txt_x_240[32] = 356;
		char_txt_x_240[33] = 369;
		char_txt_x_240[34] = 381;
		char_txt_x_240[35] = 390;
		char_txt_x_240[36] = 398;
		char_txt_x_240[37] = 407;
		char_txt_x_240[38] = 415;
		char_txt_x_240[39] = 419;
		char_txt_x_240[40] = 424;
		char_txt_x_240[41] = 429;
		char_txt_x_240[42] = 436;
		char_txt_x_240[43] = 447;
		char_txt_x_240[44] = 458;
		char_txt_x_240[45] = 472;
		char_txt_x_240[46] = 486;
		char_txt_x_240[47] = 500;
		char_txt_x_240[48] = 514;
		char_txt_x_240[49] = 528;
		char_txt_x_240[50] = 537;
		char_txt_x_240[51] = 546;
		char_txt_x_240[52] = 556;
		char_txt_x_240[53] = 566;
		char_txt_x_240[54] = 574;
		char_txt_x_240[55] = 582;
		char_txt_x_240[56] = 590;
		char_txt_x_240[57] = 601;
		char_txt_x_240[58] = 609;
		char_txt_x_240[59] = 617;
		char_txt_x_240[60] = 626;
		char_txt_x_240[61] = 632;
		char_txt_x_240[62] = 645;
		char_txt_x_240[63] = 654;
		char_txt_x_240[64] = 658;
		char_txt_x_240[65] = 664;
		char_txt_x_240[66] = 670;
		char_txt_x_240[67] = 676;
		char_txt_x_240[68] = 682;
		char_txt_x_240[69] = 686;
		char_txt_x_240[70] = 688;
		// Entry 69 is 2 wide, taking the offset from 686 to 688, and entry 70 is 17 wide, taking
		// it from 688 to 705.
		char_txt_x_240[71] = 705;
		char_txt_x_240[72] = 714;
		char_txt_x_240[73] = 728;
		char_txt_x_240[74] = 738;
		char_txt_x_240[75] = 748;
		char_txt_x_240[76] = 757;
		char_txt_x_240[77] = 763;
		char_txt_x_240[78] = 773;
		char_txt_x_240[79] = 776;
		char_txt_x_240[80] = 779;
		char_txt_x_240[81] = 782;
		char_txt_x_240[82] = 784;
		char_txt_x_240[83] = 789;
		char_txt_x_240[84] = 791;
		char_txt_x_240[85] = 793;
		char_txt_x_240[86] = 801;
		char_txt_x_240[87] = 811;
		char_txt_x_240[88] = 816;
		char_txt_x_240[89] = 825;
		char_txt_x_240[90] = 834;
		char_txt_x_240[91] = 844;
		char_txt_x_240[92] = 854;
		char_txt_x_240[93] = 865;
		char_txt_x_240[94] = 872;
		char_txt_x_240[95] = 882;
		char_txt_x_240[96] = 892;
		char_txt_x_240[97] = 905;
		char_txt_x_240[98] = 913;
		char_txt_x_240[99] = 916;
		// The last entry starts at 925; adding its width of 9 gives 934, the combined span of all
		// 101 entries at this size.
		char_txt_x_240[100] = 925;

		// Gives 101 widths, one per entry, in the same order as charset_txt. The values run from 2
		// to 17, well inside byte's range of -128 to 127. A width above 127 would not compile in
		// this literal without a cast, and with a cast it would wrap to a negative number.
		char_txt_w_240 = new byte[]
		{
			13, 9, 14, 12, 8, 8, 14, 11, 3, 7,
			9, 8, 14, 11, 14, 10, 15, 9, 8, 8,
			10, 12, 17, 11, 11, 9, 13, 14, 14, 14,
			13, 13, 13, 12, 9, 8, 9, 8, 4, 5,
			5, 7, 11, 11, 14, 14, 14, 14, 14, 9,
			9, 10, 10, 8, 8, 8, 11, 8, 8, 9,
			6,
			13, 9, 4, 6, 6, 6, 6, 4, 2, 17,
			9, 14, 10, 10, 9, 6, 10, 3, 3, 3,
			2, 5, 2, 2, 8, 10, 5, 9, 9, 10,
			10, 11, 7, 10, 10, 13, 8, 3, 9, 9
		};

		// The same running-sum layout, for the 320 group: entry 0 is 18 wide, so entry 1 starts at
		// 18 and entry 2 at 18 + 12 = 30.
		char_txt_x_320 = new short[101];
		char_txt_x_320[1] = 18;
		char_txt_x_320[2] = 30;
		char_txt_x_320[3] = 49;
		char_txt_x_320[4] = 65;
		char_txt_x_320[5] = 76;
		char_txt_x_320[6] = 86;
		char_txt_x_320[7] = 106;
		char_txt_x_320[8] = 120;
		// Entry 8 is 3 wide at this size too, so the step from 120 to 123 matches the narrow step
		// in the 240 table.
		char_txt_x_320[9] = 123;
		char_txt_x_320[10] = 133;
		char_txt_x_320[11] = 146;
		char_txt_x_320[12] = 156;
		char_txt_x_320[13] = 175;
		char_txt_x_320[14] = 190;
		char_txt_x_320[15] = 210;
		char_txt_x_320[16] = 223;
		char_txt_x_320[17] = 243;
		char_txt_x_320[18] = 256;
		char_txt_x_320[19] = 267;
		char_txt_x_320[20] = 278;
		char_txt_x_320[21] = 291;
		char_txt_x_320[22] = 308;
		char_txt_x_320[23] = 332;
		char_txt_x_320[24] = 347;
		char_txt_x_320[25] = 361;
		char_txt_x_320[26] = 373;
		char_txt_x_320[27] = 390;
		char_txt_x_320[28] = 408;
		char_txt_x_320[29] = 426;
		char_txt_x_320[30] = 444;
		char_txt_x_320[31] = 462;
		char_txt_x_320[32] = 480;
		char_txt_x_320[33] = 498;
		char_txt_x_320[34] = 514;
		char_txt_x_320[35] = 525;
		char_txt_x_320[36] = 536;
		char_txt_x_320[37] = 546;
		char_txt_x_320[38] = 557;
		char_txt_x_320[39] = 563;
		char_txt_x_320[40] = 569;
		char_txt_x_320[41] = 575;
		char_txt_x_320[42] = 585;
		char_txt_x_320[43] = 600;
		char_txt_x_320[44] = 616;
		char_txt_x_320[45] = 636;
		char_txt_x_320[46] = 656;
		char_txt_x_320[47] = 676;
		char_txt_x_320[48] = 696;
		char_txt_x_320[49] = 716;
		char_txt_x_320[50] = 729;
		char_txt_x_320[51] = 742;
		char_txt_x_320[52] = 755;
		char_txt_x_320[53] = 769;
		char_txt_x_320[54] = 781;
		char_txt_x_320[55] = 792;
		char_txt_x_320[56] = 803;
		char_txt_x_320[57] = 818;
		char_txt_x_320[58] = 830;
		char_txt_x_320[59] = 841;
		char_txt_x_320[60] = 854;
		char_txt_x_320[61] = 862;
		char_txt_x_320[62] = 881;
		char_txt_x_320[63] = 890;
		char_txt_x_320[64] = 896;
		char_txt_x_320[65] = 904;
		char_txt_x_320[66] = 911;
		char_txt_x_320[67] = 919;
		char_txt_x_320[68] = 928;
		char_txt_x_320[69] = 934;
		char_txt_x_320[70] = 937;
		char_txt_x_320[71] = 960;
		char_txt_x_320[72] = 973;
		char_txt_x_320[73] = 992;
		char_txt_x_320[74] = 1005;
		char_txt_x_320[75] = 1019;
		char_txt_x_320[76] = 1032;
		char_txt_x_320[77] = 1040;
		char_txt_x_320[78] = 1053;
		char_txt_x_320[79] = 1058;
		char_txt_x_320[80] = 1063;
		char_txt_x_320[81] = 1066;
		char_txt_x_320[82] = 1069;
		char_txt_x_320[83] = 1076;
		char_txt_x_320[84] = 1079;
		char_txt_x_320[85] = 1081;
		char_txt_x_320[86] = 1093;
		char_txt_x_320[87] = 1106;
		char_txt_x_320[88] = 1112;
		char_txt_x_320[89] = 1125;
		char_txt_x_320[90] = 1137;
		char_txt_x_320[91] = 1151;
		char_txt_x_320[92] = 1164;
		char_txt_x_320[93] = 1177;
		char_txt_x_320[94] = 1189;
		char_txt_x_320[95] = 1201;
		char_txt_x_320[96] = 1214;
		char_txt_x_320[97] = 1232;
		char_txt_x_320[98] = 1242;
		char_txt_x_320[99] = 1245;
		// The final offset of 1257 plus the last width of 12 gives a total span of 1269.
		char_txt_x_320[100] = 1257;

		// The widths here run from 2 to 24, and the widest are entry 22 (24) and entry 70 (23).
		char_txt_w_320 = new byte[]
		{
			18, 12, 19, 16, 11, 10, 20, 14, 3, 10,
			13, 10, 19, 15, 20, 13, 20, 13, 11, 11,
			13, 17, 24, 15, 14, 12, 17, 18, 18, 18,
			18, 18, 18, 16, 11, 11, 10, 11, 6, 6,
			6, 10, 15, 16, 20, 20, 20, 20, 20, 13,
			13, 13, 14, 12, 11, 11, 15, 12, 11, 13,
			8,
			19, 9, 6, 8, 7, 8, 9, 6, 3, 23,
			13, 19, 13, 14, 13, 8, 13, 5, 5, 3,
			3, 7, 3, 2, 12, 13, 6, 13, 12, 14,
			13, 13, 12, 12, 13, 18, 10, 3, 12, 12
		};

		// The 360 group follows the same rule: entry 1 starts at 21, the width of entry 0, and
		// entry 2 at 21 + 14 = 35.
		char_txt_x_360 = new short[101];
		char_txt_x_360[1] = 21;
		char_txt_x_360[2] = 35;
		char_txt_x_360[3] = 57;
		char_txt_x_360[4] = 76;
		char_txt_x_360[5] = 89;
		char_txt_x_360[6] = 101;
		char_txt_x_360[7] = 125;
		char_txt_x_360[8] = 141;
		// This offset is 141 + 3 = 144, because entry 8 is 3 wide here as well.
		char_txt_x_360[9] = 144;
		char_txt_x_360[10] = 157;
		char_txt_x_360[11] = 172;
		char_txt_x_360[12] = 184;
		char_txt_x_360[13] = 208;
		char_txt_x_360[14] = 226;
		char_txt_x_360[15] = 250;
		char_txt_x_360[16] = 265;
		char_txt_x_360[17] = 289;
		char_txt_x_360[18] = 305;
		char_txt_x_360[19] = 319;
		char_txt_x_360[20] = 332;
		char_txt_x_360[21] = 348;
		char_txt_x_360[22] = 369;
		char_txt_x_360[23] = 397;
		char_txt_x_360[24] = 415;
		char_txt_x_360[25] = 432;
		char_txt_x_360[26] = 446;
		char_txt_x_360[27] = 467;
		char_txt_x_360[28] = 489;
		char_txt_x_360[29] = 510;
		char_txt_x_360[30] = 531;
		char_txt_x_360[31] = 553;
		char_txt_x_360[32] = 575;
		char_txt_x_360[33] = 597;
		char_txt_x_360[34] = 616;
		char_txt_x_360[35] = 629;
		char_txt_x_360[36] = 642;
		char_txt_x_360[37] = 655;
		char_txt_x_360[38] = 668;
		char_txt_x_360[39] = 676;
		char_txt_x_360[40] = 684;
		char_txt_x_360[41] = 691;
		char_txt_x_360[42] = 703;
		char_txt_x_360[43] = 721;
		char_txt_x_360[44] = 739;
		char_txt_x_360[45] = 763;
		char_txt_x_360[46] = 787;
		char_txt_x_360[47] = 811;
		char_txt_x_360[48] = 835;
		char_txt_x_360[49] = 859;
		char_txt_x_360[50] = 874;
		char_txt_x_360[51] = 889;
		char_txt_x_360[52] = 904;
		char_txt_x_360[53] = 920;
		char_txt_x_360[54] = 934;
		char_txt_x_360[55] = 948;
		char_txt_x_360[56] = 961;
		char_txt_x_360[57] = 978;
		char_txt_x_360[58] = 992;
		char_txt_x_360[59] = 1005;
		char_txt_x_360[60] = 1020;
		char_txt_x_360[61] = 1029;
		char_txt_x_360[62] = 1052;
		char_txt_x_360[63] = 1063;
		char_txt_x_360[64] = 1070;
		char_txt_x_360[65] = 1080;
		char_txt_x_360[66] = 1089;
		char_txt_x_360[67] = 1098;
		char_txt_x_360[68] = 1108;
		char_txt_x_360[69] = 1115;
		char_txt_x_360[70] = 1118;
		char_txt_x_360[71] = 1147;
		char_txt_x_360[72] = 1163;
		char_txt_x_360[73] = 1185;
		char_txt_x_360[74] = 1201;
		char_txt_x_360[75] = 1217;
		char_txt_x_360[76] = 1233;
		char_txt_x_360[77] = 1242;
		char_txt_x_360[78] = 1258;
		char_txt_x_360[79] = 1263;
		char_txt_x_360[80] = 1268;
		char_txt_x_360[81] = 1271;
		char_txt_x_360[82] = 1275;
		char_txt_x_360[83] = 1282;
		char_txt_x_360[84] = 1286;
		char_txt_x_360[85] = 1289;
		char_txt_x_360[86] = 1303;
		char_txt_x_360[87] = 1319;
		char_txt_x_360[88] = 1326;
		char_txt_x_360[89] = 1341;
		char_txt_x_360[90] = 1356;
		char_txt_x_360[91] = 1372;
		char_txt_x_360[92] = 1388;
		char_txt_x_360[93] = 1403;
		char_txt_x_360[94] = 1416;
		char_txt_x_360[95] = 1430;
		char_txt_x_360[96] = 1446;
		char_txt_x_360[97] = 1467;
		char_txt_x_360[98] = 1479;
		char_txt_x_360[99] = 1482;
		// The last entry starts at 1497 and is 15 wide, so the whole sequence spans 1512.
		char_txt_x_360[100] = 1497;

		// The widths run from 3 to 29. Entry 70 is the widest at 29, which is why offset 71 is
		// 1118 + 29 = 1147.
		char_txt_w_360 = new byte[]
		{
			21, 14, 22, 19, 13, 12, 24, 16, 3, 13,
			15, 12, 24, 18, 24, 15, 24, 16, 14, 13,
			16, 21, 28, 18, 17, 14, 21, 22, 21, 21,
			22, 22, 22, 19, 13, 13, 13, 13, 8, 8,
			7, 12, 18, 18, 24, 24, 24, 24, 24, 15,
			15, 15, 16, 14, 14, 13, 17, 14, 13, 15,
			9,
			23, 11, 7, 10, 9, 9, 10, 7, 3, 29,
			16, 22, 16, 16, 16, 9, 16, 5, 5, 3,
			4, 7, 4, 3, 14, 16, 7, 15, 15, 16,
			16, 15, 13, 14, 16, 21, 12, 3, 15, 15
		};

		// Used by the 480 and 600 screen widths: entry 1 starts at 27 and entry 2 at 27 + 18 = 45.
		char_txt_x_480 = new short[101];
		char_txt_x_480[1] = 27;
		char_txt_x_480[2] = 45;
		char_txt_x_480[3] = 72;
		char_txt_x_480[4] = 96;
		char_txt_x_480[5] = 112;
		char_txt_x_480[6] = 126;
		char_txt_x_480[7] = 155;
		char_txt_x_480[8] = 175;
		// Entry 8 is 4 wide at this size, so the offset moves from 175 to 179.
		char_txt_x_480[9] = 179;
		char_txt_x_480[10] = 194;
		char_txt_x_480[11] = 214;
		char_txt_x_480[12] = 229;
		char_txt_x_480[13] = 258;
		char_txt_x_480[14] = 280;
		char_txt_x_480[15] = 309;
		char_txt_x_480[16] = 328;
		char_txt_x_480[17] = 358;
		char_txt_x_480[18] = 377;
		char_txt_x_480[19] = 394;
		char_txt_x_480[20] = 410;
		char_txt_x_480[21] = 429;
		char_txt_x_480[22] = 454;
		char_txt_x_480[23] = 488;
		char_txt_x_480[24] = 510;
		char_txt_x_480[25] = 532;
		char_txt_x_480[26] = 549;
		char_txt_x_480[27] = 576;
		char_txt_x_480[28] = 603;
		char_txt_x_480[29] = 630;
		char_txt_x_480[30] = 657;
		char_txt_x_480[31] = 684;
		char_txt_x_480[32] = 711;
		char_txt_x_480[33] = 738;
		char_txt_x_480[34] = 762;
		char_txt_x_480[35] = 778;
		char_txt_x_480[36] = 794;
		char_txt_x_480[37] = 810;
		char_txt_x_480[38] = 826;
		char_txt_x_480[39] = 834;
		char_txt_x_480[40] = 843;
		char_txt_x_480[41] = 852;
		char_txt_x_480[42] = 867;
		char_txt_x_480[43] = 889;
		char_txt_x_480[44] = 911;
		char_txt_x_480[45] = 940;
		char_txt_x_480[46] = 969;
		char_txt_x_480[47] = 998;
		char_txt_x_480[48] = 1027;
		char_txt_x_480[49] = 1056;
		char_txt_x_480[50] = 1075;
		char_txt_x_480[51] = 1094;
		char_txt_x_480[52] = 1113;
		char_txt_x_480[53] = 1132;
		char_txt_x_480[54] = 1149;
		char_txt_x_480[55] = 1166;
		char_txt_x_480[56] = 1182;
		char_txt_x_480[57] = 1204;
		char_txt_x_480[58] = 1221;
		char_txt_x_480[59] = 1237;
		char_txt_x_480[60] = 1255;
		char_txt_x_480[61] = 1267;
		char_txt_x_480[62] = 1294;
		char_txt_x_480[63] = 1308;
		char_txt_x_480[64] = 1317;
		char_txt_x_480[65] = 1329;
		char_txt_x_480[66] = 1339;
		char_txt_x_480[67] = 1350;
		char_txt_x_480[68] = 1362;
		char_txt_x_480[69] = 1370;
		char_txt_x_480[70] = 1374;
		char_txt_x_480[71] = 1408;
		char_txt_x_480[72] = 1427;
		char_txt_x_480[73] = 1455;
		char_txt_x_480[74] = 1474;
		char_txt_x_480[75] = 1494;
		char_txt_x_480[76] = 1513;
		char_txt_x_480[77] = 1523;
		char_txt_x_480[78] = 1542;
		char_txt_x_480[79] = 1549;
		char_txt_x_480[80] = 1556;
		char_txt_x_480[81] = 1560;
		char_txt_x_480[82] = 1564;
		char_txt_x_480[83] = 1573;
		char_txt_x_480[84] = 1576;
		char_txt_x_480[85] = 1579;
		char_txt_x_480[86] = 1596;
		char_txt_x_480[87] = 1614;
		char_txt_x_480[88] = 1622;
		char_txt_x_480[89] = 1640;
		char_txt_x_480[90] = 1658;
		char_txt_x_480[91] = 1677;
		char_txt_x_480[92] = 1697;
		char_txt_x_480[93] = 1717;
		char_txt_x_480[94] = 1733;
		char_txt_x_480[95] = 1751;
		char_txt_x_480[96] = 1771;
		char_txt_x_480[97] = 1797;
		char_txt_x_480[98] = 1811;
		char_txt_x_480[99] = 1814;
		// Adding the last width of 15 to this offset gives a total span of 1846.
		char_txt_x_480[100] = 1831;

		// The widths run from 3 to 34, and entries 22 and 70 share the maximum of 34.
		char_txt_w_480 = new byte[]
		{
			27, 18, 27, 24, 16, 14, 29, 20, 4, 15,
			20, 15, 29, 22, 29, 19, 30, 19, 17, 16,
			19, 25, 34, 22, 22, 17, 27, 27, 27, 27,
			27, 27, 27, 24, 16, 16, 16, 16, 8, 9,
			9, 15, 22, 22, 29, 29, 29, 29, 29, 19,
			19, 19, 19, 17, 17, 16, 22, 17, 16, 18,
			12,
			27, 14, 9, 12, 10, 11, 12, 8, 4, 34,
			19, 28, 19, 20, 19, 10, 19, 7, 7, 4,
			4, 9, 3, 3, 17, 18, 8, 18, 18, 19,
			20, 20, 16, 18, 20, 26, 14, 3, 17, 15
		};

		// The 720 group: entry 1 starts at 41, and entry 2 at 41 + 27 = 68.
		char_txt_x_720 = new short[101];
		char_txt_x_720[1] = 41;
		char_txt_x_720[2] = 68;
		char_txt_x_720[3] = 110;
		char_txt_x_720[4] = 146;
		char_txt_x_720[5] = 170;
		char_txt_x_720[6] = 192;
		char_txt_x_720[7] = 237;
		char_txt_x_720[8] = 267;
		// Entry 8 is 5 wide here, so this offset is 267 + 5 = 272.
		char_txt_x_720[9] = 272;
		char_txt_x_720[10] = 295;
		char_txt_x_720[11] = 324;
		char_txt_x_720[12] = 346;
		char_txt_x_720[13] = 390;
		char_txt_x_720[14] = 424;
		char_txt_x_720[15] = 469;
		char_txt_x_720[16] = 497;
		char_txt_x_720[17] = 542;
		char_txt_x_720[18] = 571;
		char_txt_x_720[19] = 597;
		char_txt_x_720[20] = 621;
		char_txt_x_720[21] = 650;
		char_txt_x_720[22] = 689;
		char_txt_x_720[23] = 743;
		char_txt_x_720[24] = 777;
		char_txt_x_720[25] = 810;
		char_txt_x_720[26] = 837;
		char_txt_x_720[27] = 878;
		char_txt_x_720[28] = 919;
		char_txt_x_720[29] = 960;
		char_txt_x_720[30] = 1001;
		char_txt_x_720[31] = 1042;
		char_txt_x_720[32] = 1084;
		char_txt_x_720[33] = 1126;
		char_txt_x_720[34] = 1162;
		char_txt_x_720[35] = 1186;
		char_txt_x_720[36] = 1210;
		char_txt_x_720[37] = 1234;
		char_txt_x_720[38] = 1258;
		char_txt_x_720[39] = 1272;
		char_txt_x_720[40] = 1286;
		char_txt_x_720[41] = 1300;
		char_txt_x_720[42] = 1322;
		char_txt_x_720[43] = 1356;
		char_txt_x_720[44] = 1390;
		char_txt_x_720[45] = 1435;
		char_txt_x_720[46] = 1480;
		char_txt_x_720[47] = 1525;
		char_txt_x_720[48] = 1570;
		char_txt_x_720[49] = 1615;
		char_txt_x_720[50] = 1644;
		char_txt_x_720[51] = 1673;
		char_txt_x_720[52] = 1702;
		char_txt_x_720[53] = 1731;
		char_txt_x_720[54] = 1757;
		char_txt_x_720[55] = 1783;
		char_txt_x_720[56] = 1807;
		char_txt_x_720[57] = 1840;
		char_txt_x_720[58] = 1867;
		char_txt_x_720[59] = 1892;
		char_txt_x_720[60] = 1921;
		char_txt_x_720[61] = 1939;
		char_txt_x_720[62] = 1981;
		char_txt_x_720[63] = 2002;
		char_txt_x_720[64] = 2014;
		char_txt_x_720[65] = 2032;
		char_txt_x_720[66] = 2048;
		char_txt_x_720[67] = 2063;
		char_txt_x_720[68] = 2081;
		char_txt_x_720[69] = 2094;
		char_txt_x_720[70] = 2099;
		char_txt_x_720[71] = 2151;
		char_txt_x_720[72] = 2180;
		char_txt_x_720[73] = 2222;
		char_txt_x_720[74] = 2251;
		char_txt_x_720[75] = 2281;
		char_txt_x_720[76] = 2311;
		char_txt_x_720[77] = 2327;
		char_txt_x_720[78] = 2357;
		char_txt_x_720[79] = 2367;
		char_txt_x_720[80] = 2377;
		char_txt_x_720[81] = 2382;
		char_txt_x_720[82] = 2387;
		char_txt_x_720[83] = 2401;
		char_txt_x_720[84] = 2406;
		char_txt_x_720[85] = 2411;
		char_txt_x_720[86] = 2438;
		char_txt_x_720[87] = 2467;
		char_txt_x_720[88] = 2479;
		char_txt_x_720[89] = 2506;
		char_txt_x_720[90] = 2534;
		char_txt_x_720[91] = 2564;
		char_txt_x_720[92] = 2593;
		char_txt_x_720[93] = 2622;
		char_txt_x_720[94] = 2647;
		char_txt_x_720[95] = 2674;
		char_txt_x_720[96] = 2703;
		char_txt_x_720[97] = 2743;
		char_txt_x_720[98] = 2766;
		char_txt_x_720[99] = 2771;
		// The last entry starts at 2798 and is 27 wide, giving a span of 2825.
		char_txt_x_720[100] = 2798;

		// The widths run from 5 to 54. Entry 22 is the widest at 54, and entry 70 follows at 52.
		char_txt_w_720 = new byte[]
		{
			41, 27, 42, 36, 24, 22, 45, 30, 5, 23,
			29, 22, 44, 34, 45, 28, 45, 29, 26, 24,
			29, 39, 54, 34, 33, 27, 41, 41, 41, 41,
			41, 42, 42, 36, 24, 24, 24, 24, 14, 14,
			14, 22, 34, 34, 45, 45, 45, 45, 45, 29,
			29, 29, 29, 26, 26, 24, 33, 27, 25, 29,
			18,
			42, 21, 12, 18, 16, 15, 18, 13, 5, 52,
			29, 42, 29, 30, 30, 16, 30, 10, 10, 5,
			5, 14, 5, 5, 27, 29, 12, 27, 28, 30,
			29, 29, 25, 27, 29, 40, 23, 5, 27, 27
		};

		// Used by the 1080, 1200 and 1280 screen widths: entry 1 starts at 61 and entry 2 at 61 +
		// 40 = 101.
		char_txt_x_1080 = new short[101];
		char_txt_x_1080[1] = 61;
		char_txt_x_1080[2] = 101;
		char_txt_x_1080[3] = 163;
		char_txt_x_1080[4] = 216;
		char_txt_x_1080[5] = 251;
		char_txt_x_1080[6] = 284;
		char_txt_x_1080[7] = 351;
		char_txt_x_1080[8] = 396;
		// Entry 8 is 7 wide, so this offset is 396 + 7 = 403.
		char_txt_x_1080[9] = 403;
		char_txt_x_1080[10] = 437;
		char_txt_x_1080[11] = 481;
		char_txt_x_1080[12] = 514;
		char_txt_x_1080[13] = 579;
		char_txt_x_1080[14] = 629;
		char_txt_x_1080[15] = 696;
		char_txt_x_1080[16] = 738;
		char_txt_x_1080[17] = 806;
		char_txt_x_1080[18] = 849;
		char_txt_x_1080[19] = 888;
		char_txt_x_1080[20] = 924;
		char_txt_x_1080[21] = 967;
		char_txt_x_1080[22] = 1026;
		char_txt_x_1080[23] = 1105;
		char_txt_x_1080[24] = 1156;
		char_txt_x_1080[25] = 1206;
		char_txt_x_1080[26] = 1245;
		char_txt_x_1080[27] = 1306;
		char_txt_x_1080[28] = 1367;
		char_txt_x_1080[29] = 1428;
		char_txt_x_1080[30] = 1489;
		char_txt_x_1080[31] = 1550;
		char_txt_x_1080[32] = 1612;
		char_txt_x_1080[33] = 1674;
		char_txt_x_1080[34] = 1727;
		char_txt_x_1080[35] = 1762;
		char_txt_x_1080[36] = 1797;
		char_txt_x_1080[37] = 1832;
		char_txt_x_1080[38] = 1867;
		char_txt_x_1080[39] = 1887;
		char_txt_x_1080[40] = 1907;
		char_txt_x_1080[41] = 1927;
		char_txt_x_1080[42] = 1960;
		char_txt_x_1080[43] = 2010;
		char_txt_x_1080[44] = 2060;
		char_txt_x_1080[45] = 2127;
		char_txt_x_1080[46] = 2194;
		char_txt_x_1080[47] = 2261;
		char_txt_x_1080[48] = 2328;
		char_txt_x_1080[49] = 2395;
		char_txt_x_1080[50] = 2438;
		char_txt_x_1080[51] = 2481;
		char_txt_x_1080[52] = 2524;
		char_txt_x_1080[53] = 2567;
		char_txt_x_1080[54] = 2606;
		char_txt_x_1080[55] = 2645;
		char_txt_x_1080[56] = 2681;
		char_txt_x_1080[57] = 2731;
		char_txt_x_1080[58] = 2770;
		char_txt_x_1080[59] = 2806;
		char_txt_x_1080[60] = 2848;
		// Entry 60 is 26 wide, the lone value between the sixth and seventh rows of
		// char_txt_w_1080, so this offset is 2848 + 26 = 2874.
		char_txt_x_1080[61] = 2874;
		char_txt_x_1080[62] = 2937;
		char_txt_x_1080[63] = 2967;
		char_txt_x_1080[64] = 2985;
		char_txt_x_1080[65] = 3012;
		char_txt_x_1080[66] = 3035;
		char_txt_x_1080[67] = 3058;
		char_txt_x_1080[68] = 3085;
		char_txt_x_1080[69] = 3103;
		// Entry 69 is 7 wide, and entry 70's width of 78 then carries the next offset from 3110 to
		// 3188.
		char_txt_x_1080[70] = 3110;
		char_txt_x_1080[71] = 3188;
		char_txt_x_1080[72] = 3231;
		char_txt_x_1080[73] = 3294;
		char_txt_x_1080[74] = 3338;
		char_txt_x_1080[75] = 3381;
		char_txt_x_1080[76] = 3424;
		char_txt_x_1080[77] = 3448;
		char_txt_x_1080[78] = 3491;
		char_txt_x_1080[79] = 3505;
		char_txt_x_1080[80] = 3519;
		char_txt_x_1080[81] = 3526;
		char_txt_x_1080[82] = 3533;
		char_txt_x_1080[83] = 3553;
		char_txt_x_1080[84] = 3560;
		char_txt_x_1080[85] = 3567;
		char_txt_x_1080[86] = 3607;
		char_txt_x_1080[87] = 3650;
		char_txt_x_1080[88] = 3668;
		char_txt_x_1080[89] = 3709;
		char_txt_x_1080[90] = 3750;
		char_txt_x_1080[91] = 3794;
		char_txt_x_1080[92] = 3837;
		char_txt_x_1080[93] = 3880;
		char_txt_x_1080[94] = 3917;
		char_txt_x_1080[95] = 3958;
		char_txt_x_1080[96] = 4001;
		char_txt_x_1080[97] = 4061;
		char_txt_x_1080[98] = 4095;
		char_txt_x_1080[99] = 4102;
		// The last entry starts at 4142 and is 40 wide, giving a span of 4182, still far below
		// short's maximum of 32767.
		char_txt_x_1080[100] = 4142;

		// The widths run from 7 to 79, and the largest value is still below byte's limit of 127.
		char_txt_w_1080 = new byte[]
		{
			61, 40, 62, 53, 35, 33, 67, 45, 7, 34,
			44, 33, 65, 50, 67, 42, 68, 43, 39, 36,
			43, 59, 79, 51, 50, 39, 61, 61, 61, 61,
			61, 62, 62, 53, 35, 35, 35, 35, 20, 20,
			20, 33, 50, 50, 67, 67, 67, 67, 67, 43,
			43, 43, 43, 39, 39, 36, 50, 39, 36, 42,
			26,
			63, 30, 18, 27, 23, 23, 27, 18, 7, 78,
			43, 63, 44, 43, 43, 24, 43, 14, 14, 7,
			7, 20, 7, 7, 40, 43, 18, 41, 41, 44,
			43, 43, 37, 41, 43, 60, 34, 7, 40, 40
		};

		// The second family begins here with its smallest group. These offsets repeat no other
		// table in this class: entry 0 is 8 wide, so entry 1 starts at 8 and entry 2 at 8 + 5 =
		// 13.
		char_txt_x2_240 = new short[101];
		char_txt_x2_240[1] = 8;
		char_txt_x2_240[2] = 13;
		char_txt_x2_240[3] = 22;
		char_txt_x2_240[4] = 29;
		char_txt_x2_240[5] = 33;
		char_txt_x2_240[6] = 37;
		char_txt_x2_240[7] = 46;
		char_txt_x2_240[8] = 52;
		// Entry 8 is only 1 wide at this size, so the offset rises by one, from 52 to 53.
		char_txt_x2_240[9] = 53;
		char_txt_x2_240[10] = 58;
		char_txt_x2_240[11] = 63;
		char_txt_x2_240[12] = 67;
		char_txt_x2_240[13] = 76;
		char_txt_x2_240[14] = 83;
		char_txt_x2_240[15] = 92;
		char_txt_x2_240[16] = 97;
		char_txt_x2_240[17] = 106;
		char_txt_x2_240[18] = 112;
		char_txt_x2_240[19] = 117;
		char_txt_x2_240[20] = 122;
		char_txt_x2_240[21] = 128;
		char_txt_x2_240[22] = 136;
		char_txt_x2_240[23] = 148;
		char_txt_x2_240[24] = 155;
		char_txt_x2_240[25] = 162;
		char_txt_x2_240[26] = 167;
		char_txt_x2_240[27] = 175;
		char_txt_x2_240[28] = 183;
		char_txt_x2_240[29] = 191;
		char_txt_x2_240[30] = 199;
		char_txt_x2_240[31] = 207;
		char_txt_x2_240[32] = 216;
		char_txt_x2_240[33] = 225;
		char_txt_x2_240[34] = 232;
		char_txt_x2_240[35] = 236;
		char_txt_x2_240[36] = 240;
		char_txt_x2_240[37] = 244;
		char_txt_x2_240[38] = 248;
		char_txt_x2_240[39] = 251;
		char_txt_x2_240[40] = 253;
		char_txt_x2_240[41] = 256;
		char_txt_x2_240[42] = 260;
		char_txt_x2_240[43] = 267;
		char_txt_x2_240[44] = 274;
		char_txt_x2_240[45] = 283;
		char_txt_x2_240[46] = 292;
		char_txt_x2_240[47] = 301;
		char_txt_x2_240[48] = 310;
		char_txt_x2_240[49] = 319;
		char_txt_x2_240[50] = 325;
		char_txt_x2_240[51] = 331;
		char_txt_x2_240[52] = 337;
		char_txt_x2_240[53] = 343;
		char_txt_x2_240[54] = 348;
		char_txt_x2_240[55] = 353;
		char_txt_x2_240[56] = 358;
		char_txt_x2_240[57] = 365;
		char_txt_x2_240[58] = 370;
		char_txt_x2_240[59] = 375;
		char_txt_x2_240[60] = 381;
		char_txt_x2_240[61] = 384;
		char_txt_x2_240[62] = 393;
		char_txt_x2_240[63] = 399;
		char_txt_x2_240[64] = 401;
		char_txt_x2_240[65] = 405;
		char_txt_x2_240[66] = 408;
		char_txt_x2_240[67] = 411;
		char_txt_x2_240[68] = 415;
		char_txt_x2_240[69] = 417;
		char_txt_x2_240[70] = 418;
		// Entry 70 is 11 wide, so the offset goes from 418 to 429.
		char_txt_x2_240[71] = 429;
		char_txt_x2_240[72] = 435;
		char_txt_x2_240[73] = 444;
		char_txt_x2_240[74] = 450;
		char_txt_x2_240[75] = 456;
		char_txt_x2_240[76] = 463;
		char_txt_x2_240[77] = 466;
		char_txt_x2_240[78] = 472;
		char_txt_x2_240[79] = 474;
		char_txt_x2_240[80] = 476;
		char_txt_x2_240[81] = 477;
		char_txt_x2_240[82] = 478;
		char_txt_x2_240[83] = 481;
		char_txt_x2_240[84] = 482;
		char_txt_x2_240[85] = 483;
		char_txt_x2_240[86] = 489;
		char_txt_x2_240[87] = 495;
		char_txt_x2_240[88] = 498;
		char_txt_x2_240[89] = 504;
		char_txt_x2_240[90] = 510;
		char_txt_x2_240[91] = 517;
		char_txt_x2_240[92] = 524;
		char_txt_x2_240[93] = 530;
		char_txt_x2_240[94] = 535;
		char_txt_x2_240[95] = 541;
		char_txt_x2_240[96] = 547;
		char_txt_x2_240[97] = 555;
		char_txt_x2_240[98] = 560;
		char_txt_x2_240[99] = 561;
		// The last entry starts at 567 and is 6 wide, giving a span of 573.
		char_txt_x2_240[100] = 567;

		// The widths run from 1 to 12, and entry 22 is the widest.
		char_txt_w2_240 = new byte[]
		{
			8, 5, 9, 7, 4, 4, 9, 6, 1, 5,
			5, 4, 9, 7, 9, 5, 9, 6, 5, 5,
			6, 8, 12, 7, 7, 5, 8, 8, 8, 8,
			8, 9, 9, 7, 4, 4, 4, 4, 3, 2,
			3, 4, 7, 7, 9, 9, 9, 9, 9, 6,
			6, 6, 6, 5, 5, 5, 7, 5, 5, 6,
			3,
			9, 6, 2, 4, 3, 3, 4, 2, 1, 11,
			6, 9, 6, 6, 7, 3, 6, 2, 2, 1,
			1, 3, 1, 1, 6, 6, 3, 6, 6, 7,
			7, 6, 5, 6, 6, 8, 5, 1, 6, 6
		};

		// These offsets hold the same values as char_txt_x_240, entry for entry, but they are
		// built as a separate array, so changing one table does not change the other.
		char_txt_x2_320 = new short[101];
		char_txt_x2_320[1] = 13;
		char_txt_x2_320[2] = 22;
		char_txt_x2_320[3] = 36;
		char_txt_x2_320[4] = 48;
		char_txt_x2_320[5] = 56;
		char_txt_x2_320[6] = 64;
		char_txt_x2_320[7] = 78;
		char_txt_x2_320[8] = 89;
		char_txt_x2_320[9] = 92;
		char_txt_x2_320[10] = 99;
		char_txt_x2_320[11] = 108;
		char_txt_x2_320[12] = 116;
		char_txt_x2_320[13] = 130;
		char_txt_x2_320[14] = 141;
		char_txt_x2_320[15] = 155;
		char_txt_x2_320[16] = 165;
		char_txt_x2_320[17] = 180;
		char_txt_x2_320[18] = 189;
		char_txt_x2_320[19] = 197;
		char_txt_x2_320[20] = 205;
		char_txt_x2_320[21] = 215;
		char_txt_x2_320[22] = 227;
		char_txt_x2_320[23] = 244;
		char_txt_x2_320[24] = 255;
		char_txt_x2_320[25] = 266;
		char_txt_x2_320[26] = 275;
		char_txt_x2_320[27] = 288;
		char_txt_x2_320[28] = 302;
		char_txt_x2_320[29] = 316;
		char_txt_x2_320[30] = 330;
		char_txt_x2_320[31] = 343;
		char_txt_x2_320[32] = 356;
		char_txt_x2_320[33] = 369;
		char_txt_x2_320[34] = 381;
		char_txt_x2_320[35] = 390;
		char_txt_x2_320[36] = 398;
		char_txt_x2_320[37] = 407;
		char_txt_x2_320[38] = 415;
		char_txt_x2_320[39] = 419;
		char_txt_x2_320[40] = 424;
		char_txt_x2_320[41] = 429;
		char_txt_x2_320[42] = 436;
		char_txt_x2_320[43] = 447;
		char_txt_x2_320[44] = 458;
		char_txt_x2_320[45] = 472;
		char_txt_x2_320[46] = 486;
		char_txt_x2_320[47] = 500;
		char_txt_x2_320[48] = 514;
		char_txt_x2_320[49] = 528;
		char_txt_x2_320[50] = 537;
		char_txt_x2_320[51] = 546;
		char_txt_x2_320[52] = 556;
		char_txt_x2_320[53] = 566;
		char_txt_x2_320[54] = 574;
		char_txt_x2_320[55] = 582;
		char_txt_x2_320[56] = 590;
		char_txt_x2_320[57] = 601;
		char_txt_x2_320[58] = 609;
		char_txt_x2_320[59] = 617;
		char_txt_x2_320[60] = 626;
		char_txt_x2_320[61] = 632;
		char_txt_x2_320[62] = 645;
		char_txt_x2_320[63] = 654;
		char_txt_x2_320[64] = 658;
		char_txt_x2_320[65] = 664;
		char_txt_x2_320[66] = 670;
		char_txt_x2_320[67] = 676;
		char_txt_x2_320[68] = 682;
		char_txt_x2_320[69] = 686;
		char_txt_x2_320[70] = 688;
		char_txt_x2_320[71] = 705;
		char_txt_x2_320[72] = 714;
		char_txt_x2_320[73] = 728;
		char_txt_x2_320[74] = 738;
		char_txt_x2_320[75] = 748;
		char_txt_x2_320[76] = 757;
		char_txt_x2_320[77] = 763;
		char_txt_x2_320[78] = 773;
		char_txt_x2_320[79] = 776;
		char_txt_x2_320[80] = 779;
		char_txt_x2_320[81] = 782;
		char_txt_x2_320[82] = 784;
		char_txt_x2_320[83] = 789;
		char_txt_x2_320[84] = 791;
		char_txt_x2_320[85] = 793;
		char_txt_x2_320[86] = 801;
		char_txt_x2_320[87] = 811;
		char_txt_x2_320[88] = 816;
		char_txt_x2_320[89] = 825;
		char_txt_x2_320[90] = 834;
		char_txt_x2_320[91] = 844;
		char_txt_x2_320[92] = 854;
		char_txt_x2_320[93] = 865;
		char_txt_x2_320[94] = 872;
		char_txt_x2_320[95] = 882;
		char_txt_x2_320[96] = 892;
		char_txt_x2_320[97] = 905;
		char_txt_x2_320[98] = 913;
		char_txt_x2_320[99] = 916;
		char_txt_x2_320[100] = 925;

		// Matches char_txt_w_240 in every entry except the last, which is 8 here instead of 9, so
		// this table spans 925 + 8 = 933.
		char_txt_w2_320 = new byte[]
		{
			13, 9, 14, 12, 8, 8, 14, 11, 3, 7,
			9, 8, 14, 11, 14, 10, 15, 9, 8, 8,
			10, 12, 17, 11, 11, 9, 13, 14, 14, 14,
			13, 13, 13, 12, 9, 8, 9, 8, 4, 5,
			5, 7, 11, 11, 14, 14, 14, 14, 14, 9,
			9, 10, 10, 8, 8, 8, 11, 8, 8, 9,
			6,
			13, 9, 4, 6, 6, 6, 6, 4, 2, 17,
			9, 14, 10, 10, 9, 6, 10, 3, 3, 3,
			2, 5, 2, 2, 8, 10, 5, 9, 9, 10,
			10, 11, 7, 10, 10, 13, 8, 3, 9, 8
		};

		// Repeats the values of char_txt_x2_320 exactly, so the 320 and 360 groups lay out the
		// second family identically while remaining separate arrays.
		char_txt_x2_360 = new short[101];
		char_txt_x2_360[1] = 13;
		char_txt_x2_360[2] = 22;
		char_txt_x2_360[3] = 36;
		char_txt_x2_360[4] = 48;
		char_txt_x2_360[5] = 56;
		char_txt_x2_360[6] = 64;
		char_txt_x2_360[7] = 78;
		char_txt_x2_360[8] = 89;
		char_txt_x2_360[9] = 92;
		char_txt_x2_360[10] = 99;
		char_txt_x2_360[11] = 108;
		char_txt_x2_360[12] = 116;
		char_txt_x2_360[13] = 130;
		char_txt_x2_360[14] = 141;
		char_txt_x2_360[15] = 155;
		char_txt_x2_360[16] = 165;
		char_txt_x2_360[17] = 180;
		char_txt_x2_360[18] = 189;
		char_txt_x2_360[19] = 197;
		char_txt_x2_360[20] = 205;
		char_txt_x2_360[21] = 215;
		char_txt_x2_360[22] = 227;
		char_txt_x2_360[23] = 244;
		char_txt_x2_360[24] = 255;
		char_txt_x2_360[25] = 266;
		char_txt_x2_360[26] = 275;
		char_txt_x2_360[27] = 288;
		char_txt_x2_360[28] = 302;
		char_txt_x2_360[29] = 316;
		char_txt_x2_360[30] = 330;
		char_txt_x2_360[31] = 343;
		char_txt_x2_360[32] = 356;
		char_txt_x2_360[33] = 369;
		char_txt_x2_360[34] = 381;
		char_txt_x2_360[35] = 390;
		char_txt_x2_360[36] = 398;
		char_txt_x2_360[37] = 407;
		char_txt_x2_360[38] = 415;
		char_txt_x2_360[39] = 419;
		char_txt_x2_360[40] = 424;
		char_txt_x2_360[41] = 429;
		char_txt_x2_360[42] = 436;
		char_txt_x2_360[43] = 447;
		char_txt_x2_360[44] = 458;
		char_txt_x2_360[45] = 472;
		char_txt_x2_360[46] = 486;
		char_txt_x2_360[47] = 500;
		char_txt_x2_360[48] = 514;
		char_txt_x2_360[49] = 528;
		char_txt_x2_360[50] = 537;
		char_txt_x2_360[51] = 546;
		char_txt_x2_360[52] = 556;
		char_txt_x2_360[53] = 566;
		char_txt_x2_360[54] = 574;
		char_txt_x2_360[55] = 582;
		char_txt_x2_360[56] = 590;
		char_txt_x2_360[57] = 601;
		char_txt_x2_360[58] = 609;
		char_txt_x2_360[59] = 617;
		char_txt_x2_360[60] = 626;
		char_txt_x2_360[61] = 632;
		char_txt_x2_360[62] = 645;
		char_txt_x2_360[63] = 654;
		char_txt_x2_360[64] = 658;
		char_txt_x2_360[65] = 664;
		char_txt_x2_360[66] = 670;
		char_txt_x2_360[67] = 676;
		char_txt_x2_360[68] = 682;
		char_txt_x2_360[69] = 686;
		char_txt_x2_360[70] = 688;
		char_txt_x2_360[71] = 705;
		char_txt_x2_360[72] = 714;
		char_txt_x2_360[73] = 728;
		char_txt_x2_360[74] = 738;
		char_txt_x2_360[75] = 748;
		char_txt_x2_360[76] = 757;
		char_txt_x2_360[77] = 763;
		char_txt_x2_360[78] = 773;
		char_txt_x2_360[79] = 776;
		char_txt_x2_360[80] = 779;
		char_txt_x2_360[81] = 782;
		char_txt_x2_360[82] = 784;
		char_txt_x2_360[83] = 789;
		char_txt_x2_360[84] = 791;
		char_txt_x2_360[85] = 793;
		char_txt_x2_360[86] = 801;
		char_txt_x2_360[87] = 811;
		char_txt_x2_360[88] = 816;
		char_txt_x2_360[89] = 825;
		char_txt_x2_360[90] = 834;
		char_txt_x2_360[91] = 844;
		char_txt_x2_360[92] = 854;
		char_txt_x2_360[93] = 865;
		char_txt_x2_360[94] = 872;
		char_txt_x2_360[95] = 882;
		char_txt_x2_360[96] = 892;
		char_txt_x2_360[97] = 905;
		char_txt_x2_360[98] = 913;
		char_txt_x2_360[99] = 916;
		char_txt_x2_360[100] = 925;

		// Identical to char_txt_w2_320, including the final width of 8.
		char_txt_w2_360 = new byte[]
		{
			13, 9, 14, 12, 8, 8, 14, 11, 3, 7,
			9, 8, 14, 11, 14, 10, 15, 9, 8, 8,
			10, 12, 17, 11, 11, 9, 13, 14, 14, 14,
			13, 13, 13, 12, 9, 8, 9, 8, 4, 5,
			5, 7, 11, 11, 14, 14, 14, 14, 14, 9,
			9, 10, 10, 8, 8, 8, 11, 8, 8, 9,
			6,
			13, 9, 4, 6, 6, 6, 6, 4, 2, 17,
			9, 14, 10, 10, 9, 6, 10, 3, 3, 3,
			2, 5, 2, 2, 8, 10, 5, 9, 9, 10,
			10, 11, 7, 10, 10, 13, 8, 3, 9, 8
		};

		// Holds the same offsets as char_txt_x_320, so the second family at 480 (and 600) uses the
		// plain layout of the 320 group.
		char_txt_x2_480 = new short[101];
		char_txt_x2_480[1] = 18;
		char_txt_x2_480[2] = 30;
		char_txt_x2_480[3] = 49;
		char_txt_x2_480[4] = 65;
		char_txt_x2_480[5] = 76;
		char_txt_x2_480[6] = 86;
		char_txt_x2_480[7] = 106;
		char_txt_x2_480[8] = 120;
		char_txt_x2_480[9] = 123;
		char_txt_x2_480[10] = 133;
		char_txt_x2_480[11] = 146;
		char_txt_x2_480[12] = 156;
		char_txt_x2_480[13] = 175;
		char_txt_x2_480[14] = 190;
		char_txt_x2_480[15] = 210;
		char_txt_x2_480[16] = 223;
		char_txt_x2_480[17] = 243;
		char_txt_x2_480[18] = 256;
		char_txt_x2_480[19] = 267;
		char_txt_x2_480[20] = 278;
		char_txt_x2_480[21] = 291;
		char_txt_x2_480[22] = 308;
		char_txt_x2_480[23] = 332;
		char_txt_x2_480[24] = 347;
		char_txt_x2_480[25] = 361;
		char_txt_x2_480[26] = 373;
		char_txt_x2_480[27] = 390;
		char_txt_x2_480[28] = 408;
		char_txt_x2_480[29] = 426;
		char_txt_x2_480[30] = 444;
		char_txt_x2_480[31] = 462;
		char_txt_x2_480[32] = 480;
		char_txt_x2_480[33] = 498;
		char_txt_x2_480[34] = 514;
		char_txt_x2_480[35] = 525;
		char_txt_x2_480[36] = 536;
		char_txt_x2_480[37] = 546;
		char_txt_x2_480[38] = 557;
		char_txt_x2_480[39] = 563;
		char_txt_x2_480[40] = 569;
		char_txt_x2_480[41] = 575;
		char_txt_x2_480[42] = 585;
		char_txt_x2_480[43] = 600;
		char_txt_x2_480[44] = 616;
		char_txt_x2_480[45] = 636;
		char_txt_x2_480[46] = 656;
		char_txt_x2_480[47] = 676;
		char_txt_x2_480[48] = 696;
		char_txt_x2_480[49] = 716;
		char_txt_x2_480[50] = 729;
		char_txt_x2_480[51] = 742;
		char_txt_x2_480[52] = 755;
		char_txt_x2_480[53] = 769;
		char_txt_x2_480[54] = 781;
		char_txt_x2_480[55] = 792;
		char_txt_x2_480[56] = 803;
		char_txt_x2_480[57] = 818;
		char_txt_x2_480[58] = 830;
		char_txt_x2_480[59] = 841;
		char_txt_x2_480[60] = 854;
		char_txt_x2_480[61] = 862;
		char_txt_x2_480[62] = 881;
		char_txt_x2_480[63] = 890;
		char_txt_x2_480[64] = 896;
		char_txt_x2_480[65] = 904;
		char_txt_x2_480[66] = 911;
		char_txt_x2_480[67] = 919;
		char_txt_x2_480[68] = 928;
		char_txt_x2_480[69] = 934;
		char_txt_x2_480[70] = 937;
		char_txt_x2_480[71] = 960;
		char_txt_x2_480[72] = 973;
		char_txt_x2_480[73] = 992;
		char_txt_x2_480[74] = 1005;
		char_txt_x2_480[75] = 1019;
		char_txt_x2_480[76] = 1032;
		char_txt_x2_480[77] = 1040;
		char_txt_x2_480[78] = 1053;
		char_txt_x2_480[79] = 1058;
		char_txt_x2_480[80] = 1063;
		char_txt_x2_480[81] = 1066;
		char_txt_x2_480[82] = 1069;
		char_txt_x2_480[83] = 1076;
		char_txt_x2_480[84] = 1079;
		char_txt_x2_480[85] = 1081;
		char_txt_x2_480[86] = 1093;
		char_txt_x2_480[87] = 1106;
		char_txt_x2_480[88] = 1112;
		char_txt_x2_480[89] = 1125;
		char_txt_x2_480[90] = 1137;
		char_txt_x2_480[91] = 1151;
		char_txt_x2_480[92] = 1164;
		char_txt_x2_480[93] = 1177;
		char_txt_x2_480[94] = 1189;
		char_txt_x2_480[95] = 1201;
		char_txt_x2_480[96] = 1214;
		char_txt_x2_480[97] = 1232;
		char_txt_x2_480[98] = 1242;
		char_txt_x2_480[99] = 1245;
		char_txt_x2_480[100] = 1257;

		// Matches char_txt_w_320 except for the last entry, which is 8 instead of 12, giving a
		// span of 1257 + 8 = 1265.
		char_txt_w2_480 = new byte[]
		{
			18, 12, 19, 16, 11, 10, 20, 14, 3, 10,
			13, 10, 19, 15, 20, 13, 20, 13, 11, 11,
			13, 17, 24, 15, 14, 12, 17, 18, 18, 18,
			18, 18, 18, 16, 11, 11, 10, 11, 6, 6,
			6, 10, 15, 16, 20, 20, 20, 20, 20, 13,
			13, 13, 14, 12, 11, 11, 15, 12, 11, 13,
			8,
			19, 9, 6, 8, 7, 8, 9, 6, 3, 23,
			13, 19, 13, 14, 13, 8, 13, 5, 5, 3,
			3, 7, 3, 2, 12, 13, 6, 13, 12, 14,
			13, 13, 12, 12, 13, 18, 10, 3, 12, 8
		};
		// Holds the same offsets as char_txt_x_480, so at 720 the second family takes on the 480
		// group's plain layout.
		char_txt_x2_720 = new short[101];
		char_txt_x2_720[1] = 27;
		char_txt_x2_720[2] = 45;
		char_txt_x2_720[3] = 72;
		char_txt_x2_720[4] = 96;
		char_txt_x2_720[5] = 112;
		char_txt_x2_720[6] = 126;
		char_txt_x2_720[7] = 155;
		char_txt_x2_720[8] = 175;
		char_txt_x2_720[9] = 179;
		char_txt_x2_720[10] = 194;
		char_txt_x2_720[11] = 214;
		char_txt_x2_720[12] = 229;
		char_txt_x2_720[13] = 258;
		char_txt_x2_720[14] = 280;
		char_txt_x2_720[15] = 309;
		char_txt_x2_720[16] = 328;
		char_txt_x2_720[17] = 358;
		char_txt_x2_720[18] = 377;
		char_txt_x2_720[19] = 394;
		char_txt_x2_720[20] = 410;
		char_txt_x2_720[21] = 429;
		char_txt_x2_720[22] = 454;
		char_txt_x2_720[23] = 488;
		char_txt_x2_720[24] = 510;
		char_txt_x2_720[25] = 532;
		char_txt_x2_720[26] = 549;
		char_txt_x2_720[27] = 576;
		char_txt_x2_720[28] = 603;
		char_txt_x2_720[29] = 630;
		char_txt_x2_720[30] = 657;
		char_txt_x2_720[31] = 684;
		char_txt_x2_720[32] = 711;
		char_txt_x2_720[33] = 738;
		char_txt_x2_720[34] = 762;
		char_txt_x2_720[35] = 778;
		char_txt_x2_720[36] = 794;
		char_txt_x2_720[37] = 810;
		char_txt_x2_720[38] = 826;
		char_txt_x2_720[39] = 834;
		char_txt_x2_720[40] = 843;
		char_txt_x2_720[41] = 852;
		char_txt_x2_720[42] = 867;
		char_txt_x2_720[43] = 889;
		char_txt_x2_720[44] = 911;
		char_txt_x2_720[45] = 940;
		char_txt_x2_720[46] = 969;
		char_txt_x2_720[47] = 998;
		char_txt_x2_720[48] = 1027;
		char_txt_x2_720[49] = 1056;
		char_txt_x2_720[50] = 1075;
		char_txt_x2_720[51] = 1094;
		char_txt_x2_720[52] = 1113;
		char_txt_x2_720[53] = 1132;
		char_txt_x2_720[54] = 1149;
		char_txt_x2_720[55] = 1166;
		char_txt_x2_720[56] = 1182;
		char_txt_x2_720[57] = 1204;
		char_txt_x2_720[58] = 1221;
		char_txt_x2_720[59] = 1237;
		char_txt_x2_720[60] = 1255;
		char_txt_x2_720[61] = 1267;
		char_txt_x2_720[62] = 1294;
		char_txt_x2_720[63] = 1308;
		char_txt_x2_720[64] = 1317;
		char_txt_x2_720[65] = 1329;
		char_txt_x2_720[66] = 1339;
		char_txt_x2_720[67] = 1350;
		char_txt_x2_720[68] = 1362;
		char_txt_x2_720[69] = 1370;
		char_txt_x2_720[70] = 1374;
		char_txt_x2_720[71] = 1408;
		char_txt_x2_720[72] = 1427;
		char_txt_x2_720[73] = 1455;
		char_txt_x2_720[74] = 1474;
		char_txt_x2_720[75] = 1494;
		char_txt_x2_720[76] = 1513;
		char_txt_x2_720[77] = 1523;
		char_txt_x2_720[78] = 1542;
		char_txt_x2_720[79] = 1549;
		char_txt_x2_720[80] = 1556;
		char_txt_x2_720[81] = 1560;
		char_txt_x2_720[82] = 1564;
		char_txt_x2_720[83] = 1573;
		char_txt_x2_720[84] = 1576;
		char_txt_x2_720[85] = 1579;
		char_txt_x2_720[86] = 1596;
		char_txt_x2_720[87] = 1614;
		char_txt_x2_720[88] = 1622;
		char_txt_x2_720[89] = 1640;
		char_txt_x2_720[90] = 1658;
		char_txt_x2_720[91] = 1677;
		char_txt_x2_720[92] = 1697;
		char_txt_x2_720[93] = 1717;
		char_txt_x2_720[94] = 1733;
		char_txt_x2_720[95] = 1751;
		char_txt_x2_720[96] = 1771;
		char_txt_x2_720[97] = 1797;
		char_txt_x2_720[98] = 1811;
		char_txt_x2_720[99] = 1814;
		char_txt_x2_720[100] = 1831;

		// Matches char_txt_w_480 except for the last entry, which is 18 instead of 15, giving a
		// span of 1831 + 18 = 1849.
		char_txt_w2_720 = new byte[]
		{
			27, 18, 27, 24, 16, 14, 29, 20, 4, 15,
			20, 15, 29, 22, 29, 19, 30, 19, 17, 16,
			19, 25, 34, 22, 22, 17, 27, 27, 27, 27,
			27, 27, 27, 24, 16, 16, 16, 16, 8, 9,
			9, 15, 22, 22, 29, 29, 29, 29, 29, 19,
			19, 19, 19, 17, 17, 16, 22, 17, 16, 18,
			12,
			27, 14, 9, 12, 10, 11, 12, 8, 4, 34,
			19, 28, 19, 20, 19, 10, 19, 7, 7, 4,
			4, 9, 3, 3, 17, 18, 8, 18, 18, 19,
			20, 20, 16, 18, 20, 26, 14, 3, 17, 18
		};

		// Holds the same offsets as char_txt_x_720, so at the largest sizes the second family uses
		// the 720 plain layout.
		char_txt_x2_1080 = new short[101];
		char_txt_x2_1080[1] = 41;
		char_txt_x2_1080[2] = 68;
		char_txt_x2_1080[3] = 110;
		char_txt_x2_1080[4] = 146;
		char_txt_x2_1080[5] = 170;
		char_txt_x2_1080[6] = 192;
		char_txt_x2_1080[7] = 237;
		char_txt_x2_1080[8] = 267;
		char_txt_x2_1080[9] = 272;
		char_txt_x2_1080[10] = 295;
		char_txt_x2_1080[11] = 324;
		char_txt_x2_1080[12] = 346;
		char_txt_x2_1080[13] = 390;
		char_txt_x2_1080[14] = 424;
		char_txt_x2_1080[15] = 469;
		char_txt_x2_1080[16] = 497;
		char_txt_x2_1080[17] = 542;
		char_txt_x2_1080[18] = 571;
		char_txt_x2_1080[19] = 597;
		char_txt_x2_1080[20] = 621;
		char_txt_x2_1080[21] = 650;
		char_txt_x2_1080[22] = 689;
		char_txt_x2_1080[23] = 743;
		char_txt_x2_1080[24] = 777;
		char_txt_x2_1080[25] = 810;
		char_txt_x2_1080[26] = 837;
		char_txt_x2_1080[27] = 878;
		char_txt_x2_1080[28] = 919;
		char_txt_x2_1080[29] = 960;
		char_txt_x2_1080[30] = 1001;
		char_txt_x2_1080[31] = 1042;
		char_txt_x2_1080[32] = 1084;
		char_txt_x2_1080[33] = 1126;
		char_txt_x2_1080[34] = 1162;
		char_txt_x2_1080[35] = 1186;
		char_txt_x2_1080[36] = 1210;
		char_txt_x2_1080[37] = 1234;
		char_txt_x2_1080[38] = 1258;
		char_txt_x2_1080[39] = 1272;
		char_txt_x2_1080[40] = 1286;
		char_txt_x2_1080[41] = 1300;
		char_txt_x2_1080[42] = 1322;
		char_txt_x2_1080[43] = 1356;
		char_txt_x2_1080[44] = 1390;
		char_txt_x2_1080[45] = 1435;
		char_txt_x2_1080[46] = 1480;
		char_txt_x2_1080[47] = 1525;
		char_txt_x2_1080[48] = 1570;
		char_txt_x2_1080[49] = 1615;
		char_txt_x2_1080[50] = 1644;
		char_txt_x2_1080[51] = 1673;
		char_txt_x2_1080[52] = 1702;
		char_txt_x2_1080[53] = 1731;
		char_txt_x2_1080[54] = 1757;
		char_txt_x2_1080[55] = 1783;
		char_txt_x2_1080[56] = 1807;
		char_txt_x2_1080[57] = 1840;
		char_txt_x2_1080[58] = 1867;
		char_txt_x2_1080[59] = 1892;
		char_txt_x2_1080[60] = 1921;
		char_txt_x2_1080[61] = 1939;
		char_txt_x2_1080[62] = 1981;
		char_txt_x2_1080[63] = 2002;
		char_txt_x2_1080[64] = 2014;
		char_txt_x2_1080[65] = 2032;
		char_txt_x2_1080[66] = 2048;
		char_txt_x2_1080[67] = 2063;
		char_txt_x2_1080[68] = 2081;
		char_txt_x2_1080[69] = 2094;
		char_txt_x2_1080[70] = 2099;
		char_txt_x2_1080[71] = 2151;
		char_txt_x2_1080[72] = 2180;
		char_txt_x2_1080[73] = 2222;
		char_txt_x2_1080[74] = 2251;
		char_txt_x2_1080[75] = 2281;
		char_txt_x2_1080[76] = 2311;
		char_txt_x2_1080[77] = 2327;
		char_txt_x2_1080[78] = 2357;
		char_txt_x2_1080[79] = 2367;
		char_txt_x2_1080[80] = 2377;
		char_txt_x2_1080[81] = 2382;
		char_txt_x2_1080[82] = 2387;
		char_txt_x2_1080[83] = 2401;
		char_txt_x2_1080[84] = 2406;
		char_txt_x2_1080[85] = 2411;
		char_txt_x2_1080[86] = 2438;
		char_txt_x2_1080[87] = 2467;
		char_txt_x2_1080[88] = 2479;
		char_txt_x2_1080[89] = 2506;
		char_txt_x2_1080[90] = 2534;
		char_txt_x2_1080[91] = 2564;
		char_txt_x2_1080[92] = 2593;
		char_txt_x2_1080[93] = 2622;
		char_txt_x2_1080[94] = 2647;
		char_txt_x2_1080[95] = 2674;
		char_txt_x2_1080[96] = 2703;
		char_txt_x2_1080[97] = 2743;
		char_txt_x2_1080[98] = 2766;
		char_txt_x2_1080[99] = 2771;
		char_txt_x2_1080[100] = 2798;

		// Matches char_txt_w_720 except for the last entry, which is 20 instead of 27, giving a
		// span of 2798 + 20 = 2818.
		char_txt_w2_1080 = new byte[]
		{
			41, 27, 42, 36, 24, 22, 45, 30, 5, 23,
			29, 22, 44, 34, 45, 28, 45, 29, 26, 24,
			29, 39, 54, 34, 33, 27, 41, 41, 41, 41,
			41, 42, 42, 36, 24, 24, 24, 24, 14, 14,
			14, 22, 34, 34, 45, 45, 45, 45, 45, 29,
			29, 29, 29, 26, 26, 24, 33, 27, 25, 29,
			18,
			42, 21, 12, 18, 16, 15, 18, 13, 5, 52,
			29, 42, 29, 30, 30, 16, 30, 10, 10, 5,
			5, 14, 5, 5, 27, 29, 12, 27, 28, 30,
			29, 29, 25, 27, 29, 40, 23, 5, 27, 20
		};
	}

	/**
	 * Picks one resolution group by exact match on scr_width and assigns its four tables to the
	 * active fields, with every width that has no branch falling back to the 240 tables. The
	 * assignments copy references, not elements: after a call for width 720, char_txt_x and
	 * char_txt_x_720 are the same array, so writing through an active field also changes the
	 * per-resolution table. Every branch sets all four fields, so a later call fully replaces an
	 * earlier choice.
	 */
	static void initFontParams(int scr_width, int scr_height)
	{
		// The branches are checked from the largest width down, but since each test is an exact
		// equality, their order does not change which branch a given width reaches.
		if (scr_width == 1280)
		{
			// Width 1280 has no tables of its own and shares the 1080 group's tables with the two
			// branches that follow.
			char_txt_x = char_txt_x_1080;
			char_txt_w = char_txt_w_1080;
			char_txt_x2 = char_txt_x2_1080;
			char_txt_w2 = char_txt_w2_1080;
		}
		else if (scr_width == 1200)
		{
			// Width 1200 also takes the 1080 group, so char_txt_x2 here ends at offset 2798.
			char_txt_x = char_txt_x_1080;
			char_txt_w = char_txt_w_1080;
			char_txt_x2 = char_txt_x2_1080;
			char_txt_w2 = char_txt_w2_1080;
		}
		else if (scr_width == 1080)
		{
			// Width 1080 is the exact match for the largest group.
			char_txt_x = char_txt_x_1080;
			char_txt_w = char_txt_w_1080;
			char_txt_x2 = char_txt_x2_1080;
			char_txt_w2 = char_txt_w2_1080;
		}
		else if (scr_width == 720)
		{
			// For width 720, char_txt_x2 points at the table whose values equal the plain 480
			// offsets, ending at 1831.
			char_txt_x = char_txt_x_720;
			char_txt_w = char_txt_w_720;
			char_txt_x2 = char_txt_x2_720;
			char_txt_w2 = char_txt_w2_720;
		}
		else if (scr_width == 600)
		{
			// Width 600 shares the 480 group's tables; the plain offsets then end at 1831 and the
			// second family's at 1257.
			char_txt_x = char_txt_x_480;
			char_txt_w = char_txt_w_480;
			char_txt_x2 = char_txt_x2_480;
			char_txt_w2 = char_txt_w2_480;
		}
		else if (scr_width == 480)
		{
			// Width 480 is the exact match for the group that width 600 also uses.
			char_txt_x = char_txt_x_480;
			char_txt_w = char_txt_w_480;
			char_txt_x2 = char_txt_x2_480;
			char_txt_w2 = char_txt_w2_480;
		}
		else if (scr_width == 360)
		{
			// For width 360, char_txt_x2 points at char_txt_x2_360, whose values equal those of
			// char_txt_x2_320, so the second family looks the same at 320 and 360.
			char_txt_x = char_txt_x_360;
			char_txt_w = char_txt_w_360;
			char_txt_x2 = char_txt_x2_360;
			char_txt_w2 = char_txt_w2_360;
		}
		else if (scr_width == 320)
		{
			// Width 320 takes the plain offsets ending at 1257 and the second-family offsets
			// ending at 925.
			char_txt_x = char_txt_x_320;
			char_txt_w = char_txt_w_320;
			char_txt_x2 = char_txt_x2_320;
			char_txt_w2 = char_txt_w2_320;
		}
		else if (scr_width == 240)
		{
			// Width 240 is the exact match for the smallest group, the same tables the fallback
			// below assigns.
			char_txt_x = char_txt_x_240;
			char_txt_w = char_txt_w_240;
			char_txt_x2 = char_txt_x2_240;
			char_txt_w2 = char_txt_w2_240;
		}
		else
		{
			// Any unlisted width lands here, whether smaller or larger, for example 800 or 1440,
			// and gets the smallest tables. A width is only routed to a larger group by adding it
			// to the chain above.
			char_txt_x = char_txt_x_240;
			char_txt_w = char_txt_w_240;
			char_txt_x2 = char_txt_x2_240;
			char_txt_w2 = char_txt_w2_240;
		}
	}
}
