/*
 * Click callback that passes an item position together with an integer vote value.
 */
package com.cyrebex.android.interfaces;

public interface VotintItemClickListener {
    void onItemClickListener(int position, int voteValue);
}
