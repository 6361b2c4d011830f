/*
 * One survey answer for a request: question ID, chosen option ID and free-text description, all
 * strings.
 */
package com.cyrebex.android.models;

public class SurveyAnAnswerResModel {
    String QuestionID, AnswerOptionID, Description;

    public SurveyAnAnswerResModel(String questionID, String answerOptionID, String description) {
        QuestionID = questionID;
        AnswerOptionID = answerOptionID;
        Description = description;
    }

}
