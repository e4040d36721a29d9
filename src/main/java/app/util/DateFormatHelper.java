/*
 * Static helpers: name lookups for two sets of numeric codes, a linear value mapping, string
 * concatenation in fixed shapes, current-date formatting, and small writes into maps,
 * SharedPreferences and the debug log.
 */
package app.util;


import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;

abstract public class DateFormatHelper {
	/**
	 * Codes 1 to 4 have names; any other code returns the text "null", not a null reference.
	 */
	public static String errorName(int errorCode) {
		switch (errorCode) {
			case 1:
				return "OK";
			case 2:
				return "TRANSIENT_ERROR";
			case 3:
				return "FATAL_ERROR";
			case 4:
				return "INVALID_PAYLOAD";
			default:
				return "null";
		}
	}

	/**
	 * Same shape as errorName: 1 to 4 map to names, and anything else gives the text "null".
	 */
	public static String stateName(int state) {
		switch (state) {
			case 1:
				return "IDLE";
			case 2:
				return "QUEUING";
			case 3:
				return "QUEUED";
			case 4:
				return "RUNNING";
			default:
				return "null";
		}
	}

	/**
	 * Shifts by position, scales by a, then offsets by b: value 5, position 2, a 3 and b 1 give
	 * (5-2)*3+1 = 10.
	 */
	public static float mapValue(float value, float position, float a, float b) {
		return (value - position) * a + b;
	}

	/**
	 * The StringBuilder(String) constructor throws NullPointerException for a null first argument,
	 * unlike joinPair, where + turns null into "null".
	 */
	public static String concatWithInt(String name, int i) {
		return new StringBuilder(name).append(i).toString();
	}

	public static String concatWithIntAndString(String name, int i, String name1) {
		return new StringBuilder(name).append(i).append(name1).toString();
	}

	public static String concatMixed(String value, int a, String b, int c, String d) {
		return new StringBuilder(value).append(a).append(b).append(c).append(d).toString();
	}

	public static String concatWithLong(String param, long time) {
		return new StringBuilder(param).append(time).toString();
	}

	/**
	 * The fragment is appended through its toString, and a null fragment appends "null".
	 */
	public static String concatWithFragment(String tag, Fragment resumeFragment, String resumedTag) {
		return new StringBuilder(tag).append(resumeFragment).append(resumedTag).toString();
	}

	public static String joinPair(String a, String b) {
		return a + b;
	}

	public static String joinTriple(String a, String b, String c) {
		return a + b + c;
	}

	public static String joinQuad(String name, String method, String param, String name1) {
		return new StringBuilder(name).append(method).append(param).append(name1).toString();
	}

	/**
	 * Appends into the caller's builder, so the caller sees the added text afterward as well as in
	 * the returned string.
	 */
	public static String appendIntToBuilder(StringBuilder a, int b, String c) {
		a.append(b);
		a.append(c);
		return a.toString();
	}

	public static String appendLongToBuilder(StringBuilder a, long b, String c) {
		a.append(b);
		a.append(c);
		return a.toString();
	}

	public static String appendStringsToBuilder(StringBuilder a, String b, String c) {
		a.append(b);
		a.append(c);
		return a.toString();
	}

	public static String formatCurrentDate(SimpleDateFormat classicTimeFormat) {
		Date date = new Date();
		return classicTimeFormat.format(date);
	}

	/** The same, under the name the clock code calls it. */
	public static String formatNow(SimpleDateFormat format) {
		return formatCurrentDate(format);
	}

	/**
	 * Returns the builder, not a string, so callers can keep appending.
	 */
	public static StringBuilder startBuilder(String a) {
		return new StringBuilder().append(a);
	}

	public static StringBuilder startBuilderWithInt(String a, int c, String d) {
		return (new StringBuilder(a)).append(c).append(d);
	}

	public static StringBuilder startBuilderWithLong(String action, long y, String id) {
		return new StringBuilder(action).append(y).append(id);
	}

	public static StringBuilder startBuilderWithStrings(String a, String b, String c) {
		return new StringBuilder(a).append(b).append(c);
	}

	/**
	 * Puts start under key and end under exit, both autoboxed. If key equals exit, end overwrites
	 * start: (1, map, "k", 2, "k") leaves k mapped to 2.
	 */
	public static void putIntEntries(int start, HashMap map, String key, int end, String exit) {
		map.put(key, start);
		map.put(exit, end);
	}

	/**
	 * commit writes synchronously and returns whether it succeeded, and that result is ignored
	 * here.
	 */
	public static void commitInt(SharedPreferences prefs, String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Returns quietly only for null; any other object throws ClassCastException.
	 */
	public static void assertNull(Object expected) {
		if (expected != null) {
			throw new ClassCastException();
		}
	}

	/**
	 * The third argument is the log tag, and the int stays appended to the caller's builder.
	 */
	public static void logInt(StringBuilder logMessage, int messageToLog, String logMessage2) {
		logMessage.append(messageToLog);
		Log.d(logMessage2, logMessage.toString());
	}

	public static void logBoolean(StringBuilder message, boolean variableMethodResponse,
								   String variableMethod) {
		message.append(variableMethodResponse);
		Log.d(variableMethod, message.toString());
	}

	public static String concatPair(String method, String e1) {
		return new StringBuilder(method).append(e1).toString();
	}

	public static String concatTriple(String first, String middle, String last) {
		return new StringBuilder(first).append(middle).append(last).toString();
	}

	/** The current date in the given format with its first letter upper-cased, such as "Mon". */
	public static String capitalize(SimpleDateFormat format) {
		String text = formatCurrentDate(format);
		// The empty check keeps substring(0, 1) from throwing; upper-casing uses the default
		// locale.
		return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
	}
}
