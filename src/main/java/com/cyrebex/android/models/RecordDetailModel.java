/*
 * Per-candidate result row in string form: code, names, votes, the user's own votes, a winner
 * count and a picture. The title defaults to "" and has the only setter. getFullName joins the
 * names, and getWinnercount converts the winner count string to an int.
 */
package com.cyrebex.android.models;

public class RecordDetailModel {
    String CandidateCode, CandidateFirstName, CandidateLastName, CandidateVotesCount, MyVotes,
            winnercount, picture;
    /**
     * Starts as "" while every other field starts as null.
     */
    String CandidateTitle = "";

    public String getCandidateTitle() {
        return CandidateTitle;
    }

    public void setCandidateTitle(String candidateTitle) {
        CandidateTitle = candidateTitle;
    }

    public String getCandidateCode() {
        return CandidateCode;
    }

    public String getCandidateFirstName() {
        return CandidateFirstName;
    }

    public String getCandidateLastName() {
        return CandidateLastName;
    }

    public String getCandidateVotesCount() {
        return CandidateVotesCount;
    }

    public String getMyVotes() {
        return MyVotes;
    }

    /**
     * If either name is null, string concatenation puts the text "null" in its place, e.g. "null
     * Smith".
     */
    public String getFullName() {
        return CandidateFirstName + " " + CandidateLastName;
    }

    /**
     * Integer.parseInt throws NumberFormatException when winnercount is null or not a number, so
     * callers need a numeric value here.
     */
    public int getWinnercount() {
        return Integer.parseInt(winnercount);
    }

    public String getPicture() {
        return picture;
    }
}
