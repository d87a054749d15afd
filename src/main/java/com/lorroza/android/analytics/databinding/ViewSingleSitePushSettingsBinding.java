/*
 * Binds the view_single_site_push_settings layout, a LinearLayout with a back button, a site
 * title, a push switch, an anomaly detection container, a spacer, a refresh layout and two
 * included sub-layouts for empty and failed states. inflate hands the new root to bind, which
 * finds eight ids in field order. It wraps each include in its own binding before moving on. If
 * any id is absent, bind throws a NullPointerException naming it and returns no binding.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewSingleSitePushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout anomalyDetectionContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Space centerSeparator;

  /**
   * This field is a nested binding, not a view. Its root is the included view found under
   * R.id.empty, and the include's own fields are reached through it.
   */
  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final SwipeRefreshLayout refresherLayout;

  @NonNull
  public final TextView siteTitle;

  private ViewSingleSitePushSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anomalyDetectionContainer, @NonNull ImageView backButton,
      @NonNull Space centerSeparator, @NonNull LayoutDetailEmptyBinding empty,
      @NonNull LayoutDetailFailedBinding failed, @NonNull SwitchCompat pushSwitch,
      @NonNull SwipeRefreshLayout refresherLayout, @NonNull TextView siteTitle) {
    this.rootView = rootView;
    this.anomalyDetectionContainer = anomalyDetectionContainer;
    this.backButton = backButton;
    this.centerSeparator = centerSeparator;
    this.empty = empty;
    this.failed = failed;
    this.pushSwitch = pushSwitch;
    this.refresherLayout = refresherLayout;
    this.siteTitle = siteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleSitePushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleSitePushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. If attachToParent asks for it, the
    // view is added to parent afterwards through addView.
    View root = inflater.inflate(R.layout.view_single_site_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleSitePushSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.anomalyDetectionContainer;
      LinearLayout anomalyDetectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (anomalyDetectionContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The id center_separator maps to the field centerSeparator. Because the field is a Space, a
      // different widget under this id throws ClassCastException.
      id = R.id.center_separator;
      Space centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      // The included view itself is looked up first, so a missing include is reported as empty.
      // Only once it is found is it handed to LayoutDetailEmptyBinding.bind.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutDetailEmptyBinding binding_empty = LayoutDetailEmptyBinding.bind(empty);

      // This lookup runs after the empty binding is already built, and it follows the same
      // pattern: find the view, then bind it.
      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      LayoutDetailFailedBinding binding_failed = LayoutDetailFailedBinding.bind(failed);

      id = R.id.pushSwitch;
      SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.refresherLayout;
      SwipeRefreshLayout refresherLayout = ViewBindings.findChildViewById(rootView, id);
      if (refresherLayout == null) {
        break missingId;
      }

      id = R.id.siteTitle;
      TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
      if (siteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's root element must be one.
      return new ViewSingleSitePushSettingsBinding((LinearLayout) rootView,
          anomalyDetectionContainer, backButton, centerSeparator, binding_empty, binding_failed,
          pushSwitch, refresherLayout, siteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
