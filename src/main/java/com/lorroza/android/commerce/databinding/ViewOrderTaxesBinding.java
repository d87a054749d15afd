/*
 * Holds only the root of a layout that inflate adds into the caller's parent. bind has no child
 * views to look up, so it just checks and stores the root.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class ViewOrderTaxesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewOrderTaxesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, which is then used as the binding root.
    inflater.inflate(R.layout.view_order_taxes, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderTaxesBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root would otherwise be stored silently, so it is refused
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOrderTaxesBinding(rootView);
  }
}
