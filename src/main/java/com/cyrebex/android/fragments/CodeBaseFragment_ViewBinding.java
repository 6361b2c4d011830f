/*
 * Fills the five view fields of CodeBaseFragment from an inflated layout and sets them back to
 * null on unbind.
 */
package com.cyrebex.android.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

public class CodeBaseFragment_ViewBinding implements Unbinder {
    private CodeBaseFragment target;

    /**
     * Each id must exist in the layout with the given type, or findRequiredViewAsType throws and
     * names the field in its message.
     */
    public CodeBaseFragment_ViewBinding(CodeBaseFragment target, View source) {
        this.target = target;

        target.edtElectionCode = Utils.findRequiredViewAsType(source, R.id.edtElectionCode, "field 'edtElectionCode'", CustomFontEditText.class);
        target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.edVerificationCode, "field 'edVerificationCode'", CustomFontEditText.class);
        target.txtSend = Utils.findRequiredViewAsType(source, R.id.txtSend, "field 'txtSend'", CustomFontTextView.class);
        target.imgCaptcha = Utils.findRequiredViewAsType(source, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
        target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edtCaptcha, "field 'edtCaptcha'", EditText.class);
    }

    @Override
    public void unbind() {
        CodeBaseFragment target = this.target;
        // A second unbind throws. Clearing target first means the binding no longer refers to the
        // fragment after one call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that touches these fields after unbind will hit a NullPointerException.
        target.edtElectionCode = null;
        target.edVerificationCode = null;
        target.txtSend = null;
        target.imgCaptcha = null;
        target.edtCaptcha = null;
    }
}
