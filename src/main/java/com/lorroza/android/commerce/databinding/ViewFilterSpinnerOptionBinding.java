/*
 * Wraps a layout whose root is a single TextView. That root is also exposed as
 * orderVisibilityFilterDropdown, so bind only checks and casts the root, with no child lookups.
 * inflate creates the view and can optionally attach it to a parent.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class ViewFilterSpinnerOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderVisibilityFilterDropdown;

  private ViewFilterSpinnerOptionBinding(@NonNull TextView rootView,
      @NonNull TextView orderVisibilityFilterDropdown) {
    this.rootView = rootView;
    this.orderVisibilityFilterDropdown = orderVisibilityFilterDropdown;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSpinnerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSpinnerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.view_filter_spinner_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSpinnerOptionBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView, so a null is rejected explicitly here instead of being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. Both fields end up referring to
    // this one view.
    TextView orderVisibilityFilterDropdown = (TextView) rootView;

    return new ViewFilterSpinnerOptionBinding((TextView) rootView, orderVisibilityFilterDropdown);
  }
}
