/*
 * Connects the txtSend field of a PreviewAdapter send holder to its view in the row, and clears it
 * again when unbind is called.
 */
package com.cyrebex.android.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class PreviewAdapter$SendHolder_ViewBinding implements Unbinder {
  private PreviewAdapter.SendHolder target;

  @UiThread
  public PreviewAdapter$SendHolder_ViewBinding(PreviewAdapter.SendHolder target, View source) {
    this.target = target;

    // The lookup throws, naming txtSend, if the row lacks that id or the view has another type.
    target.txtSend = Utils.findRequiredViewAsType(source, R.id.txtSend, "field 'txtSend'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewAdapter.SendHolder target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSend = null;
  }
}
