/*
 * Binds the product-type screen layout, rooted in a NestedScrollView, to typed references for a
 * title, a caption, a disclaimer and a RecyclerView. inflate creates the views from the layout
 * resource and passes the root to bind. bind checks the four children in a fixed order and either
 * returns a binding holding all of them or throws naming the first absent one.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class FragmentProductDetailsProductTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView productDetailsProductTypeCaption;

  @NonNull
  public final TextView productDetailsProductTypeDisclaimer;

  @NonNull
  public final RecyclerView productDetailsProductTypeRecyclerView;

  @NonNull
  public final TextView productDetailsProductTypeTitle;

  private FragmentProductDetailsProductTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView productDetailsProductTypeCaption,
      @NonNull TextView productDetailsProductTypeDisclaimer,
      @NonNull RecyclerView productDetailsProductTypeRecyclerView,
      @NonNull TextView productDetailsProductTypeTitle) {
    this.rootView = rootView;
    this.productDetailsProductTypeCaption = productDetailsProductTypeCaption;
    this.productDetailsProductTypeDisclaimer = productDetailsProductTypeDisclaimer;
    this.productDetailsProductTypeRecyclerView = productDetailsProductTypeRecyclerView;
    this.productDetailsProductTypeTitle = productDetailsProductTypeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsProductTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsProductTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed only so the inflater can build layout params from it; attaching is done
    // separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_details_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsProductTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the child
    // that returned null. For example, if the caption exists but the disclaimer does not, the
    // exception names product_details_product_type_disclaimer and the last two children are never
    // searched.
    missingId: {
      id = R.id.product_details_product_type_caption;
      TextView productDetailsProductTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProductTypeCaption == null) {
        break missingId;
      }

      id = R.id.product_details_product_type_disclaimer;
      TextView productDetailsProductTypeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProductTypeDisclaimer == null) {
        break missingId;
      }

      id = R.id.product_details_product_type_recycler_view;
      RecyclerView productDetailsProductTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProductTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_details_product_type_title;
      TextView productDetailsProductTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsProductTypeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException, after all four children were found.
      return new FragmentProductDetailsProductTypeBinding((NestedScrollView) rootView,
          productDetailsProductTypeCaption, productDetailsProductTypeDisclaimer,
          productDetailsProductTypeRecyclerView, productDetailsProductTypeTitle);
    }
    // getResourceName gives the full package:type/entry name for the message; an ID unknown to the
    // resources would throw a NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
