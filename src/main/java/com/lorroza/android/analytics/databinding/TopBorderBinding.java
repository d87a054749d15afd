/*
 * Wraps top_border, exposing only its root as a plain View with no children bound. Both inflate
 * overloads end in bind, which checks for null and stores the root without a cast, so any view
 * type is accepted.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class TopBorderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopBorderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.top_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopBorderBinding(rootView);
  }
}
