/*
 * Binds RecordDetailActivity's recycleView and moreDetailLayout fields to the views with those ids
 * under a root view, and clears both fields on unbind.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
    private RecordDetailActivity target;

    @UiThread
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
        // Defaults the root to the window's decor view, so the content layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
        this.target = target;

        // The quoted field name only describes a missing or wrongly typed view in the exception
        // that findRequiredViewAsType throws.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.moreDetailLayout = Utils.findRequiredViewAsType(source, R.id.moreDetailLayout, "field 'moreDetailLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecordDetailActivity target = this.target;
        // Nulling target right after this check makes any second unbind call throw
        // IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.moreDetailLayout = null;
    }
}
