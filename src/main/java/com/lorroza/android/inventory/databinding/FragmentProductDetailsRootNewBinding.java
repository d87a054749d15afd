/*
 * Holds typed references to the eight children of the fragment_product_details_root_new layout,
 * whose root is a ConstraintLayout. The two inflate overloads create the view tree and hand it to
 * bind. bind can also be called on an existing tree. bind looks up each child by ID and builds the
 * binding only if every one is present, otherwise throwing with the first missing ID. The fields
 * then point at the same views for the binding's whole life, with the root reachable only through
 * getRoot.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.inventory.R;

public final class FragmentProductDetailsRootNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView productDetailsImageDeleteIconView;

  /**
   * Typed as plain View because that is all bind asks of this child, so callers get only View
   * methods on it without a cast.
   */
  @NonNull
  public final View productDetailsImageGalleryEditOverlayView;

  @NonNull
  public final RecyclerView productDetailsImageGalleryView;

  @NonNull
  public final TextView productDetailsImageTooltipView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentProductDetailsRootNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout loadingLayout,
      @NonNull ImageView productDetailsImageDeleteIconView,
      @NonNull View productDetailsImageGalleryEditOverlayView,
      @NonNull RecyclerView productDetailsImageGalleryView,
      @NonNull TextView productDetailsImageTooltipView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loadingLayout = loadingLayout;
    this.productDetailsImageDeleteIconView = productDetailsImageDeleteIconView;
    this.productDetailsImageGalleryEditOverlayView = productDetailsImageGalleryEditOverlayView;
    this.productDetailsImageGalleryView = productDetailsImageGalleryView;
    this.productDetailsImageTooltipView = productDetailsImageTooltipView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsRootNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsRootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the inflated ConstraintLayout is the view
    // returned and bound, while parent only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_product_details_root_new, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsRootNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks here to the throw, with id still holding that child's
    // ID. For example, if appBarLayout and loadingLayout are found but the delete icon is not, the
    // message names R.id.productDetailsImageDeleteIconView, and later children are not checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new FragmentProductDetailsRootNewBinding((ConstraintLayout) rootView, appBarLayout,
          loadingLayout, productDetailsImageDeleteIconView, productDetailsImageGalleryEditOverlayView,
          productDetailsImageGalleryView, productDetailsImageTooltipView, progressBar, toolbar);
    }
    // Converts the numeric ID to its resource name so the exception names the missing view; this
    // call throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
