/*
 * Callback with no arguments, used to signal that some event took place.
 */
package com.cyrebex.android.interfaces;

public interface EventListener {
    void happend();
}
