/*
 * Binds RecordsActivity's recyclerView field to the view with id recycleView under a root view,
 * and clears it again on unbind.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class RecordsActivity_ViewBinding implements Unbinder {
    private RecordsActivity target;

    @UiThread
    public RecordsActivity_ViewBinding(RecordsActivity target) {
        // Uses the window's decor view as root, which needs the content layout already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordsActivity_ViewBinding(RecordsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target nulled here, a second unbind call throws IllegalStateException before
        // touching the field.
        this.target = null;

        target.recyclerView = null;
    }
}
