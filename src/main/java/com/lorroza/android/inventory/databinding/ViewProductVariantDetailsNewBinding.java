/*
 * Binds the new variant-details layout, whose only required child is the LinearLayout that holds
 * attribute rows. inflate attaches the layout's views to the given parent and binds on it, so the
 * binding's root is that parent. bind throws with the missing id's resource name when the
 * container is absent.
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

public final class ViewProductVariantDetailsNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The container into which callers can place attribute rows; nothing shown here adds to it.
   */
  @NonNull
  public final LinearLayout productVariantsAttributeContainerView;

  private ViewProductVariantDetailsNewBinding(@NonNull View rootView,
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
  public static ViewProductVariantDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since inflation always attaches to the
    // parent in this class.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_variant_details_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductVariantDetailsNewBinding bind(@NonNull View rootView) {
    int id = R.id.productVariantsAttributeContainerView;
    // Assigned as a LinearLayout, so a different view type under this id throws a
    // ClassCastException here, while an absent one yields null.
    LinearLayout productVariantsAttributeContainerView = ViewBindings.findChildViewById(rootView, id);
    if (productVariantsAttributeContainerView == null) {
      // Turns the numeric id into its resource name so the exception names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewProductVariantDetailsNewBinding(rootView, productVariantsAttributeContainerView);
  }
}
