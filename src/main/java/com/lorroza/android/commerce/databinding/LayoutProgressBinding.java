/*
 * Binds a layout whose only bound view is its root ProgressView, so bind does no ID lookups and
 * the one public field and getRoot return the same object.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressView rootView;

  @NonNull
  public final ProgressView progressContainer;

  private LayoutProgressBinding(@NonNull ProgressView rootView,
      @NonNull ProgressView progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // This null check takes the place of child lookups and fails before the cast, with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not looked up: a root of any other class throws ClassCastException here.
    ProgressView progressContainer = (ProgressView) rootView;

    return new LayoutProgressBinding((ProgressView) rootView, progressContainer);
  }
}
