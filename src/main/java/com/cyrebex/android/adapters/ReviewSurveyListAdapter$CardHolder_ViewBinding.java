/*
 * Connects a ReviewSurveyListAdapter.CardHolder to the four views of its row layout, and later
 * releases them. ButterKnife.bind in the holder's constructor creates this object. Its constructor
 * fills each holder field by view ID, and unbind clears those fields again.
 */
package com.cyrebex.android.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontTextView;

public class ReviewSurveyListAdapter$CardHolder_ViewBinding implements Unbinder {
  private ReviewSurveyListAdapter.CardHolder target;

  public ReviewSurveyListAdapter$CardHolder_ViewBinding(ReviewSurveyListAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: it throws if the row layout lacks the ID or the view has another
    // type, so the field types must match the layout.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_question_adap, "field 'txtSubject'", CustomFontTextView.class);
    target.selectedItem = Utils.findRequiredViewAsType(source, R.id.selected_item_text_adap, "field 'selectedItem'", CustomFontButton.class);
    target.numberTag = Utils.findRequiredViewAsType(source, R.id.txt_current_adap, "field 'numberTag'", CustomFontTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_question_description, "field 'txtDescription'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ReviewSurveyListAdapter.CardHolder target = this.target;
    // A null target means unbind already ran; because target is dropped before the fields are
    // cleared, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.selectedItem = null;
    target.numberTag = null;
    target.txtDescription = null;
  }
}
