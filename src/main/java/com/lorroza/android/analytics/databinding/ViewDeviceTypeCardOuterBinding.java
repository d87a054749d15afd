/*
 * Wraps a layout whose root is itself a DeviceTypeCardView, with no child views to look up. The
 * inflate overloads create the view and hand it to bind, which only checks for null and casts.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView;

import java.util.Objects;

public final class ViewDeviceTypeCardOuterBinding implements ViewBinding {
  @NonNull
  private final DeviceTypeCardView rootView;

  private ViewDeviceTypeCardOuterBinding(@NonNull DeviceTypeCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DeviceTypeCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTypeCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceTypeCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; the view is added
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_device_type_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceTypeCardOuterBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException naming rootView; a non-null view of another
    // class fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewDeviceTypeCardOuterBinding((DeviceTypeCardView) rootView);
  }
}
