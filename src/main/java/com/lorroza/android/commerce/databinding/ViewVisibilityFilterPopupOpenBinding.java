/*
 * Binds the view_visibility_filter_popup_open layout, whose entire content is a single TextView
 * root reachable only through getRoot. bind therefore has no child lookups and fails only on a
 * null or non-TextView root.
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

public final class ViewVisibilityFilterPopupOpenBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewVisibilityFilterPopupOpenBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisibilityFilterPopupOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisibilityFilterPopupOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_visibility_filter_popup_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisibilityFilterPopupOpenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ViewVisibilityFilterPopupOpenBinding((TextView) rootView);
  }
}
