/*
 * Builds the view holder for the product_details_select_page_list_item layout: a LinearLayout root
 * holding a TextView and an ImageView. The inflate overloads create the layout without attaching
 * it, optionally add it to the given parent, and defer to bind. bind resolves both children by id
 * and throws, naming the id, when one is absent.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ProductDetailsSelectPageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectPageListItemText;

  @NonNull
  public final ImageView selectProductPageListItemImage;

  private ProductDetailsSelectPageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectPageListItemText,
      @NonNull ImageView selectProductPageListItemImage) {
    this.rootView = rootView;
    this.selectPageListItemText = selectPageListItemText;
    this.selectProductPageListItemImage = selectProductPageListItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsSelectPageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsSelectPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root itself, which is what bind expects; the
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.product_details_select_page_list_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsSelectPageListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    // Lookups run text first, then image; if both are missing, the break after the text lookup
    // leaves id holding the text id, so that id is reported.
    missingId: {
      id = R.id.select_page_list_item_text;
      TextView selectPageListItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectPageListItemText == null) {
        break missingId;
      }

      id = R.id.select_product_page_list_item_image;
      ImageView selectProductPageListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (selectProductPageListItemImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ProductDetailsSelectPageListItemBinding((LinearLayout) rootView,
          selectPageListItemText, selectProductPageListItemImage);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
