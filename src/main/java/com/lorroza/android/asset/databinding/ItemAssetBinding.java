/*
 * Binds the item_asset layout, exposing a thumbnail image and a plain View with id selectedBorder
 * under a ConstraintLayout root. inflate hands the inflated root to bind, which looks up the two
 * children in order and throws with the name of the first one that is absent.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.asset.R;

public final class ItemAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View selectedBorder;

  @NonNull
  public final ImageView thumbnail;

  private ItemAssetBinding(@NonNull ConstraintLayout rootView, @NonNull View selectedBorder,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.selectedBorder = selectedBorder;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params that fit the parent without
    // adding it; adding happens only through addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If selectedBorder is found but thumbnail is not, id holds R.id.thumbnail when the block is
    // left, and the message names thumbnail.
    missingId: {
      id = R.id.selectedBorder;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The lookup casts to ImageView at this assignment, so a different view class under this id
      // throws ClassCastException.
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemAssetBinding((ConstraintLayout) rootView, selectedBorder, thumbnail);
    }
    // The failing id is turned into its full resource name; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
