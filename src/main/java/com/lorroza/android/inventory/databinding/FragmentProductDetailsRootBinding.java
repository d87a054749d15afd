/*
 * Binds the product details root screen, a ScrollView holding an image gallery area and an
 * included block of product fields. inflate builds the tree and calls bind, which resolves four
 * image-related children and then the included block. It hands that block's view to
 * FragmentProductDetailsRootFieldsBinding.bind, so the nested fields come back as their own typed
 * binding. Any absent child, at either level, ends in a NullPointerException, so a returned
 * binding has every reference set.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class FragmentProductDetailsRootBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView productDetailsImageDeleteIconView;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View productDetailsImageGalleryEditOverlayView;

  @NonNull
  public final RecyclerView productDetailsImageGalleryView;

  @NonNull
  public final TextView productDetailsImageTooltipView;

  /**
   * A nested binding for the included fields layout rather than a single view; its getRoot is the
   * view found under productDetailsRootFields.
   */
  @NonNull
  public final FragmentProductDetailsRootFieldsBinding productDetailsRootFields;

  private FragmentProductDetailsRootBinding(@NonNull ScrollView rootView,
      @NonNull ImageView productDetailsImageDeleteIconView,
      @NonNull View productDetailsImageGalleryEditOverlayView,
      @NonNull RecyclerView productDetailsImageGalleryView,
      @NonNull TextView productDetailsImageTooltipView,
      @NonNull FragmentProductDetailsRootFieldsBinding productDetailsRootFields) {
    this.rootView = rootView;
    this.productDetailsImageDeleteIconView = productDetailsImageDeleteIconView;
    this.productDetailsImageGalleryEditOverlayView = productDetailsImageGalleryEditOverlayView;
    this.productDetailsImageGalleryView = productDetailsImageGalleryView;
    this.productDetailsImageTooltipView = productDetailsImageTooltipView;
    this.productDetailsRootFields = productDetailsRootFields;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_details_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsRootBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID whose search
    // returned null. Checks run gallery children first, then the included block.
    missingId: {
      id = R.id.productDetailsImageDeleteIconView;
      ImageView productDetailsImageDeleteIconView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsImageDeleteIconView == null) {
        break missingId;
      }

      id = R.id.productDetailsImageGalleryEditOverlayView;
      View productDetailsImageGalleryEditOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsImageGalleryEditOverlayView == null) {
        break missingId;
      }

      id = R.id.productDetailsImageGalleryView;
      RecyclerView productDetailsImageGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsImageGalleryView == null) {
        break missingId;
      }

      id = R.id.productDetailsImageTooltipView;
      TextView productDetailsImageTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsImageTooltipView == null) {
        break missingId;
      }

      id = R.id.productDetailsRootFields;
      // Looked up as a plain View because only its ID matters here; the nested bind checks its
      // children.
      View productDetailsRootFields = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsRootFields == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this nested bind throws first. The
      // message then names that inner ID rather than productDetailsRootFields.
      FragmentProductDetailsRootFieldsBinding binding_productDetailsRootFields = FragmentProductDetailsRootFieldsBinding.bind(productDetailsRootFields);

      return new FragmentProductDetailsRootBinding((ScrollView) rootView,
          productDetailsImageDeleteIconView, productDetailsImageGalleryEditOverlayView,
          productDetailsImageGalleryView, productDetailsImageTooltipView,
          binding_productDetailsRootFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
