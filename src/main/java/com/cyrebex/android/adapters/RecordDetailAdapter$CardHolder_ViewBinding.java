/*
 * Connects the nine view fields of a RecordDetailAdapter card holder to the views in a record
 * detail row, and clears them again on unbind. The constructor looks up text views, the profile
 * image and two layouts once; unbind drops every reference and throws if called a second time, so
 * each binding is torn down exactly once.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class RecordDetailAdapter$CardHolder_ViewBinding implements Unbinder {
  private RecordDetailAdapter.CardHolder target;

  @UiThread
  public RecordDetailAdapter$CardHolder_ViewBinding(RecordDetailAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the quoted
    // field description, so renaming a layout id means changing both the annotation and this line.
    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txtFullName, "field 'txtFullName'", CustomFontTextView.class);
    target.txtCandidateCode = Utils.findRequiredViewAsType(source, R.id.txtCandidateCode, "field 'txtCandidateCode'", CustomFontTextView.class);
    target.txtYourVote = Utils.findRequiredViewAsType(source, R.id.txtYourVote, "field 'txtYourVote'", CustomFontTextView.class);
    target.txtTotalVoteCount = Utils.findRequiredViewAsType(source, R.id.txtTotalVoteCount, "field 'txtTotalVoteCount'", CustomFontTextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txtRank, "field 'txtRank'", CustomFontTextView.class);
    target.txtCandidateTitle = Utils.findRequiredViewAsType(source, R.id.txtCandidateTitle, "field 'txtCandidateTitle'", CustomFontTextView.class);
    // The field keeps its name ImgProfime and the id of the same spelling; both must match the
    // layout.
    target.ImgProfime = Utils.findRequiredViewAsType(source, R.id.ImgProfime, "field 'ImgProfime'", ImageView.class);
    target.collectedVotesLayer = Utils.findRequiredViewAsType(source, R.id.collectedVotesLayer, "field 'collectedVotesLayer'", LinearLayout.class);
    target.lay_your_choice = Utils.findRequiredViewAsType(source, R.id.lay_your_choice, "field 'lay_your_choice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailAdapter.CardHolder target = this.target;
    // Guards against double unbind; the first call nulls target, so the next one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its view references once the binding is cleared.
    target.txtFullName = null;
    target.txtCandidateCode = null;
    target.txtYourVote = null;
    target.txtTotalVoteCount = null;
    target.txtRank = null;
    target.txtCandidateTitle = null;
    target.ImgProfime = null;
    target.collectedVotesLayer = null;
    target.lay_your_choice = null;
  }
}
