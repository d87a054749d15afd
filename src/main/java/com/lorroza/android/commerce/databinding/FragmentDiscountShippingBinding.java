/*
 * Binds the discount shipping layout, a FrameLayout root with a shipping RecyclerView, an
 * empty-state container and message, and a progress view, to typed fields. Both inflate overloads
 * hand the inflated root to bind, which looks up the four children in declaration order. The first
 * missing child aborts with an exception naming it; otherwise all fields are filled and stay fixed
 * for the binding's life.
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
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public final class FragmentDiscountShippingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields are final and public, so callers read the views directly; only getRoot exposes the
   * private root.
   */
  @NonNull
  public final RecyclerView discountShippingList;

  @NonNull
  public final FrameLayout emptyListContainer;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ProgressView progressContainer;

  private FragmentDiscountShippingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView discountShippingList, @NonNull FrameLayout emptyListContainer,
      @NonNull TextView emptyListMessage, @NonNull ProgressView progressContainer) {
    this.rootView = rootView;
    this.discountShippingList = discountShippingList;
    this.emptyListContainer = emptyListContainer;
    this.emptyListMessage = emptyListMessage;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root rather than the parent. If attachToParent is
    // true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountShippingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.discount_shipping_list;
      RecyclerView discountShippingList = ViewBindings.findChildViewById(rootView, id);
      if (discountShippingList == null) {
        break missingId;
      }

      id = R.id.emptyListContainer;
      FrameLayout emptyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyListContainer == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.progress_container;
      // ProgressView is the last required child; reaching the return below means all four lookups
      // succeeded.
      ProgressView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout root and fails with a ClassCastException for any other
      // type.
      return new FragmentDiscountShippingBinding((FrameLayout) rootView, discountShippingList,
          emptyListContainer, emptyListMessage, progressContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing
    // emptyListMessage therefore reports its id entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
