/*
 * Binds the product type picker layout: a toolbar and a RecyclerView under a LinearLayout root.
 * Both inflate overloads funnel into bind, which looks the two views up by id and builds the
 * binding only when both exist. Otherwise it throws NullPointerException with the resource name of
 * the first missing id.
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

public final class ActivitySelectProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView productTypeRecycler;

  private ActivitySelectProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull RecyclerView productTypeRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.productTypeRecycler = productTypeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductTypeBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that failed, which the message below turns into a name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A view found under productTypeRecycler must be a RecyclerView, or the assignment fails
      // with ClassCastException.
      id = R.id.productTypeRecycler;
      RecyclerView productTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productTypeRecycler == null) {
        break missingId;
      }

      return new ActivitySelectProductTypeBinding((LinearLayout) rootView, toolbar, productTypeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
