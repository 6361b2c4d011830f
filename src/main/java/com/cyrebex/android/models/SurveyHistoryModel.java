/*
 * Past-survey record, with every field a string. The constructor sets ID, subject and organ, and
 * the dates, counts, links and status stay null until assigned from outside this class. Getters
 * return raw values, and two helpers hand the start and expiry dates to CalendarHelper.getPersian
 * for display. No setters exist, so after construction the class itself changes nothing.
 */
package com.cyrebex.android.models;

import com.cyrebex.android.utiles.calendarhelper.CalendarHelper;

public class SurveyHistoryModel {
    String SurveyOnlineID, SurveySubject, DateOfSurvey, ExpiredDate, VerificationCode, SurveyStatus, SurveyStatusID
            , Organ, Manager, Picture, QuestionCount, DocumentLink,ReportLink, AllDefinedVoters
            , VotersCount, VotesCount;


    /**
     * Only three of the sixteen fields are set here, so the other getters return null for an
     * instance built this way.
     */
    public SurveyHistoryModel(String surveyOnlineID, String surveySubject, String organ) {
        SurveyOnlineID = surveyOnlineID;
        SurveySubject = surveySubject;
        Organ = organ;
    }

    public String getSurveyOnlineID() {
        return SurveyOnlineID;
    }

    public String getSurveySubject() {
        return SurveySubject;
    }

    public String getDateOfSurvey() {
        return DateOfSurvey;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public String getOrgan() {
        return Organ;
    }

    public String getManager() {
        return Manager;
    }

    public String getPicture() {
        return Picture;
    }

    public String getQuestionCount() {
        return QuestionCount;
    }

    public String getDocumentLink() {
        return DocumentLink;
    }

    public String getReportLink() {
        return ReportLink;
    }

    /**
     * Display form of the survey date; a null date goes to CalendarHelper.getPersian as is.
     */
    public String getStartDatePersian() {
        return CalendarHelper.getPersian(getDateOfSurvey());
    }

    /**
     * Same conversion as for the start date, applied to the expiry date.
     */
    public String getEndDatePersian() {
        return CalendarHelper.getPersian(getExpiredDate());
    }

    public String getSurveyStatus() {
        return SurveyStatus;
    }

    public String getSurveyStatusID() {
        return SurveyStatusID;
    }

    public String getAllDefinedVoters() {
        return AllDefinedVoters;
    }

    public String getVotersCount() {
        return VotersCount;
    }

    public String getVotesCount() {
        return VotesCount;
    }
}
