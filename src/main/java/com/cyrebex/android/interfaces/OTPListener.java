/*
 * Callback that hands a completed code string to its listener.
 */
package com.cyrebex.android.interfaces;

public interface OTPListener {
    void textsComplited(String code);
}
