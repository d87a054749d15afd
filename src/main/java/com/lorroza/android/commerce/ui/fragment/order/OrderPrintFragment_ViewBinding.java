/*
 * Binds the WebView and progress view of an OrderPrintFragment by id and nulls both on unbind.
 * unbind first clears its own target reference, so calling it again throws rather than touching
 * the fragment.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public class OrderPrintFragment_ViewBinding implements Unbinder {
  private OrderPrintFragment target;

  public OrderPrintFragment_ViewBinding(OrderPrintFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.order_print_webview, "field 'webView'", WebView.class);
    // Uses the same progress_container id and ProgressView type that the customer and discount
    // screens bind.
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ProgressView.class);
  }

  @Override
  public void unbind() {
    OrderPrintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressContainer = null;
  }
}
