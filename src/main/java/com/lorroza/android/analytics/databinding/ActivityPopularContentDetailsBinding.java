/*
 * Binds the activity_popular_content_details layout, whose root is itself a
 * PopularContentDetailsView. There are no child lookups: bind casts the root, and both getRoot and
 * detailsView return that same object.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView;

import java.util.Objects;

public final class ActivityPopularContentDetailsBinding implements ViewBinding {
  @NonNull
  private final PopularContentDetailsView rootView;

  @NonNull
  public final PopularContentDetailsView detailsView;

  private ActivityPopularContentDetailsBinding(@NonNull PopularContentDetailsView rootView,
      @NonNull PopularContentDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public PopularContentDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.activity_popular_content_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularContentDetailsBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView instead of failing
    // inside the cast.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the view is not a PopularContentDetailsView, for example when
    // bind is handed some other view.
    PopularContentDetailsView detailsView = (PopularContentDetailsView) rootView;
    return new ActivityPopularContentDetailsBinding((PopularContentDetailsView) rootView, detailsView);
  }
}
