/*
 * Binds the existing-discount tab layout, a FrameLayout root with an empty-state TextView and a
 * RecyclerView, to typed fields. Both inflate overloads pass the inflated root to bind, which
 * requires both children and otherwise throws with the missing id's name.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentExistingDiscountTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyExistingDiscounts;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentExistingDiscountTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyExistingDiscounts, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyExistingDiscounts = emptyExistingDiscounts;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistingDiscountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExistingDiscountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root. Attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_existing_discount_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExistingDiscountTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The empty-state text is checked first, so a layout lacking both children reports
      // emptyExistingDiscounts.
      id = R.id.emptyExistingDiscounts;
      TextView emptyExistingDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (emptyExistingDiscounts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children are present by here; the remaining requirement is that the root is a
      // FrameLayout, or the cast throws.
      return new FragmentExistingDiscountTabBinding((FrameLayout) rootView, emptyExistingDiscounts,
          recyclerView);
    }
    // This line is reached only through a break, never by falling off the block, since the block
    // ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
