/*
 * Wraps the item_home_card_support layout, whose root is a SupportView, in an object that exposes
 * that root alone through getRoot; no child views are bound.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.SupportView;

public final class ItemHomeCardSupportBinding implements ViewBinding {
  @NonNull
  private final SupportView rootView;

  private ItemHomeCardSupportBinding(@NonNull SupportView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SupportView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params at this step. It receives the root only
    // through the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.item_home_card_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardSupportBinding bind(@NonNull View rootView) {
    // Needed because casting a null root would succeed and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeCardSupportBinding((SupportView) rootView);
  }
}
