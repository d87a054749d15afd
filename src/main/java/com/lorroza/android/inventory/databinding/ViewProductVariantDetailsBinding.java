/*
 * Binds the variant-details layout to its LinearLayout that holds attribute rows. inflate attaches
 * the layout's views to the caller's parent and binds on that parent, which becomes the root. bind
 * throws with the id's resource name when the container is missing.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

import java.util.Objects;

public final class ViewProductVariantDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The container for attribute rows; the binding only exposes it and adds no rows itself.
   */
  @NonNull
  public final LinearLayout productVariantsAttributeContainerView;

  private ViewProductVariantDetailsBinding(@NonNull View rootView,
      @NonNull LinearLayout productVariantsAttributeContainerView) {
    this.rootView = rootView;
    this.productVariantsAttributeContainerView = productVariantsAttributeContainerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVariantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with "parent" before inflation, because inflating here always attaches
    // to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_variant_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductVariantDetailsBinding bind(@NonNull View rootView) {
    int id = R.id.productVariantsAttributeContainerView;
    // The generic lookup is assigned to LinearLayout, so a view of another type under this id
    // fails with a ClassCastException at this line rather than at the null check.
    LinearLayout productVariantsAttributeContainerView = ViewBindings.findChildViewById(rootView, id);
    if (productVariantsAttributeContainerView == null) {
      // Only a missing view reaches here; the message gives the id's package:type/entry resource
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewProductVariantDetailsBinding(rootView, productVariantsAttributeContainerView);
  }
}
