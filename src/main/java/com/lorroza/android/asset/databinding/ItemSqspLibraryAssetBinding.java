/*
 * Binds the views of the item_sqsp_library_asset layout to typed fields, so callers can reach the
 * placeholder image, the main image, the root layout and the selection overlay without repeated
 * lookups. Both inflate overloads end in bind, which looks up each required child by id and then
 * builds the binding, or throws an exception naming the id it could not find. The root view also
 * serves as parentLayout, so getRoot and parentLayout return the same ConstraintLayout.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.asset.R;

public final class ItemSqspLibraryAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animatedPlaceHolder;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RelativeLayout selectedOverlay;

  private ItemSqspLibraryAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animatedPlaceHolder, @NonNull ImageView imageView,
      @NonNull ConstraintLayout parentLayout, @NonNull RelativeLayout selectedOverlay) {
    this.rootView = rootView;
    this.animatedPlaceHolder = animatedPlaceHolder;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSqspLibraryAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSqspLibraryAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with the parent only supplying layout params, and is
    // then added below if asked. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sqsp_library_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSqspLibraryAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order animatedPlaceHolder, imageView, selectedOverlay, and id is
    // set before each lookup, so a break leaves it holding the first missing id. For example, if
    // both imageView and selectedOverlay are absent, the message names only imageView.
    missingId: {
      id = R.id.animatedPlaceHolder;
      ImageView animatedPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (animatedPlaceHolder == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this field. A root of any other type
      // throws ClassCastException instead of the missing-view exception.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.selectedOverlay;
      RelativeLayout selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      return new ItemSqspLibraryAssetBinding((ConstraintLayout) rootView, animatedPlaceHolder,
          imageView, parentLayout, selectedOverlay);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
