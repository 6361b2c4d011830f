package com.cyrebex.android.utiles.helper;

public class NumbersHelper {

    /**
     * Turns Persian (U+06F0-U+06F9) and Arabic-Indic (U+0660-U+0669) digits into 0-9 and leaves
     * every other character as it is, e.g. "۱۲٣a" becomes "123a".
     */
    public static String NumberConvertToEn(String str) {
        // Each character maps to exactly one character, so the output has the same length as the
        // input.
        StringBuilder stringBuilder = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9')
                stringBuilder.append((char) ('0' + (c - '\u06F0')));
            else if (c >= '\u0660' && c <= '\u0669')
                stringBuilder.append((char) ('0' + (c - '\u0660')));
            else
                stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps only 0-9, so convert other digits first with NumberConvertToEn.
     */
    public static String RemoveAllNonNumericalCharacter(String str) {
        // Persian digits count as non-numerical here and are dropped, so "۱2" gives "2".
        return str.replaceAll("[^0-9]", "");
    }
}
