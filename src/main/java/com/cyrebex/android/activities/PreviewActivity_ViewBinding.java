/*
 * Binds PreviewActivity's previewRecycle field to the RecyclerView with that id found under a root
 * view, and clears the field again on unbind.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        // Uses the window's decor view as root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;

        target.previewRecycle = Utils.findRequiredViewAsType(source, R.id.previewRecycle, "field 'previewRecycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        // Because target is nulled right after this check, a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewRecycle = null;
    }
}
