/*
 * Ties each view field of an election card holder to its view in an inflated row and later clears
 * them again. The constructor looks up ten ids under the source view and casts each one to the
 * field's type. A missing view or a wrong type makes Utils.findRequiredViewAsType throw, with the
 * field's name in the message. unbind nulls the same ten fields and may run only once.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class ElectionListAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second call can be detected.
   */
  private ElectionListAdapter.CardHolder target;

  @UiThread
  public ElectionListAdapter$CardHolder_ViewBinding(ElectionListAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", CustomFontTextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txtOrganization, "field 'txtOrganization'", CustomFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtManager = Utils.findRequiredViewAsType(source, R.id.txtManager, "field 'txtManager'", CustomFontTextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", CustomFontTextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", CustomFontTextView.class);
    target.txtTotalVoteCount = Utils.findRequiredViewAsType(source, R.id.txtTotalVoteCount, "field 'txtTotalVoteCount'", CustomFontTextView.class);
    target.txtMaxPerCandidate = Utils.findRequiredViewAsType(source, R.id.txtMaxPerCandidate, "field 'txtMaxPerCandidate'", CustomFontTextView.class);
    target.txtMaxPerCandidateTag = Utils.findRequiredViewAsType(source, R.id.txtMaxPerCandidateTag, "field 'txtMaxPerCandidateTag'", CustomFontTextView.class);
    // The layout id ImgPicture differs in case from the field imgPicture, and an error message
    // shows the quoted field name, not the id.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.ImgPicture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElectionListAdapter.CardHolder target = this.target;
    // Throws on a repeated unbind rather than touching a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to all ten views set in the constructor.
    target.txtSubject = null;
    target.txtOrganization = null;
    target.linearLayout = null;
    target.txtManager = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.txtTotalVoteCount = null;
    target.txtMaxPerCandidate = null;
    target.txtMaxPerCandidateTag = null;
    target.imgPicture = null;
  }
}
