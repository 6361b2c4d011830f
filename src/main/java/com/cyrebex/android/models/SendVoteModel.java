/*
 * Request body with an election ID, a verification code and an array of boxed candidate IDs.
 */
package com.cyrebex.android.models;

public class SendVoteModel {
    String ElectionID, VerificationCode;
    /**
     * The array holds boxed Integers, so an element can be null, and the array reference is stored
     * without a copy.
     */
    Integer[] CandidateID;

    public SendVoteModel(String electionID, String verificationCode, Integer[] candidateID) {
        ElectionID = electionID;
        VerificationCode = verificationCode;
        CandidateID = candidateID;
    }


}
