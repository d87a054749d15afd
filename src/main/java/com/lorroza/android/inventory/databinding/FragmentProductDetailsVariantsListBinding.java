/*
 * Binds the fragment_product_details_variants_list layout, whose only view is a RecyclerView at
 * the root. No child lookup is needed, so bind just checks for null and casts. Both getRoot and
 * productDetailsVariantsListView therefore return the same object.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;

public final class FragmentProductDetailsVariantsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView productDetailsVariantsListView;

  private FragmentProductDetailsVariantsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView productDetailsVariantsListView) {
    this.rootView = rootView;
    this.productDetailsVariantsListView = productDetailsVariantsListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsVariantsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsVariantsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details_variants_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsVariantsListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with an exception named
    // for the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so the field is a cast of rootView, not a lookup, and a view
    // that is not a RecyclerView fails with ClassCastException.
    RecyclerView productDetailsVariantsListView = (RecyclerView) rootView;

    // Passes the same object twice, so the root and the list field are one view.
    return new FragmentProductDetailsVariantsListBinding((RecyclerView) rootView,
        productDetailsVariantsListView);
  }
}
