/*
 * Wraps the item_order_details_section_spacer layout, whose root view is the only thing exposed,
 * because the spacer has no child views to reference. inflate builds the view and bind only checks
 * it is non-null before wrapping it. getRoot returns a plain View, so the spacer's concrete type
 * is not fixed here.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class ItemOrderDetailsSectionSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemOrderDetailsSectionSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsSectionSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsSectionSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_details_section_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsSectionSpacerBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, so a null argument fails here with the
    // message "rootView" rather than later in the constructor or getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or child lookup happens, so any non-null view is accepted as the spacer root.
    return new ItemOrderDetailsSectionSpacerBinding(rootView);
  }
}
