/*
 * Builds the view holder for the product_details_product_type_list_item layout: a LinearLayout
 * root with a title TextView and a subtitle TextView. Both inflate overloads create the layout
 * detached, add it to the parent only when asked, then pass it to bind. bind is the only place
 * where views are looked up and cast, so it also serves a view that was inflated elsewhere. A
 * missing child stops binding with an exception that names the first id not found.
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

public final class ProductDetailsProductTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productDetailsProductTypeItemSubtitle;

  @NonNull
  public final TextView productDetailsProductTypeItemTitle;

  private ProductDetailsProductTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productDetailsProductTypeItemSubtitle,
      @NonNull TextView productDetailsProductTypeItemTitle) {
    this.rootView = rootView;
    this.productDetailsProductTypeItemSubtitle = productDetailsProductTypeItemSubtitle;
    this.productDetailsProductTypeItemTitle = productDetailsProductTypeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsProductTypeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsProductTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own top view rather than the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.product_details_product_type_list_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsProductTypeListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor;
    // lookup order decides what is reported, so with both views absent the subtitle id is named.
    missingId: {
      id = R.id.product_details_product_type_item_subtitle;
      TextView productDetailsProductTypeItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProductTypeItemSubtitle == null) {
        break missingId;
      }

      id = R.id.product_details_product_type_item_title;
      TextView productDetailsProductTypeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProductTypeItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ProductDetailsProductTypeListItemBinding((LinearLayout) rootView,
          productDetailsProductTypeItemSubtitle, productDetailsProductTypeItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
