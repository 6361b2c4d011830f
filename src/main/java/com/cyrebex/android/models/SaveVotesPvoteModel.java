/*
 * Request body with election ID, verification code, a ClearVotes string, a captcha and a device
 * kind. Only the ID and the code have getters and setters.
 */
package com.cyrebex.android.models;

public class SaveVotesPvoteModel {
    /**
     * KindDevice is always "1": no constructor parameter or setter changes it.
     */
    String ElectionID, VerificationCode, ClearVotes, Captcha, KindDevice = "1";

    public SaveVotesPvoteModel(String electionID, String verificationCode, String clearVotes, String captcha) {
        ElectionID = electionID;
        VerificationCode = verificationCode;
        ClearVotes = clearVotes;
        Captcha = captcha;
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
}
