/*
 * Fills the @BindView fields of SurveyHistoryResultActivity with its list, title and details
 * button, found by id, and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view, so the layout must already be set. findRequiredViewAsType throws
 * if any id is absent or its view has another type, which stops the binding.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontTextView;

public class SurveyHistoryResultActivity_ViewBinding implements Unbinder {
  private SurveyHistoryResultActivity target;

  public SurveyHistoryResultActivity_ViewBinding(SurveyHistoryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyHistoryResultActivity_ViewBinding(SurveyHistoryResultActivity target, View source) {
    this.target = target;

    target.recyclerViewSurveyList = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurveyList, "field 'recyclerViewSurveyList'", RecyclerView.class);
    target.txtActionBarTitle = Utils.findRequiredViewAsType(source, R.id.txtActionBarTitle, "field 'txtActionBarTitle'", CustomFontTextView.class);
    target.btnMoreDetail = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'btnMoreDetail'", CustomFontButton.class);
  }

  @Override
  public void unbind() {
    SurveyHistoryResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSurveyList = null;
    target.txtActionBarTitle = null;
    target.btnMoreDetail = null;
  }
}
