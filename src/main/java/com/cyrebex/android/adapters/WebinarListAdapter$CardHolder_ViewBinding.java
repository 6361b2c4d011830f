/*
 * Wires each view field of a WebinarListAdapter.CardHolder to its view in a row layout, and later
 * clears those fields. The constructor looks up each id under the given source view and casts it
 * to the field's type. unbind drops its own holder reference before nulling the fields, so the
 * object can be unbound only once.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class WebinarListAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private WebinarListAdapter.CardHolder target;

  public WebinarListAdapter$CardHolder_ViewBinding(WebinarListAdapter.CardHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // under source or is of the wrong type, so a layout lacking any of these nine views cannot
    // build a holder.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", CustomFontTextView.class);
    target.txtOrgan = Utils.findRequiredViewAsType(source, R.id.txtOrgan, "field 'txtOrgan'", CustomFontTextView.class);
    target.txtManager = Utils.findRequiredViewAsType(source, R.id.txtManager, "field 'txtManager'", CustomFontTextView.class);
    target.txtDomain = Utils.findRequiredViewAsType(source, R.id.txtDomain, "field 'txtDomain'", CustomFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomFontTextView.class);
    target.txtFileCount = Utils.findRequiredViewAsType(source, R.id.txtFileCount, "field 'txtFileCount'", CustomFontTextView.class);
    target.ImgWebinar = Utils.findRequiredViewAsType(source, R.id.ImgWebinar, "field 'ImgWebinar'", ImageView.class);
    // The field name and the id differ here: bglay is bound to row_bglay.
    target.bglay = Utils.findRequiredViewAsType(source, R.id.row_bglay, "field 'bglay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebinarListAdapter.CardHolder target = this.target;
    // A second unbind call finds the target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.txtOrgan = null;
    target.txtManager = null;
    target.txtDomain = null;
    target.linearLayout = null;
    target.txtDate = null;
    target.txtFileCount = null;
    target.ImgWebinar = null;
    target.bglay = null;
  }
}
