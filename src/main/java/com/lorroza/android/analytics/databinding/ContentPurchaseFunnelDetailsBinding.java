/*
 * Wraps the content_purchase_funnel_details layout and exposes only its ConstraintLayout root; no
 * child views are looked up. The inflate methods create the root, add it to a parent when asked,
 * and hand it to bind, which only checks for null and casts.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class ContentPurchaseFunnelDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPurchaseFunnelDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchaseFunnelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchaseFunnelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root get layout params suited to parent;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.content_purchase_funnel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurchaseFunnelDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast below, which
    // throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentPurchaseFunnelDetailsBinding((ConstraintLayout) rootView);
  }
}
