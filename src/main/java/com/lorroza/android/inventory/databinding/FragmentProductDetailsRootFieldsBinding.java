/*
 * Binds the list of product detail fields: a LinearLayout of thirteen custom views. These are
 * name, SKU and description inputs, price, value, stock and variant panels, organization,
 * subscription and visibility rows, and three dividers. It can be inflated alone, but
 * FragmentProductDetailsRootBinding reaches it through bind on an included view, so bind is the
 * shared path. bind resolves the children one at a time in alphabetical field order and either
 * builds a binding with every reference non-null or throws naming the first absent ID.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.DividerView;
import com.lorroza.android.inventory.ui.view.ProductPriceDetailsView;
import com.lorroza.android.inventory.ui.view.ProductStockDetailsView;
import com.lorroza.android.inventory.ui.view.ProductValueDetailsView;
import com.lorroza.android.inventory.ui.view.ProductVariantDetailsView;
import com.lorroza.android.inventory.ui.view.SingleLineView;
import com.lorroza.android.inventory.ui.view.TextInputPlaceholderView;
import com.lorroza.android.inventory.ui.view.TextInputView;
import com.lorroza.android.inventory.ui.view.TwoLineView;

public final class FragmentProductDetailsRootFieldsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The description uses a placeholder input type, unlike the name and SKU fields, which share
   * TextInputView.
   */
  @NonNull
  public final TextInputPlaceholderView productDetailsDescriptionInputView;

  @NonNull
  public final TextInputView productDetailsNameInputView;

  /**
   * First of three DividerView fields; each is looked up by its own ID, so the three are distinct
   * views.
   */
  @NonNull
  public final DividerView productDetailsOrganizationDividerView;

  @NonNull
  public final SingleLineView productDetailsOrganizationView;

  @NonNull
  public final ProductPriceDetailsView productDetailsPriceView;

  @NonNull
  public final TextInputView productDetailsSkuInputView;

  @NonNull
  public final ProductStockDetailsView productDetailsStockView;

  @NonNull
  public final DividerView productDetailsSubscriptionDividerView;

  /**
   * Subscription and visibility share TwoLineView, while organization uses SingleLineView.
   */
  @NonNull
  public final TwoLineView productDetailsSubscriptionView;

  @NonNull
  public final ProductValueDetailsView productDetailsValueView;

  @NonNull
  public final ProductVariantDetailsView productDetailsVariantsView;

  @NonNull
  public final DividerView productDetailsVisibilityDividerView;

  @NonNull
  public final TwoLineView productDetailsVisibilityView;

  /**
   * Private: instances come only from bind, which has already checked every argument for null. The
   * parameters follow the same order as the lookups in bind.
   */
  private FragmentProductDetailsRootFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputPlaceholderView productDetailsDescriptionInputView,
      @NonNull TextInputView productDetailsNameInputView,
      @NonNull DividerView productDetailsOrganizationDividerView,
      @NonNull SingleLineView productDetailsOrganizationView,
      @NonNull ProductPriceDetailsView productDetailsPriceView,
      @NonNull TextInputView productDetailsSkuInputView,
      @NonNull ProductStockDetailsView productDetailsStockView,
      @NonNull DividerView productDetailsSubscriptionDividerView,
      @NonNull TwoLineView productDetailsSubscriptionView,
      @NonNull ProductValueDetailsView productDetailsValueView,
      @NonNull ProductVariantDetailsView productDetailsVariantsView,
      @NonNull DividerView productDetailsVisibilityDividerView,
      @NonNull TwoLineView productDetailsVisibilityView) {
    this.rootView = rootView;
    this.productDetailsDescriptionInputView = productDetailsDescriptionInputView;
    this.productDetailsNameInputView = productDetailsNameInputView;
    this.productDetailsOrganizationDividerView = productDetailsOrganizationDividerView;
    this.productDetailsOrganizationView = productDetailsOrganizationView;
    this.productDetailsPriceView = productDetailsPriceView;
    this.productDetailsSkuInputView = productDetailsSkuInputView;
    this.productDetailsStockView = productDetailsStockView;
    this.productDetailsSubscriptionDividerView = productDetailsSubscriptionDividerView;
    this.productDetailsSubscriptionView = productDetailsSubscriptionView;
    this.productDetailsValueView = productDetailsValueView;
    this.productDetailsVariantsView = productDetailsVariantsView;
    this.productDetailsVisibilityDividerView = productDetailsVisibilityDividerView;
    this.productDetailsVisibilityView = productDetailsVisibilityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsRootFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsRootFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so the inflater can derive layout params from it; attaching is done
    // separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_details_root_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reused here so that inflated and included layouts go through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsRootFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so on a break id names the child that was
    // null. For example, if the first eleven views are found but
    // productDetailsVisibilityDividerView is absent, the twelfth step breaks and the message
    // reports that ID; productDetailsVisibilityView is never searched.
    missingId: {
      id = R.id.productDetailsDescriptionInputView;
      // findChildViewById searches the root's descendants and returns null when the ID is absent.
      // Its result is assigned through a generic return, so a view with this ID but of another
      // class fails with ClassCastException rather than returning null.
      TextInputPlaceholderView productDetailsDescriptionInputView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsDescriptionInputView == null) {
        break missingId;
      }

      id = R.id.productDetailsNameInputView;
      TextInputView productDetailsNameInputView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsNameInputView == null) {
        break missingId;
      }

      id = R.id.productDetailsOrganizationDividerView;
      DividerView productDetailsOrganizationDividerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsOrganizationDividerView == null) {
        break missingId;
      }

      id = R.id.productDetailsOrganizationView;
      SingleLineView productDetailsOrganizationView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsOrganizationView == null) {
        break missingId;
      }

      id = R.id.productDetailsPriceView;
      ProductPriceDetailsView productDetailsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPriceView == null) {
        break missingId;
      }

      id = R.id.productDetailsSkuInputView;
      TextInputView productDetailsSkuInputView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSkuInputView == null) {
        break missingId;
      }

      id = R.id.productDetailsStockView;
      ProductStockDetailsView productDetailsStockView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsStockView == null) {
        break missingId;
      }

      id = R.id.productDetailsSubscriptionDividerView;
      DividerView productDetailsSubscriptionDividerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSubscriptionDividerView == null) {
        break missingId;
      }

      id = R.id.productDetailsSubscriptionView;
      TwoLineView productDetailsSubscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSubscriptionView == null) {
        break missingId;
      }

      id = R.id.productDetailsValueView;
      ProductValueDetailsView productDetailsValueView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsValueView == null) {
        break missingId;
      }

      id = R.id.productDetailsVariantsView;
      ProductVariantDetailsView productDetailsVariantsView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsVariantsView == null) {
        break missingId;
      }

      id = R.id.productDetailsVisibilityDividerView;
      DividerView productDetailsVisibilityDividerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsVisibilityDividerView == null) {
        break missingId;
      }

      id = R.id.productDetailsVisibilityView;
      TwoLineView productDetailsVisibilityView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsVisibilityView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The argument order must match the
      // constructor, since several arguments share a type (two TextInputView and three
      // DividerView), and type checking cannot catch a swap among them.
      return new FragmentProductDetailsRootFieldsBinding((LinearLayout) rootView,
          productDetailsDescriptionInputView, productDetailsNameInputView,
          productDetailsOrganizationDividerView, productDetailsOrganizationView,
          productDetailsPriceView, productDetailsSkuInputView, productDetailsStockView,
          productDetailsSubscriptionDividerView, productDetailsSubscriptionView,
          productDetailsValueView, productDetailsVariantsView, productDetailsVisibilityDividerView,
          productDetailsVisibilityView);
    }
    // Reached only by a break, so id is always a resource that was searched for; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
