/*
 * Connects a SurveyHistoryListAdapter.CardHolder to the twelve views of a survey-history row, and
 * later releases them. The constructor runs when the holder calls ButterKnife.bind and assigns
 * each holder field from the row by view ID. unbind nulls the same fields so the holder no longer
 * refers to its views.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class SurveyHistoryListAdapter$CardHolder_ViewBinding implements Unbinder {
  private SurveyHistoryListAdapter.CardHolder target;

  public SurveyHistoryListAdapter$CardHolder_ViewBinding(SurveyHistoryListAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another type throws, so the layout must
    // contain all twelve views with these types. Some field names differ from their IDs:
    // invited_count reads txt_survey_invited_count and count_lay reads survey_row_countlay.
    // Renaming either side means changing it both here and in the holder's @BindView annotations.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", CustomFontTextView.class);
    target.txtOrgan = Utils.findRequiredViewAsType(source, R.id.txtOrgan, "field 'txtOrgan'", CustomFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtSuveyManager = Utils.findRequiredViewAsType(source, R.id.txtSuveyManager, "field 'txtSuveyManager'", CustomFontTextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", CustomFontTextView.class);
    target.txtQuestionCount = Utils.findRequiredViewAsType(source, R.id.txtQuestionCount, "field 'txtQuestionCount'", CustomFontTextView.class);
    target.ImgSurvey = Utils.findRequiredViewAsType(source, R.id.ImgSurvey, "field 'ImgSurvey'", ImageView.class);
    target.txtSurveyStatus = Utils.findRequiredViewAsType(source, R.id.txtSurveyStatus, "field 'txtSurveyStatus'", CustomFontTextView.class);
    target.invited_count = Utils.findRequiredViewAsType(source, R.id.txt_survey_invited_count, "field 'invited_count'", CustomFontTextView.class);
    target.participant_count = Utils.findRequiredViewAsType(source, R.id.txt_survey_participant_count, "field 'participant_count'", CustomFontTextView.class);
    target.votes_count = Utils.findRequiredViewAsType(source, R.id.txt_survey_votes_count, "field 'votes_count'", CustomFontTextView.class);
    target.count_lay = Utils.findRequiredViewAsType(source, R.id.survey_row_countlay, "field 'count_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SurveyHistoryListAdapter.CardHolder target = this.target;
    // Only one unbind is allowed; the target is dropped before the fields are cleared, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.txtOrgan = null;
    target.linearLayout = null;
    target.txtSuveyManager = null;
    target.txtStartDate = null;
    target.txtQuestionCount = null;
    target.ImgSurvey = null;
    target.txtSurveyStatus = null;
    target.invited_count = null;
    target.participant_count = null;
    target.votes_count = null;
    target.count_lay = null;
  }
}
