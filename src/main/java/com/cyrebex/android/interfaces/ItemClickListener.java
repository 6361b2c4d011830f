/*
 * Callback that passes the list position of a clicked item to its listener.
 */
package com.cyrebex.android.interfaces;

public interface ItemClickListener {
    void onItemClickListener(int position);
}
