/*
 * Pairs a candidate ID with a vote value; both are strings, set once by the constructor and
 * exposed by no getter.
 */
package com.cyrebex.android.models;

public class CandidateList {
    String CandidateID;
    String Votes;

    public CandidateList(String candidateID, String votes) {
        CandidateID = candidateID;
        Votes = votes;
    }
}
