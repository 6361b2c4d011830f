/*
 * Open-survey record: string details plus a boolean usage flag. The constructor sets ID, subject
 * and organ, and all other fields stay at their defaults unless assigned from outside this class.
 * The date helpers turn raw dates into display strings through CalendarHelper.getPersian.
 */
package com.cyrebex.android.models;

import com.cyrebex.android.utiles.calendarhelper.CalendarHelper;

public class SurveyModel {
    String SurveyOnlineID, SurveySubject, DateOfSurvey, ExpiredDate, VerificationCode
            , Organ, Manager, Picture, QuestionCount, DocumentLink,Domain;
    /**
     * A primitive boolean, so it is false until set; getIfAnswered returns it directly.
     */
    boolean UsageStatus;


    public SurveyModel(String surveyOnlineID, String surveySubject, String organ) {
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

    public String getDomain() {
        return Domain;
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
    /**
     * Display form of the survey date, made by CalendarHelper.getPersian from the raw string.
     */
    public String getStartDatePersian() {
        return CalendarHelper.getPersian(getDateOfSurvey());
    }

    public String getEndDatePersian() {
        return CalendarHelper.getPersian(getExpiredDate());
    }

    /**
     * Returns UsageStatus as is; the getter name differs from the field name.
     */
    public boolean getIfAnswered() {
        return UsageStatus;
    }
}
