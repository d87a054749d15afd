/*
 * Wraps a layout whose root is the custom MetricTabView and exposes no child views, so the holder
 * only gives typed access to that root. Both inflate overloads end in bind, which checks for null
 * and casts the root to MetricTabView.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.MetricTabView;

public final class MetricTabViewOuterBinding implements ViewBinding {
  @NonNull
  private final MetricTabView rootView;

  private MetricTabViewOuterBinding(@NonNull MetricTabView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MetricTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricTabViewOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricTabViewOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.metric_tab_view_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricTabViewOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MetricTabView makes this cast throw ClassCastException.
    return new MetricTabViewOuterBinding((MetricTabView) rootView);
  }
}
