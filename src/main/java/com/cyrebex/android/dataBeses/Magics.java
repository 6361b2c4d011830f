/*
 * Shared constants: two key strings, time limits, a retry count, a splash wait, a scan delay and
 * two fragment tags.
 */
package com.cyrebex.android.dataBeses;

public class Magics {

    public static final String TimeBankKeyPresentElection = "PRESENT_TIMERBANK_KEY";
    public static final String TimeBankKeyPhoneVerify = "VERIFICATION_TIMER_BANK";
    public static final int MAX_TIME_VOTE_BY_QRCODE = 60;
    /**
     * QRCodeFragment.reRunCamera waits this many milliseconds before it resumes the scanner
     * preview.
     */
    public static final int DELAY_IN_TAKE_QRCODE = 2000;//millisecond
    public static final int MAX_TIME_RESEND_SMS = 120;
    public static final int MAX_ATTEMP_QRCODE = 3;
    public static final int SPLASH_WAITING = 2500;
    public static final String QRCODE_FRAGMENT = "QRCODE_FRAGMENT";
    public static final String CODE_FRAGMENT = "CODE_FRAGMENT";


}
