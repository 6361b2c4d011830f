/*
 * Connects the nine view fields of WebinarElectionListAdapter.CardHolder to views in a row layout
 * and releases them on request. The constructor finds each view by resource id inside source and
 * writes it into the holder's package-visible fields. unbind nulls those same fields and its own
 * target reference, so a binding is released once and a repeated call throws.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class WebinarElectionListAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which lets a second call be detected.
   */
  private WebinarElectionListAdapter.CardHolder target;

  public WebinarElectionListAdapter$CardHolder_ViewBinding(WebinarElectionListAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class; the
    // quoted field name labels the error raised otherwise.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", CustomFontTextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txtOrganization, "field 'txtOrganization'", CustomFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", CustomFontTextView.class);
    // numberTag is bound to R.id.txt_current_adap; the adapter writes the row's one-based position
    // into it.
    target.numberTag = Utils.findRequiredViewAsType(source, R.id.txt_current_adap, "field 'numberTag'", CustomFontTextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", CustomFontTextView.class);
    target.txtTotalVoteCount = Utils.findRequiredViewAsType(source, R.id.txtTotalVoteCount, "field 'txtTotalVoteCount'", CustomFontTextView.class);
    target.txtMaxPerCandidate = Utils.findRequiredViewAsType(source, R.id.txtMaxPerCandidate, "field 'txtMaxPerCandidate'", CustomFontTextView.class);
    target.txtMaxPerCandidateTag = Utils.findRequiredViewAsType(source, R.id.txtMaxPerCandidateTag, "field 'txtMaxPerCandidateTag'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    WebinarElectionListAdapter.CardHolder target = this.target;
    // Checked before clearing anything, so a repeated call leaves the holder as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.txtOrganization = null;
    target.linearLayout = null;
    target.txtStartDate = null;
    target.numberTag = null;
    target.txtEndDate = null;
    target.txtTotalVoteCount = null;
    target.txtMaxPerCandidate = null;
    target.txtMaxPerCandidateTag = null;
  }
}
