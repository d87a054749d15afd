/*
 * Binds the order row layout, resolving nineteen child views by ID: customer, title, timestamp,
 * item count and total texts, icons, a divider, four ProductBubbleView slots, a Flow, a product
 * bubble container, and an overflow container with its count text. bind checks them one at a time
 * in a fixed order, breaking to a single error path at the first missing ID, and builds the holder
 * only when all are present. The orderItem field is the root view itself, so it and getRoot return
 * the same ConstraintLayout.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.ui.viewmodel.order.ProductBubbleView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final ImageView orderIconView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout orderItem;

  /**
   * Both overflow views are required like every other field; bind throws if either is absent.
   */
  @NonNull
  public final FrameLayout overflowBubbleContainer;

  @NonNull
  public final TextView overflowBubbleCount;

  /**
   * The binding holds exactly four bubble slots, productBubble1 to productBubble4, and bind fails
   * if any of the four is missing from the layout.
   */
  @NonNull
  public final ProductBubbleView productBubble1;

  @NonNull
  public final ProductBubbleView productBubble2;

  @NonNull
  public final ProductBubbleView productBubble3;

  @NonNull
  public final ProductBubbleView productBubble4;

  @NonNull
  public final Flow productBubblesFlow;

  @NonNull
  public final ConstraintLayout productListBubbleContainer;

  @NonNull
  public final TextView purchaseTypeDescriptionText;

  @NonNull
  public final ImageView purchaseTypeIcon;

  @NonNull
  public final TextView timestampItemCountSeparator;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView totalIcon;

  @NonNull
  public final TextView totalText;

  /**
   * Parameters follow the fields in alphabetical name order, and bind must pass them in the same
   * order; several share a type (TextView, ImageView, ProductBubbleView), so swapped arguments
   * would still compile but wire the wrong views.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customerNameText,
      @NonNull DividerView divider, @NonNull TextView itemCountText,
      @NonNull ImageView orderIconView, @NonNull ConstraintLayout orderItem,
      @NonNull FrameLayout overflowBubbleContainer, @NonNull TextView overflowBubbleCount,
      @NonNull ProductBubbleView productBubble1, @NonNull ProductBubbleView productBubble2,
      @NonNull ProductBubbleView productBubble3, @NonNull ProductBubbleView productBubble4,
      @NonNull Flow productBubblesFlow, @NonNull ConstraintLayout productListBubbleContainer,
      @NonNull TextView purchaseTypeDescriptionText, @NonNull ImageView purchaseTypeIcon,
      @NonNull TextView timestampItemCountSeparator, @NonNull TextView timestampText,
      @NonNull TextView title, @NonNull ImageView totalIcon, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.divider = divider;
    this.itemCountText = itemCountText;
    this.orderIconView = orderIconView;
    this.orderItem = orderItem;
    this.overflowBubbleContainer = overflowBubbleContainer;
    this.overflowBubbleCount = overflowBubbleCount;
    this.productBubble1 = productBubble1;
    this.productBubble2 = productBubble2;
    this.productBubble3 = productBubble3;
    this.productBubble4 = productBubble4;
    this.productBubblesFlow = productBubblesFlow;
    this.productListBubbleContainer = productListBubbleContainer;
    this.purchaseTypeDescriptionText = purchaseTypeDescriptionText;
    this.purchaseTypeIcon = purchaseTypeIcon;
    this.timestampItemCountSeparator = timestampItemCountSeparator;
    this.timestampText = timestampText;
    this.title = title;
    this.totalIcon = totalIcon;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields that container's layout params without
    // adding the view; the flag is handled on the next lines and needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the fields, so when several views are
      // missing the message names the earliest; a layout lacking both divider and title reports
      // divider.
      id = R.id.customerNameText;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemCountText;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.orderIconView;
      ImageView orderIconView = ViewBindings.findChildViewById(rootView, id);
      if (orderIconView == null) {
        break missingId;
      }

      // No ID check here: orderItem is the root itself, taken by cast, so it can never be the view
      // reported as missing.
      ConstraintLayout orderItem = (ConstraintLayout) rootView;

      id = R.id.overflowBubbleContainer;
      FrameLayout overflowBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (overflowBubbleContainer == null) {
        break missingId;
      }

      id = R.id.overflowBubbleCount;
      TextView overflowBubbleCount = ViewBindings.findChildViewById(rootView, id);
      if (overflowBubbleCount == null) {
        break missingId;
      }

      id = R.id.productBubble1;
      // Each bubble slot gets its own lookup and null check; a layout with only three bubbles
      // stops at productBubble4.
      ProductBubbleView productBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (productBubble1 == null) {
        break missingId;
      }

      id = R.id.productBubble2;
      ProductBubbleView productBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (productBubble2 == null) {
        break missingId;
      }

      id = R.id.productBubble3;
      ProductBubbleView productBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (productBubble3 == null) {
        break missingId;
      }

      id = R.id.productBubble4;
      ProductBubbleView productBubble4 = ViewBindings.findChildViewById(rootView, id);
      if (productBubble4 == null) {
        break missingId;
      }

      id = R.id.productBubblesFlow;
      // The Flow helper is fetched like any other child and must be present too.
      Flow productBubblesFlow = ViewBindings.findChildViewById(rootView, id);
      if (productBubblesFlow == null) {
        break missingId;
      }

      id = R.id.productListBubbleContainer;
      ConstraintLayout productListBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListBubbleContainer == null) {
        break missingId;
      }

      id = R.id.purchaseTypeDescriptionText;
      TextView purchaseTypeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTypeDescriptionText == null) {
        break missingId;
      }

      id = R.id.purchaseTypeIcon;
      ImageView purchaseTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTypeIcon == null) {
        break missingId;
      }

      id = R.id.timestampItemCountSeparator;
      TextView timestampItemCountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timestampItemCountSeparator == null) {
        break missingId;
      }

      id = R.id.timestampText;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalIcon;
      ImageView totalIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalIcon == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through orderItem, so both fields
      // refer to one view.
      return new ItemOrderBinding((ConstraintLayout) rootView, customerNameText, divider,
          itemCountText, orderIconView, orderItem, overflowBubbleContainer, overflowBubbleCount,
          productBubble1, productBubble2, productBubble3, productBubble4, productBubblesFlow,
          productListBubbleContainer, purchaseTypeDescriptionText, purchaseTypeIcon,
          timestampItemCountSeparator, timestampText, title, totalIcon, totalText);
    }
    // Reached only after a break, with id holding the first ID whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
