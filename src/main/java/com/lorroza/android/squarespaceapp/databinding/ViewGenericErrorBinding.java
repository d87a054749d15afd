/*
 * Wraps the view_generic_error layout: the inflate overloads build its view tree and pass the root
 * to bind, which keeps that single LinearLayout as both the private root and the public
 * genericError field.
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

public final class ViewGenericErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout genericError;

  private ViewGenericErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout genericError) {
    this.rootView = rootView;
    this.genericError = genericError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_generic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenericErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, and a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout genericError = (LinearLayout) rootView;

    return new ViewGenericErrorBinding((LinearLayout) rootView, genericError);
  }
}
