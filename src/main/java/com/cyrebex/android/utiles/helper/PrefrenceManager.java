/*
 * Wraps one private SharedPreferences file named by TAG and stores every value as a String,
 * numbers and arrays included. setContext must be called before any method without a Context
 * parameter, since those read the static context. Arrays are joined into one string with a '$'
 * after each element and split back on '$'. Each call fetches the preferences into the shared
 * static field and writes with apply(), so later reads see the value at once while the disk write
 * runs in the background.
 */
package com.cyrebex.android.utiles.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceManager {

    public static final String TAG="tag";

    /////----------------------------------------Shared Prefrences-----------------------------------//////////
    private static SharedPreferences sharedPreferences;
    private static Context context;

    public static void setContext(Context context) {
        PrefrenceManager.context = context;
    }

    /**
     * Returns null when the key is absent, otherwise parses the stored string: "42" gives 42, and
     * a non-numeric value throws NumberFormatException.
     */
    public static Integer readInteger(String key) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String val = sharedPreferences.getString(key, null);
        if (val == null)
            return null;

        return Integer.parseInt(sharedPreferences.getString(key, null));
    }

    /**
     * Same as readInteger but maps a missing key to 0, so an absent key and a stored 0 look alike.
     */
    public static int readInt(String key) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String val = sharedPreferences.getString(key, null);
        if (val == null)
            return 0;

        return Integer.parseInt(sharedPreferences.getString(key, null));
    }

    /**
     * Stored as a string (7 becomes "7"), so read it back with readInt or readInteger.
     */
    public static void writeInt(String key, int value) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, "" + value).apply();
    }

    public static String read(String key) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public static void write(String key, String value) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();

    }

    /**
     * Splits the stored string on '$', so elements must not contain '$'; "a$b$" gives {"a","b"}
     * because String.split drops trailing empty strings.
     */
    public static String[] readStringArray(String key) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String storedString = sharedPreferences.getString(key, null);
        return unmergeStrings(storedString);
    }

    public static void writeStringArray(String key, String[] value) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String stringToSave = mergeStrings(value);
        sharedPreferences.edit().putString(key, stringToSave).apply();
    }

    /**
     * Uses the Context passed in rather than the static one, but still assigns the shared static
     * field.
     */
    public static Integer[] readIntArray(Context context, String key) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String storedString = sharedPreferences.getString(key, null);
        return unmergeints(storedString);
    }

    public static void writeIntArray(Context context, String key, Integer[] value) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String stringToSave = mergeints(value);
        sharedPreferences.edit().putString(key, stringToSave).apply();
    }

    /**
     * Each element is unboxed for the int loop, so a null element throws NullPointerException;
     * {1,2} becomes "1$2$".
     */
    private static String mergeints(Integer[] values) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i : values) {
            stringBuilder.append(i).append('$');
        }
        return stringBuilder.toString();
    }

    private static Integer[] unmergeints(String string) {
        String[] strings = string.split("\\$");
        return processLine(strings);
    }

    /**
     * Parses each piece in order, and i counts successful parses so the exception names the bad
     * piece's index; {"1","x"} fails at index 1.
     */
    private static Integer[] processLine(String[] line) {
        Integer[] numbers = new Integer[line.length];

        int i = 0;
        for (String v : line) {
            try {
                numbers[i] = Integer.parseInt(v);
                i++;
            } catch (NumberFormatException nfe) {
                throw new IllegalArgumentException("Not a number: " + v + " at index " + i, nfe);
            }
        }

        return numbers;
    }

    private static String mergeStrings(String[] strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : strings) {
            stringBuilder.append(string).append('$');
        }
        return stringBuilder.toString();
    }

    /**
     * An empty stored string yields one empty element, since splitting "" returns {""}.
     */
    private static String[] unmergeStrings(String string) {
        return string.split("\\$");
    }

    /**
     * Preference keys for use elsewhere; each constant's value equals its name.
     */
    public static final String PRESENTELECTIONATTEMPTION="PRESENTELECTIONATTEMPTION";
    public static final String REG_NUMBER="REG_NUMBER";
    public static final String FIRST_MESSAGE="FIRST_MESSAGE";
    public static final String TOKEN="TOKEN";
    public static final String ROOT_CHECK_DIALOG = "ROOT_CHECK_DIALOG";
    public static final String KEY_IN_LOGIN = "KEY_IN_LOGIN";

    public static void clearall(Context context) {
    }


}
