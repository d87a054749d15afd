/*
 * Wraps the cart total layout, whose ConstraintLayout root is also exposed as cartContainer,
 * together with four text views for the bag label, item count, total and tax-included note.
 * inflate() always delegates to bind(). bind() casts the root first, then looks up the four text
 * views in order. It throws on the first one missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentCartTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cartContainer and rootView refer to the same object. Changes made through either one show in
   * both.
   */
  @NonNull
  public final ConstraintLayout cartContainer;

  @NonNull
  public final TextView cartSheetBagText;

  @NonNull
  public final TextView cartSheetItemCount;

  @NonNull
  public final TextView cartSheetTotalText;

  @NonNull
  public final TextView taxIncludedText;

  private FragmentCartTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartContainer, @NonNull TextView cartSheetBagText,
      @NonNull TextView cartSheetItemCount, @NonNull TextView cartSheetTotalText,
      @NonNull TextView taxIncludedText) {
    this.rootView = rootView;
    this.cartContainer = cartContainer;
    this.cartSheetBagText = cartSheetBagText;
    this.cartSheetItemCount = cartSheetItemCount;
    this.cartSheetTotalText = cartSheetTotalText;
    this.taxIncludedText = taxIncludedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. When attachToParent is true, the root is added
    // to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cart_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartTotalBinding bind(@NonNull View rootView) {
    // The root view doubles as the cart container.
    ConstraintLayout cartContainer = (ConstraintLayout) rootView;

    // id holds the ID of the first missing view for the error below.
    int id;
    // The root was cast before this block, so a non-ConstraintLayout root throws
    // ClassCastException before any child is checked. Within the block, the first missing text
    // view sets id for the error.
    missingId: {
      id = R.id.cartSheetBagText;
      TextView cartSheetBagText = ViewBindings.findChildViewById(rootView, id);
      if (cartSheetBagText == null) {
        break missingId;
      }

      id = R.id.cartSheetItemCount;
      TextView cartSheetItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cartSheetItemCount == null) {
        break missingId;
      }

      id = R.id.cartSheetTotalText;
      TextView cartSheetTotalText = ViewBindings.findChildViewById(rootView, id);
      if (cartSheetTotalText == null) {
        break missingId;
      }

      id = R.id.taxIncludedText;
      TextView taxIncludedText = ViewBindings.findChildViewById(rootView, id);
      if (taxIncludedText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding's root and once as
      // cartContainer.
      return new FragmentCartTotalBinding((ConstraintLayout) rootView, cartContainer,
          cartSheetBagText, cartSheetItemCount, cartSheetTotalText, taxIncludedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
