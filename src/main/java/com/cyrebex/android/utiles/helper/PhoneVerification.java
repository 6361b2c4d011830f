/*
 * Accepts a mobile number only if it is 11 characters starting with "09" or 14 characters starting
 * with "00989"; null and shorter input return false.
 */
package com.cyrebex.android.utiles.helper;

public class PhoneVerification {

    public static boolean isIranMobile(String mobile) {
        boolean result = false;
        if (mobile == null)
            return false;
        if (mobile.length() < 11)
            return false;
        if (mobile.length() == 11 && mobile.startsWith("09"))
            result = true;
        else if (mobile.length() == 14 && mobile.startsWith("00989"))
            result = true;
        return result;
    }
}
