/*
 * Binds the title text view and the WebView of WebinarWebViewActivity from its layout and nulls
 * both on unbind, rejecting a second unbind with IllegalStateException.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class WebinarWebViewActivity_ViewBinding implements Unbinder {
  private WebinarWebViewActivity target;

  public WebinarWebViewActivity_ViewBinding(WebinarWebViewActivity target) {
    // The decor view is the search root, so this constructor only works once the activity's
    // content view is set; a missing or mistyped view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public WebinarWebViewActivity_ViewBinding(WebinarWebViewActivity target, View source) {
    this.target = target;

    target.txtActionBarTitle = Utils.findRequiredViewAsType(source, R.id.txtActionBarTitle, "field 'txtActionBarTitle'", CustomFontTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webinar_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebinarWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtActionBarTitle = null;
    target.webView = null;
  }
}
