/*
 * Binds the eight views of the webinar detail screen (two lists, four text views, the join button
 * and the header image) into WebinarShowActivity, and unbind nulls all eight. The one-argument
 * constructor looks under the window decor view, so the activity's layout must be set first.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontButton;
import com.cyrebex.android.view.CustomFontTextView;

public class WebinarShowActivity_ViewBinding implements Unbinder {
  private WebinarShowActivity target;

  public WebinarShowActivity_ViewBinding(WebinarShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebinarShowActivity_ViewBinding(WebinarShowActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view id missing from the layout, or a view of another type, makes
    // findRequiredViewAsType throw with the quoted field name in its message.
    target.recyclerViewSurveyList = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurveyList, "field 'recyclerViewSurveyList'", RecyclerView.class);
    target.recyclerViewElectionList = Utils.findRequiredViewAsType(source, R.id.recyclerViewElectionList, "field 'recyclerViewElectionList'", RecyclerView.class);
    target.txtActionBarTitle = Utils.findRequiredViewAsType(source, R.id.txtActionBarTitle, "field 'txtActionBarTitle'", CustomFontTextView.class);
    // The view with id txtSubject is stored in the field named subject.
    target.subject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'subject'", CustomFontTextView.class);
    target.txtManager = Utils.findRequiredViewAsType(source, R.id.txtManager, "field 'txtManager'", CustomFontTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomFontTextView.class);
    target.webinarbtn = Utils.findRequiredViewAsType(source, R.id.webinar_btn, "field 'webinarbtn'", CustomFontButton.class);
    target.imgWebinar = Utils.findRequiredViewAsType(source, R.id.ImgWebinar, "field 'imgWebinar'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebinarShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of running again.
    this.target = null;

    target.recyclerViewSurveyList = null;
    target.recyclerViewElectionList = null;
    target.txtActionBarTitle = null;
    target.subject = null;
    target.txtManager = null;
    target.txtDate = null;
    target.webinarbtn = null;
    target.imgWebinar = null;
  }
}
