/*
 * Wraps the item_home_card layout, whose root is a FrameLayout, in an object that exposes the root
 * both through getRoot and as containerView.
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

public final class ItemHomeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind assigns both from one cast, so there is no separate child
   * lookup that could fail.
   */
  @NonNull
  public final FrameLayout containerView;

  private ItemHomeCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; casting null would not throw, so without this check the object
    // would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerView = (FrameLayout) rootView;

    return new ItemHomeCardBinding((FrameLayout) rootView, containerView);
  }
}
