/*
 * Callback that reports a single new boolean state to its listener.
 */
package com.cyrebex.android.interfaces;

public interface BooleanStateListener {
    void onStateAnswer(boolean newState);
}
