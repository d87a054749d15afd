/*
 * Adds the view_product_price_details_new layout into a required parent and binds regular price
 * and sale price MoneyInputViews and a sale SwitchInputView, using the same ids and order as
 * ViewProductPriceDetailsBinding. The parent becomes the root: inflate adds the content into
 * parent, and bind finds each view by id beneath it. The first id that cannot be found, in the
 * order regular price, sale price, toggle, is named in a NullPointerException.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.MoneyInputView;
import com.lorroza.android.inventory.ui.view.SwitchInputView;

public final class ViewProductPriceDetailsNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MoneyInputView productRegularPriceInputView;

  @NonNull
  public final MoneyInputView productSalePriceInputView;

  @NonNull
  public final SwitchInputView productSaleToggleView;

  private ViewProductPriceDetailsNewBinding(@NonNull View rootView,
      @NonNull MoneyInputView productRegularPriceInputView,
      @NonNull MoneyInputView productSalePriceInputView,
      @NonNull SwitchInputView productSaleToggleView) {
    this.rootView = rootView;
    this.productRegularPriceInputView = productRegularPriceInputView;
    this.productSalePriceInputView = productSalePriceInputView;
    this.productSaleToggleView = productSaleToggleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPriceDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected, since it is both the inflation target and the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is attached by this call, so the returned view is unused and parent is bound.
    inflater.inflate(R.layout.view_product_price_details_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductPriceDetailsNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    // Each break skips the constructor; if only the toggle is missing, id holds the toggle id when
    // control reaches the throw.
    missingId: {
      id = R.id.productRegularPriceInputView;
      MoneyInputView productRegularPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (productRegularPriceInputView == null) {
        break missingId;
      }

      id = R.id.productSalePriceInputView;
      MoneyInputView productSalePriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (productSalePriceInputView == null) {
        break missingId;
      }

      id = R.id.productSaleToggleView;
      // The view at this id must be a SwitchInputView or a subclass, or the assignment throws
      // ClassCastException.
      SwitchInputView productSaleToggleView = ViewBindings.findChildViewById(rootView, id);
      if (productSaleToggleView == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container passed to inflate is accepted as the
      // root.
      return new ViewProductPriceDetailsNewBinding(rootView, productRegularPriceInputView,
          productSalePriceInputView, productSaleToggleView);
    }
    // The id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
