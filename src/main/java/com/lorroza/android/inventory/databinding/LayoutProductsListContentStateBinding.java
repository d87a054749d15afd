/*
 * Binds the products-list content layout, whose FrameLayout root holds a RecyclerView. bind takes
 * the root itself as parentView and looks up the recycler below it, so getRoot and parentView
 * return the same object. A missing recycler makes bind throw a NullPointerException carrying its
 * resource name.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class LayoutProductsListContentStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutProductsListContentStateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsListContentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsListContentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_products_list_content_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsListContentStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentView needs no lookup because it is the root cast to FrameLayout, so it can never
      // reach the missing-ID path. A root of another type throws ClassCastException here instead.
      FrameLayout parentView = (FrameLayout) rootView;

      // This is the first assignment to id and comes before any break, so the message below always
      // has an ID to name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutProductsListContentStateBinding((FrameLayout) rootView, parentView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
