/*
 * Request body with a webinar ID and a usage status, both kept as strings.
 */
package com.cyrebex.android.models;

public class SendWebinarUpdateStatusModel {
    String WebinarID, UsageStatus;

    public SendWebinarUpdateStatusModel(String webinarID, String usageStatus) {
        WebinarID = webinarID;
        UsageStatus = usageStatus;
    }

}
