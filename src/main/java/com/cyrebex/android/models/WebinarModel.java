/*
 * Holds one webinar as returned in the list from ApiCalls.webinarList. It has no constructor or
 * setters, so its fields are filled from outside the class, and every field, counts and link
 * included, is a string. Only getStartDatePersian does any work, passing DateOfWebinar to
 * CalendarHelper. TimeOfWebinar is not part of that conversion.
 */
package com.cyrebex.android.models;

import com.cyrebex.android.utiles.calendarhelper.CalendarHelper;

public class WebinarModel {
    String WebinarID;
    String WebinarSubject;
    String Organ;
    String DateOfWebinar;
    String TimeOfWebinar;
    String VerificationCode;
    String Manager;
    String Domain;
    String Picture;
    String FileCount;
    String WebinarLink;
    String UsageStatus;

    public String getWebinarID() {
        return WebinarID;
    }

    public String getWebinarSubject() {
        return WebinarSubject;
    }

    public String getDateOfWebinar() {
        return DateOfWebinar;
    }

    public String getTimeOfWebinar() {
        return TimeOfWebinar;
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

    public String getFileCount() {
        return FileCount;
    }

    public String getWebinarLink() {
        return WebinarLink;
    }

    public String getUsageStatus() {
        return UsageStatus;
    }

    public String getStartDatePersian() {
        return CalendarHelper.getPersian(getDateOfWebinar());
    }

}
