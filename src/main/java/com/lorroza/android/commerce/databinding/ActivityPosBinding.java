/*
 * Gives typed access to three FrameLayout containers in the activity_pos layout, for content, a
 * cart sheet and a bottom sheet, plus the FrameLayout root. inflate creates the tree and hands its
 * root to bind, which looks each container up by id in that order and returns a binding over them,
 * or throws naming the first id it cannot find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

/**
 * ViewBinding for the activity_pos layout
 */
public final class ActivityPosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout cartSheetContainer;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  private ActivityPosBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout cartSheetContainer, @NonNull FrameLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.cartSheetContainer = cartSheetContainer;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays under attachToParent's control;
    // when that flag is true a non-null parent is needed.
    View root = inflater.inflate(R.layout.activity_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out of this block leaves id naming the
    // container that was absent. For example, a layout without the cart sheet breaks at the second
    // check with id = R.id.cartSheetContainer.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cartSheetContainer;
      FrameLayout cartSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      return new ActivityPosBinding((FrameLayout) rootView, contentContainer, cartSheetContainer,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
