/*
 * One answer option of a survey question: ID, title, a vote count held as a string, and the user's
 * chosen option ID.
 */
package com.cyrebex.android.models;

public class SurveyAnswerItemModel {

    String SurveyTypeOptionID, SurveyTypeOptionTitle,
            SurveyTypeOptionVoteCount , MyTypeOptionID;

    /**
     * Sets only the ID and the title, so the vote count and the chosen option stay null unless
     * assigned elsewhere.
     */
    public SurveyAnswerItemModel(String surveyTypeOptionID, String surveyTypeOptionTitle) {
        SurveyTypeOptionID = surveyTypeOptionID;
        SurveyTypeOptionTitle = surveyTypeOptionTitle;
    }

    public String getSurveyTypeOptionID() {
        return SurveyTypeOptionID;
    }

    public String getSurveyTypeOptionTitle() {
        return SurveyTypeOptionTitle;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric count, e.g. on an
     * instance built with this constructor alone.
     */
    public int getSurveyTypeOptionVoteCount() {
        return Integer.parseInt(SurveyTypeOptionVoteCount);
    }

    public String getMyTypeOptionID() {
        return MyTypeOptionID;
    }
}
