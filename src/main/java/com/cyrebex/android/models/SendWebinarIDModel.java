/*
 * Wraps one webinar ID string as a request body.
 */
package com.cyrebex.android.models;

public class SendWebinarIDModel {
    String WebinarID;

    public SendWebinarIDModel(String webinarID) {
        WebinarID = webinarID;
    }
}
