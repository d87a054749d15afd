/*
 * Binds the product image tile, whose root is a CardView holding an image view, an add-image
 * container and image, a progress container and bar, an overlay, and an upload-error group with a
 * background, label, text and action container. inflate parses R.layout.item_product_image and
 * passes the root to bind. bind resolves twelve children by ID in a fixed order. It assigns the
 * root itself as productImageContainer, so the binding holds thirteen public references but the
 * tree supplies twelve lookups. Any missing child aborts the build with a NullPointerException
 * naming the first absent ID.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemProductImageBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot. productImageContainer refers to this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addProductImage;

  @NonNull
  public final LinearLayout addProductImageContainer;

  @NonNull
  public final ImageView productImage;

  /**
   * Not looked up by ID: bind assigns the root itself here. Changes to this view are changes to
   * getRoot().
   */
  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final FrameLayout productImageItemContainer;

  @NonNull
  public final FrameLayout productImageOverlay;

  @NonNull
  public final FrameLayout productImageProgressContainer;

  @NonNull
  public final TextView productImageUploadError;

  @NonNull
  public final LinearLayout productImageUploadErrorActionContainer;

  @NonNull
  public final ImageView productImageUploadErrorBackground;

  @NonNull
  public final RelativeLayout productImageUploadErrorContainer;

  @NonNull
  public final TextView productImageUploadErrorLabel;

  @NonNull
  public final ProgressBar productImageUploadProgress;

  /**
   * Takes the root plus thirteen child references. Several share a type: three FrameLayouts, three
   * ImageViews, two LinearLayouts and two TextViews. A swapped argument among them would still
   * compile, so the order must match the field assignments.
   */
  private ItemProductImageBinding(@NonNull CardView rootView, @NonNull ImageView addProductImage,
      @NonNull LinearLayout addProductImageContainer, @NonNull ImageView productImage,
      @NonNull CardView productImageContainer, @NonNull FrameLayout productImageItemContainer,
      @NonNull FrameLayout productImageOverlay, @NonNull FrameLayout productImageProgressContainer,
      @NonNull TextView productImageUploadError,
      @NonNull LinearLayout productImageUploadErrorActionContainer,
      @NonNull ImageView productImageUploadErrorBackground,
      @NonNull RelativeLayout productImageUploadErrorContainer,
      @NonNull TextView productImageUploadErrorLabel,
      @NonNull ProgressBar productImageUploadProgress) {
    this.rootView = rootView;
    this.addProductImage = addProductImage;
    this.addProductImageContainer = addProductImageContainer;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productImageItemContainer = productImageItemContainer;
    this.productImageOverlay = productImageOverlay;
    this.productImageProgressContainer = productImageProgressContainer;
    this.productImageUploadError = productImageUploadError;
    this.productImageUploadErrorActionContainer = productImageUploadErrorActionContainer;
    this.productImageUploadErrorBackground = productImageUploadErrorBackground;
    this.productImageUploadErrorContainer = productImageUploadErrorContainer;
    this.productImageUploadErrorLabel = productImageUploadErrorLabel;
    this.productImageUploadProgress = productImageUploadProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tile is detached and has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it names the child that was absent.
    int id;
    missingId: {
      // The twelve lookups run in this fixed order; if several children are absent, only the
      // earliest in this sequence is reported.
      id = R.id.addProductImage;
      ImageView addProductImage = ViewBindings.findChildViewById(rootView, id);
      if (addProductImage == null) {
        break missingId;
      }

      id = R.id.addProductImageContainer;
      LinearLayout addProductImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (addProductImageContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Cast from the root, not looked up, and it does not touch id. If the root is not a
      // CardView, ClassCastException is thrown here before the remaining lookups run.
      CardView productImageContainer = (CardView) rootView;

      // Lookups continue after the root cast. A missing view from here on is reported by its own
      // ID, since id is reassigned before each search.
      id = R.id.productImageItemContainer;
      FrameLayout productImageItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageItemContainer == null) {
        break missingId;
      }

      id = R.id.productImageOverlay;
      FrameLayout productImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productImageOverlay == null) {
        break missingId;
      }

      id = R.id.productImageProgressContainer;
      FrameLayout productImageProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageProgressContainer == null) {
        break missingId;
      }

      id = R.id.productImageUploadError;
      TextView productImageUploadError = ViewBindings.findChildViewById(rootView, id);
      if (productImageUploadError == null) {
        break missingId;
      }

      id = R.id.productImageUploadErrorActionContainer;
      // A LinearLayout under this ID is expected; the variable's type fixes what the generic
      // lookup returns.
      LinearLayout productImageUploadErrorActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageUploadErrorActionContainer == null) {
        break missingId;
      }

      id = R.id.productImageUploadErrorBackground;
      ImageView productImageUploadErrorBackground = ViewBindings.findChildViewById(rootView, id);
      if (productImageUploadErrorBackground == null) {
        break missingId;
      }

      id = R.id.productImageUploadErrorContainer;
      RelativeLayout productImageUploadErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageUploadErrorContainer == null) {
        break missingId;
      }

      id = R.id.productImageUploadErrorLabel;
      TextView productImageUploadErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (productImageUploadErrorLabel == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twelve children were found.
      id = R.id.productImageUploadProgress;
      ProgressBar productImageUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (productImageUploadProgress == null) {
        break missingId;
      }

      // Casts the root a second time. The first argument and productImageContainer are the same
      // CardView.
      return new ItemProductImageBinding((CardView) rootView, addProductImage,
          addProductImageContainer, productImage, productImageContainer, productImageItemContainer,
          productImageOverlay, productImageProgressContainer, productImageUploadError,
          productImageUploadErrorActionContainer, productImageUploadErrorBackground,
          productImageUploadErrorContainer, productImageUploadErrorLabel,
          productImageUploadProgress);
    }
    // getResourceName turns the recorded ID into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
