/*
 * Wraps one survey ID string as a request body.
 */
package com.cyrebex.android.models;

public class SendSurveyOnlineIdModel {
    String SurveyOnlineId;

    public SendSurveyOnlineIdModel(String surveyOnlineId) {
        SurveyOnlineId = surveyOnlineId;
    }
}
