/*
 * Connects each view field of a PreviewAdapter candidate row holder to its view in the inflated
 * row, and later clears those references. The constructor does all lookups at once, and unbind
 * drops them and may run only once per binding.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class PreviewAdapter$CandidateHolder_ViewBinding implements Unbinder {
  private PreviewAdapter.CandidateHolder target;

  @UiThread
  public PreviewAdapter$CandidateHolder_ViewBinding(PreviewAdapter.CandidateHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception whose message uses the given field description if the row
    // lacks that id or holds another view type, so the layout and holder fields must stay in step.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomFontTextView.class);
    target.txtCondidateCode = Utils.findRequiredViewAsType(source, R.id.txtCondidateCode, "field 'txtCondidateCode'", CustomFontTextView.class);
    target.txtVoteNumber = Utils.findRequiredViewAsType(source, R.id.txtVoteNumber, "field 'txtVoteNumber'", CustomFontTextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewAdapter.CandidateHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtCondidateCode = null;
    target.txtVoteNumber = null;
    target.profileImage = null;
  }
}
