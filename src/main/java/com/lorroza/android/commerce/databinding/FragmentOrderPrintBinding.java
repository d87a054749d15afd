/*
 * Gives typed access to the fragment_order_print layout: a WebView and an included progress layout
 * held as its own nested binding. inflate builds the tree and hands its root to bind, which finds
 * the WebView first and the progress include second, and throws naming the first id that is
 * missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentOrderPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView orderPrintWebview;

  @NonNull
  public final LayoutProgressBinding progress;

  private FragmentOrderPrintBinding(@NonNull LinearLayout rootView,
      @NonNull WebView orderPrintWebview,
      @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.orderPrintWebview = orderPrintWebview;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters; attachToParent true with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_order_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPrintBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.order_print_webview;
      WebView orderPrintWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (orderPrintWebview == null) {
        break missingId;
      }

      id = R.id.progress;
      // The include is found as a plain View and then passed to LayoutProgressBinding.bind, so the
      // progress field is a binding rather than a widget. This happens only after the WebView
      // check has passed.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      return new FragmentOrderPrintBinding((LinearLayout) rootView, orderPrintWebview, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
