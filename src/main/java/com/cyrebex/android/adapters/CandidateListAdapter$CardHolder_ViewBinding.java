/*
 * Ties each view field of a candidate row holder to its view in an inflated row and later clears
 * them again. The constructor finds every id under the source view and casts it to the field's
 * type. Utils.findRequiredViewAsType fails if a view is absent or of another type, and names the
 * field in its message. unbind nulls the same twelve fields and works only once per binding.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontEditText;
import com.cyrebex.android.view.CustomFontTextView;

public class CandidateListAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * caught.
   */
  private CandidateListAdapter.CardHolder target;

  @UiThread
  public CandidateListAdapter$CardHolder_ViewBinding(CandidateListAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Lookups run in order, so the first missing id throws out of the constructor and leaves every
    // later field unset.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomFontTextView.class);
    target.txtCandidateId = Utils.findRequiredViewAsType(source, R.id.txtCandidateId, "field 'txtCandidateId'", CustomFontTextView.class);
    target.txtCandidateTitle = Utils.findRequiredViewAsType(source, R.id.txtCandidateTitle, "field 'txtCandidateTitle'", CustomFontTextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.detailButtonView = Utils.findRequiredViewAsType(source, R.id.detailButtonView, "field 'detailButtonView'", CustomFontButton.class);
    target.imageHolder = Utils.findRequiredViewAsType(source, R.id.imageHolder, "field 'imageHolder'", RelativeLayout.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.checkImageView, "field 'checkImageView'", ImageView.class);
    target.multyChoiseBox = Utils.findRequiredViewAsType(source, R.id.multyChoiseBox, "field 'multyChoiseBox'", LinearLayout.class);
    target.decreseVote = Utils.findRequiredViewAsType(source, R.id.decreseVote, "field 'decreseVote'", ImageView.class);
    target.increaseVote = Utils.findRequiredViewAsType(source, R.id.increaseVote, "field 'increaseVote'", ImageView.class);
    target.voteNumber = Utils.findRequiredViewAsType(source, R.id.voteNumber, "field 'voteNumber'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    CandidateListAdapter.CardHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every view that the constructor set.
    target.parent = null;
    target.txtName = null;
    target.txtCandidateId = null;
    target.txtCandidateTitle = null;
    target.profileImage = null;
    target.detailButtonView = null;
    target.imageHolder = null;
    target.checkImageView = null;
    target.multyChoiseBox = null;
    target.decreseVote = null;
    target.increaseVote = null;
    target.voteNumber = null;
  }
}
