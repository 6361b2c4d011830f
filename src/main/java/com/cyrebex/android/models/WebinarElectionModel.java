/*
 * Holds one election attached to a webinar, as returned in a list by the webinar election request
 * in ApiCalls. The constructor fills only the ID, subject, member ID and organ. Most other fields
 * have neither a constructor argument nor a setter, so their values come from outside the class.
 * Counts and dates are kept as strings. The helpers turn the vote-member text into a number and
 * the two dates into Persian calendar strings through CalendarHelper.
 */
package com.cyrebex.android.models;

import com.cyrebex.android.utiles.calendarhelper.CalendarHelper;

public class WebinarElectionModel {
    String ElectionID;
    String ElectionSubject;
    String MemberID;
    String Organ;
    String MaximumPerCandide;
    String ExpiredDate;
    String Manager;
    String Domain;
    String VerificationCode;
    String VoteMember;
    String CandidateVotesCount;
    String VotesCount;
    String DateOfElection;
    /**
     * These two fields are boxed Integers, so they stay null until set, and unboxing an unset
     * value into an int throws NullPointerException.
     */
    Integer MinVotesCount;
    Integer ElectionBaseTypeID;

    public WebinarElectionModel(String ElectionID, String ElectionSubject, String MemberID, String Organ) {
        this.ElectionID = ElectionID;
        this.ElectionSubject = ElectionSubject;
        this.MemberID = MemberID;
        this.Organ = Organ;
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
     * Parses VoteMember as a base-ten int, so "12" gives 12, while null, empty or "abc" throw
     * inside, print a stack trace and fall back to 0; a caller cannot tell a real 0 from a failed
     * parse.
     */
    public Integer getVoteMemberInt() {
        try {
            return Integer.parseInt(VoteMember);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
