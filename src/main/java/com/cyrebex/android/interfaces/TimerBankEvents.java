/*
 * Callbacks for a lock timer: remaining time and elapsed time as minute and second strings, and an
 * unlock signal.
 */
package com.cyrebex.android.interfaces;

public interface TimerBankEvents {
    void onRemainLock(String minutes, String seconds);

    void onPassedLock(String minutes, String seconds);

    void onUnlock();
}
