/*
 * Wraps the item_home_card_feeback layout, whose root is itself a FeedbackView, in an object that
 * exposes that view only through getRoot; it binds no children.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.FeedbackView;

public final class ItemHomeCardFeebackBinding implements ViewBinding {
  @NonNull
  private final FeedbackView rootView;

  private ItemHomeCardFeebackBinding(@NonNull FeedbackView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeedbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardFeebackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardFeebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_card_feeback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardFeebackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any type other than FeedbackView throws ClassCastException here. A null
    // root was already rejected above, because casting null would succeed.
    return new ItemHomeCardFeebackBinding((FeedbackView) rootView);
  }
}
