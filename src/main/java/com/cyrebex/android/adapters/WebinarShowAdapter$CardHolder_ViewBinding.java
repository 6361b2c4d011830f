/*
 * Binds the five view fields of a WebinarShowAdapter.CardHolder to views found under a row's root
 * and clears them on unbind. Each lookup fails with an exception if its id is absent or of another
 * type. unbind nulls its own reference first, so a second call throws.
 */
package com.cyrebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class WebinarShowAdapter$CardHolder_ViewBinding implements Unbinder {
  private WebinarShowAdapter.CardHolder target;

  public WebinarShowAdapter$CardHolder_ViewBinding(WebinarShowAdapter.CardHolder target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", CustomFontTextView.class);
    // Field and id names differ: numberTag comes from txt_current_adap, and bglay below comes from
    // row_bglay.
    target.numberTag = Utils.findRequiredViewAsType(source, R.id.txt_current_adap, "field 'numberTag'", CustomFontTextView.class);
    target.bglay = Utils.findRequiredViewAsType(source, R.id.row_bglay, "field 'bglay'", LinearLayout.class);
    target.btndownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btndownload'", ImageView.class);
    target.imgtype = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgtype'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebinarShowAdapter.CardHolder target = this.target;
    // Guards against unbinding twice; the holder fields stay null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.numberTag = null;
    target.bglay = null;
    target.btndownload = null;
    target.imgtype = null;
  }
}
