/*
 * Request body that carries an election ID, a verification code and a captcha, all set once by the
 * constructor, with no getters.
 */
package com.cyrebex.android.models;

public class SendElectionIdPvote {
    String ElectionID, VerificationCode;
    String Captcha;
    public SendElectionIdPvote(String electionID, String verificationCode, String captcha) {
        ElectionID = electionID;
        VerificationCode = verificationCode;
        Captcha = captcha;
    }

}
