/*
 * Binds PresentElectionActivity's two tab icons and two tab labels to their views by id, and
 * unbind sets those fields back to null.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class PresentElectionActivity_ViewBinding implements Unbinder {
  private PresentElectionActivity target;

  public PresentElectionActivity_ViewBinding(PresentElectionActivity target) {
    // Searches the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PresentElectionActivity_ViewBinding(PresentElectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the expected
    // type.
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.codeImage, "field 'codeImage'", ImageView.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", ImageView.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.codeText, "field 'codeText'", CustomFontTextView.class);
    target.qrCodeText = Utils.findRequiredViewAsType(source, R.id.qrCodeText, "field 'qrCodeText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PresentElectionActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImage = null;
    target.qrCodeImage = null;
    target.codeText = null;
    target.qrCodeText = null;
  }
}
