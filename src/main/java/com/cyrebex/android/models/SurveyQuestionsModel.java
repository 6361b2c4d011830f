/*
 * One survey question: IDs, title, code, description and its answer options, read-only through
 * getters.
 */
package com.cyrebex.android.models;

public class SurveyQuestionsModel {
    String SurveyOnlineID, QuestionID, QuestionTitle, VerificationCode,Description;
    SurveyAnswerItemModel[] AnswerList;

    public String getSurveyOnlineID() {
        return SurveyOnlineID;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns the array itself, not a copy, so changes to elements affect this model; it may be
     * null.
     */
    public SurveyAnswerItemModel[] getAnswerList() {
        return AnswerList;
    }
}
