/*
 * Binds the empty state of the products list: a LinearLayout root holding an add-product button.
 * bind finds the button below the root and exposes the root twice, as getRoot and as parentView.
 * When the button is missing, bind throws a NullPointerException naming its resource.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class LayoutProductsListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addProductButton;

  @NonNull
  public final LinearLayout parentView;

  private LayoutProductsListEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button addProductButton, @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false lets parent supply layout params only. Adding to parent
    // happens just below, on request.
    View root = inflater.inflate(R.layout.layout_products_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsListEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addProductButton;
      // The button is the only view looked up, so it is the only ID the exception below can ever
      // name.
      Button addProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      // parentView is the same object getRoot returns. The cast runs after the button check, so a
      // missing button is reported before a wrong root type would be.
      LinearLayout parentView = (LinearLayout) rootView;

      return new LayoutProductsListEmptyStateBinding((LinearLayout) rootView, addProductButton, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
