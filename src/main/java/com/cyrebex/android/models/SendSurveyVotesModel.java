/*
 * Request body with a survey ID, a verification code and an array of answer entries.
 */
package com.cyrebex.android.models;

public class SendSurveyVotesModel {
    /**
     * KindDevice is fixed at "0", since no constructor parameter or setter sets it.
     */
    String SurveyOnlineID, VerificationCode, KindDevice = "0";
    SurveyAnAnswerResModel[] QuestionList;

    public SendSurveyVotesModel(String surveyOnlineID, String verificationCode, SurveyAnAnswerResModel[] questionlist) {
        SurveyOnlineID = surveyOnlineID;
        VerificationCode = verificationCode;
        // Keeps the caller's array reference, not a copy.
        this.QuestionList = questionlist;
    }



}
