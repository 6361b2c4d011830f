package com.cyrebex.android.models;

/**
 * The method names stay lowercase after the fields and are used as they are.
 */
public class CaptchaModel {
    String xcode, image;

    public String getxcode() {
        return xcode;
    }

    public String getimage() {
        return image;
    }
}
