/*
 * Wraps the variant-details root layout in typed fields. inflate builds the view tree and passes
 * it to bind. bind finds the image view and the fields container below the root, wraps that
 * container in its own binding and returns all three together. bind is also the way in for a view
 * tree inflated elsewhere, and a missing child ends the lookup with a NullPointerException naming
 * that child's resource.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class FragmentVariantDetailsRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView variantDetailsImageView;

  @NonNull
  public final FragmentVariantDetailsRootFieldsBinding variantDetailsRootFields;

  private FragmentVariantDetailsRootBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView variantDetailsImageView,
      @NonNull FragmentVariantDetailsRootFieldsBinding variantDetailsRootFields) {
    this.rootView = rootView;
    this.variantDetailsImageView = variantDetailsImageView;
    this.variantDetailsRootFields = variantDetailsRootFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVariantDetailsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariantDetailsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout params. The view is added by hand just below, which is why attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_variant_details_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVariantDetailsRootBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID being searched, so
    // the lines after the block report exactly which view was missing. id is declared outside the
    // block so it can still be read there.
    missingId: {
      id = R.id.variantDetailsImageView;
      ImageView variantDetailsImageView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsImageView == null) {
        break missingId;
      }

      id = R.id.variantDetailsRootFields;
      View variantDetailsRootFields = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsRootFields == null) {
        break missingId;
      }
      // The nested container gets a binding of its own, and anything that bind throws passes up
      // unchanged.
      FragmentVariantDetailsRootFieldsBinding binding_variantDetailsRootFields = FragmentVariantDetailsRootFieldsBinding.bind(variantDetailsRootFields);

      return new FragmentVariantDetailsRootBinding((LinearLayout) rootView, variantDetailsImageView, binding_variantDetailsRootFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
