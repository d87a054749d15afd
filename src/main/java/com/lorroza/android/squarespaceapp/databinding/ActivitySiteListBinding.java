/*
 * Wraps the root FrameLayout of the activity_site_list layout; inflate builds that layout and
 * passes its root to bind, which does no child lookups.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

/**
 * Binding class for the activity_site_list layout.
 */
public final class ActivitySiteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sitesListContainerFrame;

  private ActivitySiteListBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout sitesListContainerFrame) {
    this.rootView = rootView;
    this.sitesListContainerFrame = sitesListContainerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // an exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container frame is the root itself, so sitesListContainerFrame and getRoot return the
    // same view; a root of any other type throws ClassCastException at this cast.
    FrameLayout sitesListContainerFrame = (FrameLayout) rootView;

    return new ActivitySiteListBinding((FrameLayout) rootView, sitesListContainerFrame);
  }
}
