/*
 * Binds the item_recycler_view_header layout: a LinearLayout root with a title TextView and a
 * padding view. inflate creates the hierarchy and hands it to bind. bind looks up the title, then
 * the padding view, and constructs the binding only if both are found. If one is missing, it
 * throws a NullPointerException naming the first absent id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemRecyclerViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  /**
   * Typed only as View, so any widget carrying the paddingView id satisfies bind; no particular
   * subclass is required.
   */
  @NonNull
  public final View paddingView;

  private ItemRecyclerViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitle, @NonNull View paddingView) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If headerTitle is missing, the break leaves id at R.id.headerTitle, and paddingView is never
    // looked up; only a missing paddingView after a found title reports R.id.paddingView.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      return new ItemRecyclerViewHeaderBinding((LinearLayout) rootView, headerTitle, paddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
