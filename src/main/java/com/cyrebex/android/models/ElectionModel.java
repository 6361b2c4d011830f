/*
 * Election record, mostly strings, built by the constructor from ID, subject, member ID and organ,
 * while the other fields stay null until set elsewhere. Getters return raw values, and two date
 * helpers hand the start or expiry date string to CalendarHelper.getPersian for display. The
 * VoteMember string can also be read as an integer, with 0 returned when it can't be parsed.
 * Setters exist only for the minimum vote count, the vote member and the base type ID.
 */
package com.cyrebex.android.models;

import com.cyrebex.android.utiles.calendarhelper.CalendarHelper;

public class ElectionModel {

    String ElectionID, ElectionSubject, MemberID, Organ, Picture, DateOfElection, VotesCount
            , Manager, VerificationCode, ExpiredDate, Domain, MaximumPerCandide, CandidateVotesCount,
            VoteMember;
    /**
     * Boxed Integers that are null until set, so unboxing either value into an int throws
     * NullPointerException.
     */
    Integer MinVotesCount, ElectionBaseTypeID;

    public ElectionModel(String electionID, String electionSubject, String memberID, String organ
    ) {
        ElectionID = electionID;
        ElectionSubject = electionSubject;
        MemberID = memberID;
        Organ = organ;
    }

    public Integer getMinVotesCount() {
        return MinVotesCount;
    }

    public void setMinVotesCount(Integer minVotesCount) {
        MinVotesCount = minVotesCount;
    }

    public String getElectionID() {
        return ElectionID;
    }

    public String getElectionSubject() {
        return ElectionSubject;
    }


    public String getMemberID() {
        return MemberID;
    }

    public String getOrgan() {
        return Organ;
    }

    public String getPicture() {
        return Picture;
    }

    public String getVotesCount() {
        return VotesCount;
    }

    public String getMaximumPerCandide() {
        return MaximumPerCandide;
    }

    public String getDateOfElection() {
        return DateOfElection;
    }


    public String getExpiredDate() {
        return ExpiredDate;
    }

    public String getManager() {
        return Manager;
    }

    public String getDomain() {
        return Domain;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    /**
     * Hands the raw election date to CalendarHelper.getPersian; what comes back for a null date
     * depends on that helper.
     */
    public String getStartDatePersian() {
        return CalendarHelper.getPersian(getDateOfElection());
    }

    public String getEndDatePersian() {
        return CalendarHelper.getPersian(getExpiredDate());
    }

    public String getVoteMember() {
        return VoteMember;
    }
    /**
     * Parses VoteMember, e.g. "12" gives 12. Any exception, such as from null or "abc", prints its
     * stack trace and yields 0, so callers can't tell a bad value from a real zero.
     */
    public Integer getVoteMemberInt() {
       try {
           return Integer.parseInt(VoteMember);
       }catch (Exception e){
           e.printStackTrace();
           return 0;
       }
    }

    public void setVoteMember(String voteMember) {
        VoteMember = voteMember;
    }

    public Integer getElectionBaseTypeID() {
        return ElectionBaseTypeID;
    }

    public void setElectionBaseTypeID(Integer electionBaseTypeID) {
        ElectionBaseTypeID = electionBaseTypeID;
    }
}
