/*
 * Connects CandidateListActivity's annotated fields to views in its layout: the constructor looks
 * up each id under a root view, checks its type and assigns it, and unbind sets the same fields
 * back to null. Binding must happen after the layout is set so the ids exist.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class CandidateListActivity_ViewBinding implements Unbinder {
  private CandidateListActivity target;

  public CandidateListActivity_ViewBinding(CandidateListActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CandidateListActivity_ViewBinding(CandidateListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.CandidateListrecyclerView = Utils.findRequiredViewAsType(source, R.id.CandidateListrecyclerView, "field 'CandidateListrecyclerView'", RecyclerView.class);
    target.txtMaxCount = Utils.findRequiredViewAsType(source, R.id.txtMaxCount, "field 'txtMaxCount'", CustomFontTextView.class);
    target.txtMinCount = Utils.findRequiredViewAsType(source, R.id.txtMinCount, "field 'txtMinCount'", CustomFontTextView.class);
    target.txtMinCountTag = Utils.findRequiredViewAsType(source, R.id.txtMinCountTag, "field 'txtMinCountTag'", CustomFontTextView.class);
    target.layOkReview = Utils.findRequiredViewAsType(source, R.id.lay_ok_review, "field 'layOkReview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CandidateListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CandidateListrecyclerView = null;
    target.txtMaxCount = null;
    target.txtMinCount = null;
    target.txtMinCountTag = null;
    target.layOkReview = null;
  }
}
