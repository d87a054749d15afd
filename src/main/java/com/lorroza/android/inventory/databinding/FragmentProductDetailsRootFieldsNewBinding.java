/*
 * Holds typed references to the thirteen child views of the
 * fragment_product_details_root_fields_new layout, whose root is a LinearLayout. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or call
 * bind on a view they already hold. bind resolves every child by resource ID before the private
 * constructor runs, so an instance exists only once all thirteen views were found. Otherwise it
 * throws, naming the first ID that failed. After that, the public final fields and getRoot give
 * fixed access to the same view objects for as long as the binding is kept.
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

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class FragmentProductDetailsRootFieldsNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputPlaceholderView productDetailsDescriptionInputView;

  @NonNull
  public final TextInputView productDetailsNameInputView;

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
   * Private, so the only way to get an instance is bind (directly or via inflate), which has
   * already checked every argument for null.
   */
  private FragmentProductDetailsRootFieldsNewBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the very view given to bind, not a copy, so changes made through it affect the layout
   * the child fields live in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in XML have no parent to be resolved
   * against and the caller must size the view when adding it.
   */
  @NonNull
  public static FragmentProductDetailsRootFieldsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsRootFieldsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the returned view is always the
    // inflated root rather than the parent, while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_product_details_root_fields_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsRootFieldsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, leaving id set to the ID
    // that failed. For example, if the description view is found but the name view is not, the
    // block exits with id equal to R.id.productDetailsNameInputView, and the message names that
    // resource.
    missingId: {
      id = R.id.productDetailsDescriptionInputView;
      // findChildViewById searches below rootView, not rootView itself, so each child may sit at
      // any depth under the LinearLayout.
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

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // view handed to bind is not a LinearLayout.
      return new FragmentProductDetailsRootFieldsNewBinding((LinearLayout) rootView,
          productDetailsDescriptionInputView, productDetailsNameInputView,
          productDetailsOrganizationDividerView, productDetailsOrganizationView,
          productDetailsPriceView, productDetailsSkuInputView, productDetailsStockView,
          productDetailsSubscriptionDividerView, productDetailsSubscriptionView,
          productDetailsValueView, productDetailsVariantsView, productDetailsVisibilityDividerView,
          productDetailsVisibilityView);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message,
    // and itself throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
