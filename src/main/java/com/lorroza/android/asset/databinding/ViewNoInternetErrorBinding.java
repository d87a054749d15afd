/*
 * Wraps the view_no_internet_error layout, exposing only its LinearLayout root, with no child
 * fields. Inflation creates the view unattached, optionally adds it to the given parent, and then
 * passes it to bind, which checks for null and casts.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.asset.R;

public final class ViewNoInternetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNoInternetErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_internet_error, parent, false);
    // Attaching by hand after an unattached inflate means a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetErrorBinding bind(@NonNull View rootView) {
    // A null root throws at once with the parameter name, because nothing else here would detect
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ViewNoInternetErrorBinding((LinearLayout) rootView);
  }
}
