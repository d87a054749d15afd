/*
 * Wraps the item_home_card_recents layout, whose root is a RecentsView, and exposes that one view
 * both through getRoot and as the recentsView field.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.RecentsView;

public final class ItemHomeCardRecentsBinding implements ViewBinding {
  @NonNull
  private final RecentsView rootView;

  /**
   * Refers to the same view as rootView. No child lookup happens, so binding can fail only on a
   * null root or a root of the wrong type.
   */
  @NonNull
  public final RecentsView recentsView;

  private ItemHomeCardRecentsBinding(@NonNull RecentsView rootView,
      @NonNull RecentsView recentsView) {
    this.rootView = rootView;
    this.recentsView = recentsView;
  }

  @Override
  @NonNull
  public RecentsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout params from parent; addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_card_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardRecentsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecentsView recentsView = (RecentsView) rootView;

    return new ItemHomeCardRecentsBinding((RecentsView) rootView, recentsView);
  }
}
