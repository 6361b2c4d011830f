package com.cyrebex.android.interfaces;

public interface TimerBankEvents {
    /**
     * Both arguments are preformatted strings, not numbers, so callers pass display text.
     */
    void onRemainLock(String hors, String mins);

    void onPassedLock(String hors, String mins);

    void onUnlock();
}
