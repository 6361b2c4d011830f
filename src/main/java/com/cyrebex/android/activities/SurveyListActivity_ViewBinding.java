/*
 * Fills the single @BindView field of SurveyListActivity, its RecyclerView, and clears it on
 * unbind. The one-argument constructor searches the window decor view, so the layout must be set
 * first. A missing or mistyped view id makes the lookup throw.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class SurveyListActivity_ViewBinding implements Unbinder {
  private SurveyListActivity target;

  public SurveyListActivity_ViewBinding(SurveyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyListActivity_ViewBinding(SurveyListActivity target, View source) {
    this.target = target;

    target.recyclerViewSurveyList = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurveyList, "field 'recyclerViewSurveyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurveyListActivity target = this.target;
    // Only one unbind is allowed; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSurveyList = null;
  }
}
