package com.cyrebex.android.models;

public class CodeBaseElectionModel {
    /**
     * Field names form the request keys; all three are passed as they are.
     */
    String ElectionID, VerificationCode, Captcha;

    public CodeBaseElectionModel(String electionID, String verificationCode, String captcha) {
        ElectionID = electionID;
        VerificationCode = verificationCode;
        Captcha = captcha;
    }
}
