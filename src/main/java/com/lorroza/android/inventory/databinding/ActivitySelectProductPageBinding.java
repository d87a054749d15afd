/*
 * Binds the product page picker layout, a toolbar and a RecyclerView under a LinearLayout root.
 * inflate loads the layout and passes its root to bind. bind finds both children by id and returns
 * a binding holding them, or throws NullPointerException naming the first id it could not find.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ActivitySelectProductPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView productDetailsSelectPageRecyclerView;

  private ActivitySelectProductPageBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull RecyclerView productDetailsSelectPageRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.productDetailsSelectPageRecyclerView = productDetailsSelectPageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, so callers can use it without a cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivitySelectProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_product_page, parent, false);
    // With attachToParent set, the fully inflated root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so when both views are missing only the toolbar is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id uses underscores though the field does not, so searching the layout for the field
      // name will not find it.
      id = R.id.product_details_select_page_recycler_view;
      RecyclerView productDetailsSelectPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSelectPageRecyclerView == null) {
        break missingId;
      }

      return new ActivitySelectProductPageBinding((LinearLayout) rootView, toolbar, productDetailsSelectPageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
