/*
 * Provides typed access to the activity_google_search_details layout, whose root is a
 * GoogleSearchDetailsView. Every path ends in bind, which rejects null, casts the root once and
 * stores it as both rootView and googleSearchDetailsView.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView;

public final class ActivityGoogleSearchDetailsBinding implements ViewBinding {
  @NonNull
  private final GoogleSearchDetailsView rootView;

  @NonNull
  public final GoogleSearchDetailsView googleSearchDetailsView;

  private ActivityGoogleSearchDetailsBinding(@NonNull GoogleSearchDetailsView rootView,
      @NonNull GoogleSearchDetailsView googleSearchDetailsView) {
    this.rootView = rootView;
    this.googleSearchDetailsView = googleSearchDetailsView;
  }

  @Override
  @NonNull
  public GoogleSearchDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attachment, if requested, happens next via addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_google_search_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleSearchDetailsBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected by hand with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other root view type.
    GoogleSearchDetailsView view = (GoogleSearchDetailsView) rootView;
    return new ActivityGoogleSearchDetailsBinding((GoogleSearchDetailsView) rootView, view);
  }
}
