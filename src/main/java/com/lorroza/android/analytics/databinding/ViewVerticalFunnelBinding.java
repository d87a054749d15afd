/*
 * Binds the funnel layout, merged into a caller-supplied parent that becomes the root, without
 * keeping references to any child view. The only inflate overload requires a parent and routes
 * through bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class ViewVerticalFunnelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewVerticalFunnelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds to {@code parent}.
   */
  @NonNull
  public static ViewVerticalFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The inflated views are attached to parent, and the binding holds parent rather than the
    // inflated content.
    inflater.inflate(R.layout.view_vertical_funnel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalFunnelBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException naming rootView, since no child lookup would
    // otherwise touch the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVerticalFunnelBinding(rootView);
  }
}
