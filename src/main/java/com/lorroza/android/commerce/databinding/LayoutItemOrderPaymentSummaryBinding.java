/*
 * Binds the order payment summary layout by taking a ConstraintLayout root, either inflated here
 * or passed in, and resolving seventeen named child views into final fields. The children are
 * StartEndTextView rows, dividers, two visibility Groups, the billing address views and the grand
 * total texts. Both inflate overloads end in bind, which either returns an instance with every
 * field set or throws, so a caller never holds an instance with a null view. Callers then set text
 * and visibility through the public fields and place getRoot() in their own container.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.StartEndTextView;

/**
 * Each instance belongs to one inflated view tree, and every public field refers to a view inside
 * the tree returned by getRoot().
 */
public final class LayoutItemOrderPaymentSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StartEndTextView amountRefundedContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to each view it
   * references in the layout, so those views show or hide as a unit.
   */
  @NonNull
  public final Group amountRefundedGroup;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout billingAddressContainer;

  @NonNull
  public final TextView billingAddressContent;

  /**
   * Like amountRefundedGroup, this controls the visibility of the views it references together.
   */
  @NonNull
  public final Group billingAddressGroup;

  @NonNull
  public final TextView billingAddressLabel;

  @NonNull
  public final DividerView billingAddressSubtotalDivider;

  @NonNull
  public final StartEndTextView discountContainer;

  @NonNull
  public final StartEndTextView giftCardContainer;

  @NonNull
  public final DividerView giftCardGrandTotalDivider;

  @NonNull
  public final TextView grandTotalAmount;

  @NonNull
  public final DividerView grandTotalAmountRefundedDivider;

  @NonNull
  public final TextView grandTotalLabel;

  @NonNull
  public final TextView paymentSummaryTitle;

  /**
   * A LinearLayout container rather than a StartEndTextView row like the other amount entries.
   */
  @NonNull
  public final LinearLayout salesTaxLayout;

  @NonNull
  public final StartEndTextView shippingContainer;

  @NonNull
  public final StartEndTextView subtotalContainer;

  /**
   * Private, so bind is the only caller; it stores what it is given without checks, relying on
   * bind having rejected every null.
   */
  private LayoutItemOrderPaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull StartEndTextView amountRefundedContainer, @NonNull Group amountRefundedGroup,
      @NonNull ConstraintLayout billingAddressContainer, @NonNull TextView billingAddressContent,
      @NonNull Group billingAddressGroup, @NonNull TextView billingAddressLabel,
      @NonNull DividerView billingAddressSubtotalDivider,
      @NonNull StartEndTextView discountContainer, @NonNull StartEndTextView giftCardContainer,
      @NonNull DividerView giftCardGrandTotalDivider, @NonNull TextView grandTotalAmount,
      @NonNull DividerView grandTotalAmountRefundedDivider, @NonNull TextView grandTotalLabel,
      @NonNull TextView paymentSummaryTitle, @NonNull LinearLayout salesTaxLayout,
      @NonNull StartEndTextView shippingContainer, @NonNull StartEndTextView subtotalContainer) {
    this.rootView = rootView;
    this.amountRefundedContainer = amountRefundedContainer;
    this.amountRefundedGroup = amountRefundedGroup;
    this.billingAddressContainer = billingAddressContainer;
    this.billingAddressContent = billingAddressContent;
    this.billingAddressGroup = billingAddressGroup;
    this.billingAddressLabel = billingAddressLabel;
    this.billingAddressSubtotalDivider = billingAddressSubtotalDivider;
    this.discountContainer = discountContainer;
    this.giftCardContainer = giftCardContainer;
    this.giftCardGrandTotalDivider = giftCardGrandTotalDivider;
    this.grandTotalAmount = grandTotalAmount;
    this.grandTotalAmountRefundedDivider = grandTotalAmountRefundedDivider;
    this.grandTotalLabel = grandTotalLabel;
    this.paymentSummaryTitle = paymentSummaryTitle;
    this.salesTaxLayout = salesTaxLayout;
    this.shippingContainer = shippingContainer;
    this.subtotalContainer = subtotalContainer;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers get
   * the root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutItemOrderPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static LayoutItemOrderPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, not parent;
    // parent is still passed so the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.layout_item_order_payment_summary, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but the lookups search only under root, so attachment does
      // not change what bind finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View already inflated from this layout. The root must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static LayoutItemOrderPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // skipping the return and falling to the error path. For example, if billingAddressContent is
    // absent, the first three lookups succeed, id is R.id.billingAddressContent at the break, and
    // the message names that resource. If several views are absent, only the first in this order
    // is reported.
    missingId: {
      id = R.id.amountRefundedContainer;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when rootView is not a ViewGroup; a view with this id but of another class fails with
      // ClassCastException at this assignment instead.
      StartEndTextView amountRefundedContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountRefundedContainer == null) {
        break missingId;
      }

      id = R.id.amountRefundedGroup;
      Group amountRefundedGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountRefundedGroup == null) {
        break missingId;
      }

      id = R.id.billingAddressContainer;
      ConstraintLayout billingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressContainer == null) {
        break missingId;
      }

      id = R.id.billingAddressContent;
      TextView billingAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressContent == null) {
        break missingId;
      }

      id = R.id.billingAddressGroup;
      Group billingAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressGroup == null) {
        break missingId;
      }

      id = R.id.billingAddressLabel;
      TextView billingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLabel == null) {
        break missingId;
      }

      id = R.id.billingAddressSubtotalDivider;
      DividerView billingAddressSubtotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressSubtotalDivider == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      StartEndTextView discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.giftCardContainer;
      StartEndTextView giftCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardContainer == null) {
        break missingId;
      }

      id = R.id.giftCardGrandTotalDivider;
      DividerView giftCardGrandTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftCardGrandTotalDivider == null) {
        break missingId;
      }

      id = R.id.grandTotalAmount;
      TextView grandTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalAmount == null) {
        break missingId;
      }

      id = R.id.grandTotalAmountRefundedDivider;
      DividerView grandTotalAmountRefundedDivider = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalAmountRefundedDivider == null) {
        break missingId;
      }

      id = R.id.grandTotalLabel;
      TextView grandTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalLabel == null) {
        break missingId;
      }

      id = R.id.paymentSummaryTitle;
      TextView paymentSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryTitle == null) {
        break missingId;
      }

      id = R.id.salesTaxLayout;
      LinearLayout salesTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxLayout == null) {
        break missingId;
      }

      id = R.id.shippingContainer;
      StartEndTextView shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }

      id = R.id.subtotalContainer;
      StartEndTextView subtotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtotalContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new LayoutItemOrderPaymentSummaryBinding((ConstraintLayout) rootView,
          amountRefundedContainer, amountRefundedGroup, billingAddressContainer,
          billingAddressContent, billingAddressGroup, billingAddressLabel,
          billingAddressSubtotalDivider, discountContainer, giftCardContainer,
          giftCardGrandTotalDivider, grandTotalAmount, grandTotalAmountRefundedDivider,
          grandTotalLabel, paymentSummaryTitle, salesTaxLayout, shippingContainer,
          subtotalContainer);
    }
    // Turns the int id into its full resource name for the message; the local name can match the
    // block label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
