/*
 * Election record summary whose fields, all strings, have no constructor to set them, so they stay
 * null until assigned from outside. Getters return raw values, and getStartDatePersian hands the
 * election date to CalendarHelper.getPersian. Only the report number and the status ID have
 * setters.
 */
package com.cyrebex.android.models;

import com.cyrebex.android.utiles.calendarhelper.CalendarHelper;

public class RecordModel {
    /**
     * Apart from the two fields that have setters, nothing in this class writes these values.
     */
    String AllDefinedVoters, DateOfElection, ElectionID, ElectionSubject, VotersCount, Manager,
            VotesCount, Picture, Organ, ElectionTypeID, electionStatus, electionStatusID, MemberID, ReportNumber;


    public String getReportNumber() {
        return ReportNumber;
    }

    public void setReportNumber(String reportNumber) {
        ReportNumber = reportNumber;
    }

    public String getElectionStatusID() {
        return electionStatusID;
    }

    public void setElectionStatusID(String electionStatusID) {
        this.electionStatusID = electionStatusID;
    }

    public String getMemberID() {
        return MemberID;
    }

    public String getElectionID() {
        return ElectionID;
    }

    public String getElectionSubject() {
        return ElectionSubject;
    }

    public String getDateOfElection() {
        return DateOfElection;
    }


    public String getManager() {
        return Manager;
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

    public String getPicture() {
        return Picture;
    }

    public String getOrgan() {
        return Organ;
    }

    public String getElectionTypeID() {
        return ElectionTypeID;
    }

    /**
     * Returns the same electionStatus field as getStatus, so the two getters always agree.
     */
    public String getElectionStatus() {
        return electionStatus;
    }

    /**
     * Display form of the election date, made by CalendarHelper.getPersian from the raw string.
     */
    public String getStartDatePersian() {
        return CalendarHelper.getPersian(getDateOfElection());
    }

    public String getStatus() {
        return electionStatus;
    }
}
