/*
 * Connects the eight view fields of a RecordsAdapter card holder to the views of a record row, and
 * clears them on unbind. The constructor performs the lookups once when the holder is built;
 * unbind nulls the target first and then each field, and a second call throws.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class RecordsAdapter$CardHolder_ViewBinding implements Unbinder {
  private RecordsAdapter.CardHolder target;

  @UiThread
  public RecordsAdapter$CardHolder_ViewBinding(RecordsAdapter.CardHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the row lacks the id or holds
    // another view type.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", CustomFontTextView.class);
    target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txtOrganization, "field 'txtOrganization'", CustomFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.txtManager = Utils.findRequiredViewAsType(source, R.id.txtManager, "field 'txtManager'", CustomFontTextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", CustomFontTextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", CustomFontTextView.class);
    target.txtElectionType = Utils.findRequiredViewAsType(source, R.id.txtElectionType, "field 'txtElectionType'", CustomFontTextView.class);
    // The field is imgPicture but the lookup id is ImgPicture; the annotation on the holder uses
    // the same id.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.ImgPicture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsAdapter.CardHolder target = this.target;
    // unbind may run once; after target is nulled any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubject = null;
    target.txtOrganization = null;
    target.linearLayout = null;
    target.txtManager = null;
    target.txtStartDate = null;
    target.txtState = null;
    target.txtElectionType = null;
    target.imgPicture = null;
  }
}
