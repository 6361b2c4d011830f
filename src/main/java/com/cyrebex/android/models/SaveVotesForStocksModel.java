/*
 * Request body that carries an election ID, a verification code and an array of CandidateList
 * entries, set together by the constructor and changeable through setters.
 */
package com.cyrebex.android.models;

public class SaveVotesForStocksModel {

    String ElectionID, VerificationCode;
    /**
     * The field has the same name as its type. In type positions such as method signatures, the
     * name still means the class.
     */
    CandidateList[] CandidateList;

    /**
     * Stores the caller's array reference as given, so later changes the caller makes to its
     * elements also show in this model.
     */
    public SaveVotesForStocksModel(String eleectionId, String verificationCode, CandidateList[] candidateList) {
        this.ElectionID = eleectionId;
        this.VerificationCode = verificationCode;
        this.CandidateList = candidateList;
    }


    public String getElectionID() {
        return ElectionID;
    }

    public void setElectionID(String electionID) {
        ElectionID = electionID;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public CandidateList[] getCandidateList() {
        return CandidateList;
    }

    public void setCandidateList(CandidateList[] candidateList) {
        CandidateList = candidateList;
    }
}
