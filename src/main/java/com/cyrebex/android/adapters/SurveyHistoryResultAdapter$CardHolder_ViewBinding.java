/*
 * Links a SurveyHistoryResultAdapter.CardHolder to its row's title, number, description and
 * ChipGroup views, and clears those links on unbind. The constructor runs from ButterKnife.bind in
 * the holder and sets each field by view ID.
 */
package com.cyrebex.android.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class SurveyHistoryResultAdapter$CardHolder_ViewBinding implements Unbinder {
  private SurveyHistoryResultAdapter.CardHolder target;

  public SurveyHistoryResultAdapter$CardHolder_ViewBinding(
      SurveyHistoryResultAdapter.CardHolder target, View source) {
    this.target = target;

    // A missing ID or a mismatched view type throws, so the result row layout must hold all four
    // views, including chip_group as a ChipGroup.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_question_adap, "field 'txtSubject'", CustomFontTextView.class);
    target.numberTag = Utils.findRequiredViewAsType(source, R.id.txt_current_adap, "field 'numberTag'", CustomFontTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_question_description, "field 'txtDescription'", CustomFontTextView.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    SurveyHistoryResultAdapter.CardHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.numberTag = null;
    target.txtDescription = null;
    target.chipGroup = null;
  }
}
