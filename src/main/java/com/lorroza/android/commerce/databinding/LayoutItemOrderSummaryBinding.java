/*
 * Binds the views of the order summary layout into typed fields. inflate builds the tree from
 * layout_item_order_summary and hands its root to bind, which resolves 15 children by ID and
 * constructs the binding only if every one is present. Five of those children are BannerView
 * cards; the rest are text, icon and container views. The root must be a ConstraintLayout, and the
 * binding holds only final references into that tree.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.ui.view.BannerView;

public final class LayoutItemOrderSummaryBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; each public field below is set once and is non-null
   * after a successful bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView achBannerCard;

  @NonNull
  public final TextView bulletTextView;

  @NonNull
  public final BannerView importedOrderCard;

  @NonNull
  public final ConstraintLayout itemsSummaryContainer;

  @NonNull
  public final ImageView itemsVisibilityToggleButton;

  @NonNull
  public final BannerView orderCancelledCard;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final ConstraintLayout orderExtraInfoContainer;

  @NonNull
  public final BannerView orderFulfilledCard;

  @NonNull
  public final TextView orderItemCountTextView;

  @NonNull
  public final ImageView orderNumberIcon;

  @NonNull
  public final TextView orderNumberTextView;

  /**
   * Found as a child of rootView, unlike the root returned by getRoot, so it is a separate view
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout orderSummary;

  @NonNull
  public final TextView orderTotalTextView;

  @NonNull
  public final BannerView posCard;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private LayoutItemOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView achBannerCard, @NonNull TextView bulletTextView,
      @NonNull BannerView importedOrderCard, @NonNull ConstraintLayout itemsSummaryContainer,
      @NonNull ImageView itemsVisibilityToggleButton, @NonNull BannerView orderCancelledCard,
      @NonNull TextView orderDateTextView, @NonNull ConstraintLayout orderExtraInfoContainer,
      @NonNull BannerView orderFulfilledCard, @NonNull TextView orderItemCountTextView,
      @NonNull ImageView orderNumberIcon, @NonNull TextView orderNumberTextView,
      @NonNull ConstraintLayout orderSummary, @NonNull TextView orderTotalTextView,
      @NonNull BannerView posCard) {
    this.rootView = rootView;
    this.achBannerCard = achBannerCard;
    this.bulletTextView = bulletTextView;
    this.importedOrderCard = importedOrderCard;
    this.itemsSummaryContainer = itemsSummaryContainer;
    this.itemsVisibilityToggleButton = itemsVisibilityToggleButton;
    this.orderCancelledCard = orderCancelledCard;
    this.orderDateTextView = orderDateTextView;
    this.orderExtraInfoContainer = orderExtraInfoContainer;
    this.orderFulfilledCard = orderFulfilledCard;
    this.orderItemCountTextView = orderItemCountTextView;
    this.orderNumberIcon = orderNumberIcon;
    this.orderNumberTextView = orderNumberTextView;
    this.orderSummary = orderSummary;
    this.orderTotalTextView = orderTotalTextView;
    this.posCard = posCard;
  }

  /**
   * Same object that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.layout_item_order_summary, parent, false);
    // Attaching by hand before bind means a failed lookup still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block to the exception path; falling through to the
    // return needs all 15 views found.
    missingId: {
      id = R.id.achBannerCard;
      // A null result means no view under rootView carries this ID; a view of the wrong class here
      // throws ClassCastException on assignment rather than reaching the missing-view path.
      BannerView achBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (achBannerCard == null) {
        break missingId;
      }

      id = R.id.bulletTextView;
      TextView bulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletTextView == null) {
        break missingId;
      }

      id = R.id.importedOrderCard;
      BannerView importedOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (importedOrderCard == null) {
        break missingId;
      }

      id = R.id.itemsSummaryContainer;
      ConstraintLayout itemsSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsSummaryContainer == null) {
        break missingId;
      }

      id = R.id.itemsVisibilityToggleButton;
      ImageView itemsVisibilityToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (itemsVisibilityToggleButton == null) {
        break missingId;
      }

      id = R.id.orderCancelledCard;
      BannerView orderCancelledCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelledCard == null) {
        break missingId;
      }

      id = R.id.orderDateTextView;
      TextView orderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTextView == null) {
        break missingId;
      }

      id = R.id.orderExtraInfoContainer;
      ConstraintLayout orderExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.orderFulfilledCard;
      BannerView orderFulfilledCard = ViewBindings.findChildViewById(rootView, id);
      if (orderFulfilledCard == null) {
        break missingId;
      }

      id = R.id.orderItemCountTextView;
      TextView orderItemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCountTextView == null) {
        break missingId;
      }

      id = R.id.orderNumberIcon;
      ImageView orderNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberIcon == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      ConstraintLayout orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.orderTotalTextView;
      TextView orderTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalTextView == null) {
        break missingId;
      }

      // posCard is the last lookup, so if it alone is missing, all 14 earlier lookups succeed
      // before this break reports R.id.posCard.
      id = R.id.posCard;
      BannerView posCard = ViewBindings.findChildViewById(rootView, id);
      if (posCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout,
      // even after every child lookup succeeded.
      return new LayoutItemOrderSummaryBinding((ConstraintLayout) rootView, achBannerCard,
          bulletTextView, importedOrderCard, itemsSummaryContainer, itemsVisibilityToggleButton,
          orderCancelledCard, orderDateTextView, orderExtraInfoContainer, orderFulfilledCard,
          orderItemCountTextView, orderNumberIcon, orderNumberTextView, orderSummary,
          orderTotalTextView, posCard);
    }
    // The message carries the full resource name, e.g.
    // "com.lorroza.android.commerce:id/posCard".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
