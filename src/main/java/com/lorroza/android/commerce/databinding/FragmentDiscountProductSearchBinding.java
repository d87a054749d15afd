/*
 * Binds the discount product search layout, a FrameLayout root holding a ListView and two included
 * sub-layouts, to typed fields; each sub-layout is wrapped in its own binding class. Both inflate
 * overloads end in bind, which checks the children in a fixed order and stops at the first absent
 * one.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentDiscountProductSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyListBinding empty;

  @NonNull
  public final ListView productList;

  /**
   * This is the same object as the root view; bind assigns it from rootView instead of looking it
   * up by id.
   */
  @NonNull
  public final FrameLayout productListContainer;

  @NonNull
  public final LayoutProgressBinding progress;

  private FragmentDiscountProductSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyListBinding empty, @NonNull ListView productList,
      @NonNull FrameLayout productListContainer, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.empty = empty;
    this.productList = productList;
    this.productListContainer = productListContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_discount_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountProductSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included layout is bound at once, before product_list is checked, so its own lookups
      // run even when a later view turns out to be missing.
      LayoutEmptyListBinding binding_empty = LayoutEmptyListBinding.bind(empty);

      id = R.id.product_list;
      ListView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and can never be reported missing;
      // the cast requires a FrameLayout root.
      FrameLayout productListContainer = (FrameLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      return new FragmentDiscountProductSearchBinding((FrameLayout) rootView, binding_empty,
          productList, productListContainer, binding_progress);
    }
    // id still names whichever of empty, product_list or progress was not found, in that check
    // order, so the message reports only the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
