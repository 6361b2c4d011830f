/*
 * Binds the webinar list's RecyclerView into WebinarListActivity from its layout and nulls it on
 * unbind; the one-argument constructor searches the window decor view, so the content view must be
 * set first.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class WebinarListActivity_ViewBinding implements Unbinder {
  private WebinarListActivity target;

  public WebinarListActivity_ViewBinding(WebinarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebinarListActivity_ViewBinding(WebinarListActivity target, View source) {
    this.target = target;

    target.recyclerViewWebinarList = Utils.findRequiredViewAsType(source, R.id.recyclerViewWebinarList, "field 'recyclerViewWebinarList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WebinarListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWebinarList = null;
  }
}
