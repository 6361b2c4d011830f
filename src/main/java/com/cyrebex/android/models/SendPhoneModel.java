/*
 * Request body pairing a mobile number with a captcha value.
 */
package com.cyrebex.android.models;

public class SendPhoneModel {
    String MobileNumber, Captcha;

    public SendPhoneModel(String mobileNumber, String captcha) {
        MobileNumber = mobileNumber;
        Captcha = captcha;
    }
}
