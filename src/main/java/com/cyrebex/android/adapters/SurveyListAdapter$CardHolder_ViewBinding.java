/*
 * Connects the twelve view fields of SurveyListAdapter.CardHolder to views inside a row layout,
 * and clears them again on request. The constructor looks up each view by its resource id within
 * source and writes it straight into the holder's package-visible fields. unbind nulls those same
 * fields and its own target reference, so one binding can be released once and a repeated call
 * throws.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class SurveyListAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a second unbind is detected.
   */
  private SurveyListAdapter.CardHolder target;

  public SurveyListAdapter$CardHolder_ViewBinding(SurveyListAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class; the
    // quoted field name labels the error raised otherwise.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", CustomFontTextView.class);
    target.txtOrgan = Utils.findRequiredViewAsType(source, R.id.txtOrgan, "field 'txtOrgan'", CustomFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtSuveyManager = Utils.findRequiredViewAsType(source, R.id.txtSuveyManager, "field 'txtSuveyManager'", CustomFontTextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", CustomFontTextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", CustomFontTextView.class);
    // Field and id names differ here: txtRegion is bound to R.id.txtSuveyRegion, matching the
    // holder's @BindView.
    target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txtSuveyRegion, "field 'txtRegion'", CustomFontTextView.class);
    target.txtQuestionCount = Utils.findRequiredViewAsType(source, R.id.txtQuestionCount, "field 'txtQuestionCount'", CustomFontTextView.class);
    target.txtDocLink = Utils.findRequiredViewAsType(source, R.id.txtDocLink, "field 'txtDocLink'", CustomFontTextView.class);
    target.txtAnswered = Utils.findRequiredViewAsType(source, R.id.txt_answered, "field 'txtAnswered'", LinearLayout.class);
    target.ImgSurvey = Utils.findRequiredViewAsType(source, R.id.ImgSurvey, "field 'ImgSurvey'", ImageView.class);
    target.bglay = Utils.findRequiredViewAsType(source, R.id.survey_row_bglay, "field 'bglay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SurveyListAdapter.CardHolder target = this.target;
    // The check runs before any field is touched, so a second call fails without changing the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.txtOrgan = null;
    target.linearLayout = null;
    target.txtSuveyManager = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.txtRegion = null;
    target.txtQuestionCount = null;
    target.txtDocLink = null;
    target.txtAnswered = null;
    target.ImgSurvey = null;
    target.bglay = null;
  }
}
