/*
 * Fills the container and permission-layout fields of QRCodeFragment from an inflated layout and
 * sets them back to null on unbind.
 */
package com.cyrebex.android.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class QRCodeFragment_ViewBinding implements Unbinder {
    private QRCodeFragment target;

    /**
     * Each id must be present with the stated type, or findRequiredViewAsType throws.
     */
    public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
        this.target = target;

        target.qrcodeContainer = Utils.findRequiredViewAsType(source, R.id.qrcodeContainer, "field 'qrcodeContainer'", LinearLayout.class);
        target.permisionLayout = Utils.findRequiredViewAsType(source, R.id.permisionLayout, "field 'permisionLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QRCodeFragment target = this.target;
        // Calling unbind twice throws, and after the first call the binding no longer refers to
        // the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcodeContainer = null;
        target.permisionLayout = null;
    }
}
