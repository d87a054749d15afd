/*
 * Gives typed access to the activity_form_conversions_single_details layout, whose root is a
 * FormConversionsSingleDetailsView. Inflation and wrapping are split: inflate builds the view and
 * optionally adds it to a parent, then always delegates to bind, which null-checks and casts the
 * root and stores it as both rootView and detailsView, so those two fields can never differ.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView;

public final class ActivityFormConversionsSingleDetailsBinding implements ViewBinding {
  @NonNull
  private final FormConversionsSingleDetailsView rootView;

  @NonNull
  public final FormConversionsSingleDetailsView detailsView;

  private ActivityFormConversionsSingleDetailsBinding(
      @NonNull FormConversionsSingleDetailsView rootView,
      @NonNull FormConversionsSingleDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public FormConversionsSingleDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormConversionsSingleDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormConversionsSingleDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_form_conversions_single_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormConversionsSingleDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a FormConversionsSingleDetailsView.
    FormConversionsSingleDetailsView view = (FormConversionsSingleDetailsView) rootView;
    return new ActivityFormConversionsSingleDetailsBinding((FormConversionsSingleDetailsView) rootView, view);
  }
}
