/*
 * A holder that only wraps an item view, with no fields or behaviour of its own.
 */
package com.cyrebex.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NullHolder extends RecyclerView.ViewHolder {

    public NullHolder(final View itemView) {
        super(itemView);
    }

}
