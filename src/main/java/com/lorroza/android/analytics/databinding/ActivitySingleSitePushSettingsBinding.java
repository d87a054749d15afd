/*
 * Binds the activity_single_site_push_settings layout, whose root is a SingleSitePushSettingsView
 * exposed only through getRoot. Both inflate overloads end in bind, which rejects null and casts
 * the root, so no child views are looked up.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView;

import java.util.Objects;

public final class ActivitySingleSitePushSettingsBinding implements ViewBinding {
  @NonNull
  private final SingleSitePushSettingsView rootView;

  private ActivitySingleSitePushSettingsBinding(@NonNull SingleSitePushSettingsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SingleSitePushSettingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSitePushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent-derived layout params; callers add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSitePushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens below only when requested, and a null
    // parent then causes NullPointerException.
    View root = inflater.inflate(R.layout.activity_single_site_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSitePushSettingsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ActivitySingleSitePushSettingsBinding((SingleSitePushSettingsView) rootView);
  }
}
