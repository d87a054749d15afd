/*
 * Wraps the cart review layout. Its LinearLayout root holds a toolbar, a list, three totals
 * breakdown views, a divider and a grand total text view. inflate() always delegates to bind().
 * bind() resolves all seven children in field order and builds the binding only when every one is
 * present. The first absent ID, or a root that is not a LinearLayout, ends it with an exception.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.pos.common.view.CartReviewTotalsBreakdownView;

public final class FragmentCartReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView chargeDivider;

  @NonNull
  public final TextView chargeGrandTotal;

  @NonNull
  public final CartReviewTotalsBreakdownView discountBreakdown;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * subtotalBreakdown, discountBreakdown and taxBreakdown share one view type, so swapping their
   * IDs in the layout would go unnoticed here.
   */
  @NonNull
  public final CartReviewTotalsBreakdownView subtotalBreakdown;

  @NonNull
  public final CartReviewTotalsBreakdownView taxBreakdown;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCartReviewBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView chargeDivider, @NonNull TextView chargeGrandTotal,
      @NonNull CartReviewTotalsBreakdownView discountBreakdown,
      @NonNull RecyclerView recyclerView,
      @NonNull CartReviewTotalsBreakdownView subtotalBreakdown,
      @NonNull CartReviewTotalsBreakdownView taxBreakdown, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chargeDivider = chargeDivider;
    this.chargeGrandTotal = chargeGrandTotal;
    this.discountBreakdown = discountBreakdown;
    this.recyclerView = recyclerView;
    this.subtotalBreakdown = subtotalBreakdown;
    this.taxBreakdown = taxBreakdown;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so a non-null parent can still provide its layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_cart_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartReviewBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error below.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's ID. For example, a
    // layout lacking both discountBreakdown and taxBreakdown reports only discountBreakdown,
    // because it is checked first.
    missingId: {
      id = R.id.chargeDivider;
      DividerView chargeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chargeDivider == null) {
        break missingId;
      }

      id = R.id.chargeGrandTotal;
      TextView chargeGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (chargeGrandTotal == null) {
        break missingId;
      }

      id = R.id.discountBreakdown;
      // A view under this ID of another type makes this assignment throw ClassCastException, not
      // the missing-view error.
      CartReviewTotalsBreakdownView discountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (discountBreakdown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtotalBreakdown;
      CartReviewTotalsBreakdownView subtotalBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (subtotalBreakdown == null) {
        break missingId;
      }

      id = R.id.taxBreakdown;
      CartReviewTotalsBreakdownView taxBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (taxBreakdown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven children are non-null by this point, so only the cast of the root to
      // LinearLayout can still fail.
      return new FragmentCartReviewBinding((LinearLayout) rootView, chargeDivider,
          chargeGrandTotal, discountBreakdown, recyclerView, subtotalBreakdown, taxBreakdown,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
