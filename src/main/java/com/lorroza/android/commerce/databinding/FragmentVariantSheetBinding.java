/*
 * Holds typed references to the views of the fragment_variant_sheet layout under a LinearLayout
 * root: an action button, plus and minus image buttons, text views for name, price and quantity, a
 * product image and a RecyclerView. inflate builds the layout and hands its root to bind. bind
 * looks up nine child views by id in order and builds the binding only when every one is found. If
 * one is missing it throws a NullPointerException naming that id, so a returned binding never has
 * a null field.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.PosActionButton;

/**
 * The private constructor leaves bind as the only way to get an instance, which ensures every
 * field passed the lookup checks.
 */
public final class FragmentVariantSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PosActionButton, so the view under this id must be of that type for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final PosActionButton actionButton;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final ImageView variantProductImage;

  @NonNull
  public final RecyclerView variantSheetRecyclerView;

  private FragmentVariantSheetBinding(@NonNull LinearLayout rootView,
      @NonNull PosActionButton actionButton, @NonNull ImageView minusButton,
      @NonNull ImageView plusButton, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView quantity, @NonNull LinearLayout quantityContainer,
      @NonNull ImageView variantProductImage, @NonNull RecyclerView variantSheetRecyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productName = productName;
    this.productPrice = productPrice;
    this.quantity = quantity;
    this.quantityContainer = quantityContainer;
    this.variantProductImage = variantProductImage;
    this.variantSheetRecyclerView = variantSheetRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVariantSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariantSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root only; it is not attached here, since attachToRoot
    // is false.
    View root = inflater.inflate(R.layout.fragment_variant_sheet, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVariantSheetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // id is set before each lookup so that a break carries the failing id out of the block. If
    // quantity and variantSheetRecyclerView are both missing, only quantity is reported, because
    // it is checked first.
    missingId: {
      id = R.id.actionButton;
      PosActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (quantityContainer == null) {
        break missingId;
      }

      id = R.id.variantProductImage;
      ImageView variantProductImage = ViewBindings.findChildViewById(rootView, id);
      if (variantProductImage == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all nine views were found.
      id = R.id.variantSheetRecyclerView;
      RecyclerView variantSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantSheetRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // every lookup has passed.
      return new FragmentVariantSheetBinding((LinearLayout) rootView, actionButton, minusButton,
          plusButton, productName, productPrice, quantity, quantityContainer, variantProductImage,
          variantSheetRecyclerView);
    }
    // The resource name is resolved only on failure, so successful binds never pay for the lookup
    // of the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
