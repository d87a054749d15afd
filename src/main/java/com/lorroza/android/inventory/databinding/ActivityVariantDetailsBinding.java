/*
 * Gives typed access to three child views of the activity_variant_details layout: a loading view,
 * a sub-screen container and a toolbar, all under a ConstraintLayout root. Both inflate overloads
 * end in bind. Callers holding an already inflated root can call bind directly. bind finds each
 * required child by ID and builds an instance only when all three exist. Every field is final and
 * set once, so an instance stays tied to the single view tree it was bound from.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ActivityVariantDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout variantDetailsLoadingView;

  @NonNull
  public final FrameLayout variantDetailsSubScreenContainerView;

  @NonNull
  public final Toolbar variantDetailsToolbarView;

  /**
   * Private so the only way to get an instance is through bind, which has already made sure each
   * of these arguments is non-null.
   */
  private ActivityVariantDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout variantDetailsLoadingView,
      @NonNull FrameLayout variantDetailsSubScreenContainerView,
      @NonNull Toolbar variantDetailsToolbarView) {
    this.rootView = rootView;
    this.variantDetailsLoadingView = variantDetailsLoadingView;
    this.variantDetailsSubScreenContainerView = variantDetailsSubScreenContainerView;
    this.variantDetailsToolbarView = variantDetailsToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVariantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVariantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. An attaching inflate would return the
    // parent instead of the inflated root, and bind needs that root. Passing parent still lets the
    // root take matching layout params. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_variant_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVariantDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.variantDetailsLoadingView;
      FrameLayout variantDetailsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsLoadingView == null) {
        break missingId;
      }

      id = R.id.variantDetailsSubScreenContainerView;
      FrameLayout variantDetailsSubScreenContainerView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsSubScreenContainerView == null) {
        break missingId;
      }

      id = R.id.variantDetailsToolbarView;
      Toolbar variantDetailsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsToolbarView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new ActivityVariantDetailsBinding((ConstraintLayout) rootView,
          variantDetailsLoadingView, variantDetailsSubScreenContainerView,
          variantDetailsToolbarView);
    }
    // Only reached through a break, so id still holds the lookup that failed. For example, if only
    // the toolbar is absent, both earlier lookups succeed and the message carries the resource
    // name of variantDetailsToolbarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
