/*
 * Converts between ASCII digits '0'–'9' and the digit block at code points 1776–1785 by shifting
 * each digit by a fixed offset. toUnicodeString(long) builds the digits of a number, and the two
 * String methods map digits in place while leaving other characters unchanged.
 */
package com.cyrebex.android.utiles.helper;

public class UnicodeUtil {
    public static String toUnicodeString(long number) {
        StringBuffer unicodeString = new StringBuffer();
        // Digits come out least significant first and are reversed at the end; 205 yields 5, 0, 2
        // before reversal. The i == 0 test forces one pass, so 0 gives a single zero digit.
        for (int i = 0; number > 0 || i == 0; i++, number /= 10) {
            long digit = number % 10;
            int unicode = (int) (digit + 1776); // 1776 is value of first shown
            // digit in unicode
            unicodeString.append((char) unicode);
        }
        return unicodeString.reverse().toString();
    }
    
    public static String toNormalString(String unicodeString){
    	if(unicodeString == null)
    		return null;
    	
    	StringBuffer stringBuffer = new StringBuffer(unicodeString);
    	char unicodeDigit;
    	for (int i = 0; i < stringBuffer.length(); i++) {
			unicodeDigit = stringBuffer.charAt(i);
			if(unicodeDigit < 1776 || unicodeDigit > 1785)
				continue;
			// 1728 is 1776 minus '0' (48), so 1776 becomes '0' and 1785 becomes '9'.
			stringBuffer.setCharAt(i, (char) (unicodeDigit - 1728));
		}
    	return stringBuffer.toString();
    }
    
    public static String toUnicodeString(String normalString){
    	// Null gives an empty string here, unlike toNormalString, which returns null.
    	if(normalString == null)
    		return "";
    	
    	StringBuffer stringBuffer = new StringBuffer(normalString);
    	char normalDigit;
    	for (int i = 0; i < stringBuffer.length(); i++) {
    		normalDigit = stringBuffer.charAt(i);
			if(normalDigit < '0' || normalDigit > '9')
				continue;
			stringBuffer.setCharAt(i, (char) (normalDigit + 1728));
		}
    	return stringBuffer.toString();
    }
}
