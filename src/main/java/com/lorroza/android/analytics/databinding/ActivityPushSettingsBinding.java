/*
 * Binds the activity_push_settings layout, whose root is a PushSettingsView. The binding has no
 * child fields, so the view is reachable only through getRoot. The inflate overloads create the
 * view and pass it to bind, which just checks for null and casts.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView;

import java.util.Objects;

public final class ActivityPushSettingsBinding implements ViewBinding {
  @NonNull
  private final PushSettingsView rootView;

  private ActivityPushSettingsBinding(@NonNull PushSettingsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PushSettingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; if attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException for a root of another type.
    return new ActivityPushSettingsBinding((PushSettingsView) rootView);
  }
}
