/*
 * Binds the activity_subscribers_details layout, whose root is a SubscribersDetailsView; the
 * binding holds only that root. inflate creates the view, and bind checks it for null and casts it
 * without any id lookups.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView;

import java.util.Objects;

public final class ActivitySubscribersDetailsBinding implements ViewBinding {
  @NonNull
  private final SubscribersDetailsView rootView;

  private ActivitySubscribersDetailsBinding(@NonNull SubscribersDetailsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubscribersDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is not added anywhere, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.activity_subscribers_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribersDetailsBinding bind(@NonNull View rootView) {
    // Null input fails here with the message rootView; a root of another type fails the cast below
    // with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivitySubscribersDetailsBinding((SubscribersDetailsView) rootView);
  }
}
