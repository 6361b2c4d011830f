/*
 * Binds the verification screen's code field, resend text and phone-number text from the layout
 * into the activity, and unbind clears them again, only once.
 */
package com.cyrebex.android.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    // Field edtCode is taken from view id edtCode1; if that view is missing or is not a
    // CustomFontEditText, the lookup throws.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode1, "field 'edtCode'", CustomFontEditText.class);
    target.txtResend = Utils.findRequiredViewAsType(source, R.id.txtResend, "field 'txtResend'", CustomFontTextView.class);
    target.txtPnoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPnoneNumber, "field 'txtPnoneNumber'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.txtResend = null;
    target.txtPnoneNumber = null;
  }
}
