/*
 * Fills the @BindView fields of SurveyHistoryListActivity with views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, so it
 * needs the layout to be set first. findRequiredViewAsType throws if an id is absent or its view
 * has another type.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class SurveyHistoryListActivity_ViewBinding implements Unbinder {
  private SurveyHistoryListActivity target;

  public SurveyHistoryListActivity_ViewBinding(SurveyHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyHistoryListActivity_ViewBinding(SurveyHistoryListActivity target, View source) {
    this.target = target;

    target.recyclerViewSurveyList = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurveyList, "field 'recyclerViewSurveyList'", RecyclerView.class);
    target.txtActionBarTitle = Utils.findRequiredViewAsType(source, R.id.txtActionBarTitle, "field 'txtActionBarTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SurveyHistoryListActivity target = this.target;
    // unbind may run only once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSurveyList = null;
    target.txtActionBarTitle = null;
  }
}
