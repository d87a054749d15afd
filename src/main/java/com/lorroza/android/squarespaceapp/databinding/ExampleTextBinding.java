/*
 * Wraps the LinearLayout root of the example_text layout and exposes no child views, so bind only
 * checks for null and casts.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

/**
 * Binding class for the example_text layout.
 */
public final class ExampleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ExampleTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent without
    // adding it; the next step adds it only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.example_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleTextBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so the null case is caught here with an exception that
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ExampleTextBinding((LinearLayout) rootView);
  }
}
