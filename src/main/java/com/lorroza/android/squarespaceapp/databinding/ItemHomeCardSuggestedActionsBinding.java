/*
 * Wraps the item_home_card_suggested_actions layout, whose root is a SuggestedActionsView, and
 * exposes it both via getRoot and as suggestedActionsView. inflate always inflates detached and
 * attaches by hand. It then calls bind, which checks for null and casts.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.SuggestedActionsView;

public final class ItemHomeCardSuggestedActionsBinding implements ViewBinding {
  @NonNull
  private final SuggestedActionsView rootView;

  /**
   * The same instance as rootView, taken from a single cast in bind.
   */
  @NonNull
  public final SuggestedActionsView suggestedActionsView;

  private ItemHomeCardSuggestedActionsBinding(@NonNull SuggestedActionsView rootView,
      @NonNull SuggestedActionsView suggestedActionsView) {
    this.rootView = rootView;
    this.suggestedActionsView = suggestedActionsView;
  }

  @Override
  @NonNull
  public SuggestedActionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardSuggestedActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardSuggestedActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_card_suggested_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardSuggestedActionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException on this cast, before any object is built.
    SuggestedActionsView suggestedActionsView = (SuggestedActionsView) rootView;

    return new ItemHomeCardSuggestedActionsBinding((SuggestedActionsView) rootView,
        suggestedActionsView);
  }
}
