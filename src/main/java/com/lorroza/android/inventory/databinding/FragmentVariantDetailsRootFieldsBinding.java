/*
 * Holds typed references to the views of the variant-details root-fields layout: a LinearLayout
 * root with a name TextView and views for price, SKU input, stock and value. Both inflate
 * overloads build the view tree from R.layout.fragment_variant_details_root_fields and pass it to
 * bind. bind finds each child by ID and calls the private constructor only after all five are
 * found, so a returned instance has every field set. Callers then read the public final fields
 * instead of looking views up themselves.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.ProductPriceDetailsView;
import com.lorroza.android.inventory.ui.view.ProductStockDetailsView;
import com.lorroza.android.inventory.ui.view.ProductValueDetailsView;
import com.lorroza.android.inventory.ui.view.TextInputView;

public final class FragmentVariantDetailsRootFieldsBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView variantDetailsNameView;

  @NonNull
  public final ProductPriceDetailsView variantDetailsPriceView;

  @NonNull
  public final TextInputView variantDetailsSkuInputView;

  @NonNull
  public final ProductStockDetailsView variantDetailsStockView;

  @NonNull
  public final ProductValueDetailsView variantDetailsValueView;

  private FragmentVariantDetailsRootFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView variantDetailsNameView,
      @NonNull ProductPriceDetailsView variantDetailsPriceView,
      @NonNull TextInputView variantDetailsSkuInputView,
      @NonNull ProductStockDetailsView variantDetailsStockView,
      @NonNull ProductValueDetailsView variantDetailsValueView) {
    this.rootView = rootView;
    this.variantDetailsNameView = variantDetailsNameView;
    this.variantDetailsPriceView = variantDetailsPriceView;
    this.variantDetailsSkuInputView = variantDetailsSkuInputView;
    this.variantDetailsStockView = variantDetailsStockView;
    this.variantDetailsValueView = variantDetailsValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVariantDetailsRootFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout_ attributes get no parent to
    // build params against, and the caller must add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariantDetailsRootFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params can be built for it, but attachToRoot is false;
    // attaching is done on the next step instead. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_variant_details_root_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVariantDetailsRootFieldsBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break out of the labeled block it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.variantDetailsNameView;
      // Lookups run in a fixed order and the first null one breaks out. If several views are
      // absent, only the earliest in this order is reported.
      TextView variantDetailsNameView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsNameView == null) {
        break missingId;
      }

      id = R.id.variantDetailsPriceView;
      ProductPriceDetailsView variantDetailsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsPriceView == null) {
        break missingId;
      }

      id = R.id.variantDetailsSkuInputView;
      TextInputView variantDetailsSkuInputView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsSkuInputView == null) {
        break missingId;
      }

      id = R.id.variantDetailsStockView;
      ProductStockDetailsView variantDetailsStockView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsStockView == null) {
        break missingId;
      }

      id = R.id.variantDetailsValueView;
      ProductValueDetailsView variantDetailsValueView = ViewBindings.findChildViewById(rootView, id);
      if (variantDetailsValueView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentVariantDetailsRootFieldsBinding((LinearLayout) rootView,
          variantDetailsNameView, variantDetailsPriceView, variantDetailsSkuInputView,
          variantDetailsStockView, variantDetailsValueView);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing price
    // view gives a message ending in a name of the form package:id/variantDetailsPriceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
