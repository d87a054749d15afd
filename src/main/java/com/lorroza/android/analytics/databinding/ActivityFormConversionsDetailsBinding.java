/*
 * Binds the activity_form_conversions_details layout, whose root is a FormConversionsDetailsView,
 * so callers get typed access without lookups. Each inflate overload passes the new view to bind,
 * which verifies it is non-null, casts it once and stores it as both the root and detailsView.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView;

public final class ActivityFormConversionsDetailsBinding implements ViewBinding {
  @NonNull
  private final FormConversionsDetailsView rootView;

  @NonNull
  public final FormConversionsDetailsView detailsView;

  private ActivityFormConversionsDetailsBinding(@NonNull FormConversionsDetailsView rootView,
      @NonNull FormConversionsDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public FormConversionsDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormConversionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and, with no parent, without layout params derived from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormConversionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form_conversions_details, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormConversionsDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    FormConversionsDetailsView view = (FormConversionsDetailsView) rootView;
    return new ActivityFormConversionsDetailsBinding((FormConversionsDetailsView) rootView, view);
  }
}
