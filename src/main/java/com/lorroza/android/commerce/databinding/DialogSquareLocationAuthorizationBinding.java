/*
 * Wraps the location authorization dialog layout, which exposes only its LinearLayout root.
 * inflate() always delegates to bind(). bind() looks up no children, so it checks only that the
 * root is non-null and casts it.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class DialogSquareLocationAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSquareLocationAuthorizationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSquareLocationAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSquareLocationAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when attachToParent is true. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_square_location_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSquareLocationAuthorizationBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the missing-view error that other bindings raise, since
    // there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null LinearLayout root passes. A root of another type throws ClassCastException.
    return new DialogSquareLocationAuthorizationBinding((LinearLayout) rootView);
  }
}
