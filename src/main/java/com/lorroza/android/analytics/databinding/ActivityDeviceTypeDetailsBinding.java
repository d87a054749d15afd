/*
 * Provides a typed handle on the activity_device_type_details layout, whose root is a
 * DeviceTypeDetailsView. Both inflate overloads end in bind, which checks for null, casts the root
 * and keeps the one view as both rootView and detailsView.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView;

public final class ActivityDeviceTypeDetailsBinding implements ViewBinding {
  @NonNull
  private final DeviceTypeDetailsView rootView;

  @NonNull
  public final DeviceTypeDetailsView detailsView;

  private ActivityDeviceTypeDetailsBinding(@NonNull DeviceTypeDetailsView rootView,
      @NonNull DeviceTypeDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public DeviceTypeDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent adds the view afterwards and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_type_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTypeDetailsBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of another type.
    DeviceTypeDetailsView view = (DeviceTypeDetailsView) rootView;
    return new ActivityDeviceTypeDetailsBinding((DeviceTypeDetailsView) rootView, view);
  }
}
