/*
 * Binds the layout used as content by ViewDeviceTypeDetailsBinding: a LinearLayout root holding a
 * TableView with id table. The root is stored twice, once as the root and once as
 * deviceTypeDetailWrapper, so both fields point to the same view. The table is the only child
 * looked up, and its absence raises a NullPointerException naming that id.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;

public final class ViewDeviceTypeDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final LinearLayout deviceTypeDetailWrapper;

  @NonNull
  public final TableView table;

  private ViewDeviceTypeDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceTypeDetailWrapper, @NonNull TableView table) {
    this.rootView = rootView;
    this.deviceTypeDetailWrapper = deviceTypeDetailWrapper;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTypeDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceTypeDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_device_type_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceTypeDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the table exists.
      LinearLayout deviceTypeDetailWrapper = (LinearLayout) rootView;

      id = R.id.table;
      TableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new ViewDeviceTypeDetailsContentBinding((LinearLayout) rootView,
          deviceTypeDetailWrapper, table);
    }
    // Only reached when table is missing, since it is the one id tried, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
