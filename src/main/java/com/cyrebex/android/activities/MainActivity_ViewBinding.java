/*
 * Binds MainActivity's four badge fields to their views by id, and unbind sets those fields back
 * to null.
 */
package com.cyrebex.android.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root view, the activity's window decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it to CustomFontTextView,
    // throwing if the view is missing or of another type.
    target.bdgpresent = Utils.findRequiredViewAsType(source, R.id.election_present_badge, "field 'bdgpresent'", CustomFontTextView.class);
    target.bdgonline = Utils.findRequiredViewAsType(source, R.id.election_badge, "field 'bdgonline'", CustomFontTextView.class);
    target.bdgsurvey = Utils.findRequiredViewAsType(source, R.id.survey_badge, "field 'bdgsurvey'", CustomFontTextView.class);
    target.bdgwebinar = Utils.findRequiredViewAsType(source, R.id.webinar_badge, "field 'bdgwebinar'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bdgpresent = null;
    target.bdgonline = null;
    target.bdgsurvey = null;
    target.bdgwebinar = null;
  }
}
