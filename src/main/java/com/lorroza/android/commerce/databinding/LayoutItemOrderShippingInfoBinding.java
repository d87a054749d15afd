/*
 * Wraps the views of the order shipping-info layout so callers reach each child through a typed
 * field instead of repeated ID lookups. Either inflate overload builds the view tree from
 * layout_item_order_shipping_info and hands its root to bind. bind looks up all 22 required
 * children by ID, stops at the first one absent, and otherwise passes them to the private
 * constructor. The binding keeps only final references to views in that tree, so it is valid for
 * as long as the tree is in use. The tree's root must be a ConstraintLayout, because bind casts it
 * to one.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutItemOrderShippingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private so callers reach it through getRoot from the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor and is non-null after a
   * successful bind.
   */
  @NonNull
  public final StartEndTextView customerNameContainer;

  @NonNull
  public final DividerView customerNameDivider;

  @NonNull
  public final StartEndTextView deliveryOptionContainer;

  @NonNull
  public final DividerView deliveryOptionDivider;

  /**
   * The email entry is a plain ConstraintLayout rather than a StartEndTextView row; its label and
   * value are exposed as the separate emailLabelTextView and emailTextView fields.
   */
  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final DividerView emailDivider;

  @NonNull
  public final TextView emailLabelTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final StartEndTextView phoneNumberContainer;

  @NonNull
  public final DividerView phoneNumberDivider;

  @NonNull
  public final StartEndTextView shippedViaContainer;

  @NonNull
  public final DividerView shippedViaDivider;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to the views it references in the layout.
   */
  @NonNull
  public final Group shippedViaGroup;

  @NonNull
  public final TextView shippingAddressTextView;

  @NonNull
  public final TextView shippingInfoTitleTextView;

  @NonNull
  public final DividerView shippingLabelDivider;

  @NonNull
  public final Group shippingLabelGroup;

  @NonNull
  public final TextView shippingLabelTextView;

  @NonNull
  public final TextView shipsToTextView;

  @NonNull
  public final StartEndTextView trackingNumberContainer;

  @NonNull
  public final DividerView trackingNumberDivider;

  @NonNull
  public final Group trackingNumberGroup;

  /**
   * Private so that instances come only from bind, which has already rejected any null child;
   * arguments follow the same order as the fields.
   */
  private LayoutItemOrderShippingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StartEndTextView customerNameContainer, @NonNull DividerView customerNameDivider,
      @NonNull StartEndTextView deliveryOptionContainer,
      @NonNull DividerView deliveryOptionDivider, @NonNull ConstraintLayout emailContainer,
      @NonNull DividerView emailDivider, @NonNull TextView emailLabelTextView,
      @NonNull TextView emailTextView, @NonNull StartEndTextView phoneNumberContainer,
      @NonNull DividerView phoneNumberDivider, @NonNull StartEndTextView shippedViaContainer,
      @NonNull DividerView shippedViaDivider, @NonNull Group shippedViaGroup,
      @NonNull TextView shippingAddressTextView, @NonNull TextView shippingInfoTitleTextView,
      @NonNull DividerView shippingLabelDivider, @NonNull Group shippingLabelGroup,
      @NonNull TextView shippingLabelTextView, @NonNull TextView shipsToTextView,
      @NonNull StartEndTextView trackingNumberContainer,
      @NonNull DividerView trackingNumberDivider, @NonNull Group trackingNumberGroup) {
    this.rootView = rootView;
    this.customerNameContainer = customerNameContainer;
    this.customerNameDivider = customerNameDivider;
    this.deliveryOptionContainer = deliveryOptionContainer;
    this.deliveryOptionDivider = deliveryOptionDivider;
    this.emailContainer = emailContainer;
    this.emailDivider = emailDivider;
    this.emailLabelTextView = emailLabelTextView;
    this.emailTextView = emailTextView;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberDivider = phoneNumberDivider;
    this.shippedViaContainer = shippedViaContainer;
    this.shippedViaDivider = shippedViaDivider;
    this.shippedViaGroup = shippedViaGroup;
    this.shippingAddressTextView = shippingAddressTextView;
    this.shippingInfoTitleTextView = shippingInfoTitleTextView;
    this.shippingLabelDivider = shippingLabelDivider;
    this.shippingLabelGroup = shippingLabelGroup;
    this.shippingLabelTextView = shippingLabelTextView;
    this.shipsToTextView = shipsToTextView;
    this.trackingNumberContainer = trackingNumberContainer;
    this.trackingNumberDivider = trackingNumberDivider;
    this.trackingNumberGroup = trackingNumberGroup;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, which is the view a caller attaches when
   * it inflated without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to build params from, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutItemOrderShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false here so that inflate returns the root view rather than the
    // parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_item_order_shipping_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderShippingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks to the error path after
    // the block, and the return inside it runs only when all 22 lookups succeed.
    missingId: {
      id = R.id.customerNameContainer;
      // findChildViewById returns null when no view under rootView has this ID; its result is
      // assigned without a type check, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view error.
      StartEndTextView customerNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerNameContainer == null) {
        break missingId;
      }

      id = R.id.customerNameDivider;
      DividerView customerNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (customerNameDivider == null) {
        break missingId;
      }

      id = R.id.deliveryOptionContainer;
      StartEndTextView deliveryOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionContainer == null) {
        break missingId;
      }

      id = R.id.deliveryOptionDivider;
      DividerView deliveryOptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionDivider == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, so only the first absent view is reported:
      // if both emailDivider and shipsToTextView are missing, id still holds R.id.emailDivider
      // when this break fires.
      id = R.id.emailDivider;
      DividerView emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.emailLabelTextView;
      TextView emailLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailLabelTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      StartEndTextView phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberDivider;
      DividerView phoneNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberDivider == null) {
        break missingId;
      }

      id = R.id.shippedViaContainer;
      StartEndTextView shippedViaContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippedViaContainer == null) {
        break missingId;
      }

      id = R.id.shippedViaDivider;
      DividerView shippedViaDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippedViaDivider == null) {
        break missingId;
      }

      id = R.id.shippedViaGroup;
      Group shippedViaGroup = ViewBindings.findChildViewById(rootView, id);
      if (shippedViaGroup == null) {
        break missingId;
      }

      id = R.id.shippingAddressTextView;
      TextView shippingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTextView == null) {
        break missingId;
      }

      id = R.id.shippingInfoTitleTextView;
      TextView shippingInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.shippingLabelDivider;
      DividerView shippingLabelDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelDivider == null) {
        break missingId;
      }

      id = R.id.shippingLabelGroup;
      Group shippingLabelGroup = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelGroup == null) {
        break missingId;
      }

      id = R.id.shippingLabelTextView;
      TextView shippingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingLabelTextView == null) {
        break missingId;
      }

      id = R.id.shipsToTextView;
      TextView shipsToTextView = ViewBindings.findChildViewById(rootView, id);
      if (shipsToTextView == null) {
        break missingId;
      }

      id = R.id.trackingNumberContainer;
      StartEndTextView trackingNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberContainer == null) {
        break missingId;
      }

      id = R.id.trackingNumberDivider;
      DividerView trackingNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberDivider == null) {
        break missingId;
      }

      id = R.id.trackingNumberGroup;
      Group trackingNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberGroup == null) {
        break missingId;
      }

      // The root takes no lookup; if the layout's root is not a ConstraintLayout, this cast throws
      // ClassCastException even though every child was found.
      return new LayoutItemOrderShippingInfoBinding((ConstraintLayout) rootView,
          customerNameContainer, customerNameDivider, deliveryOptionContainer,
          deliveryOptionDivider, emailContainer, emailDivider, emailLabelTextView, emailTextView,
          phoneNumberContainer, phoneNumberDivider, shippedViaContainer, shippedViaDivider,
          shippedViaGroup, shippingAddressTextView, shippingInfoTitleTextView, shippingLabelDivider,
          shippingLabelGroup, shippingLabelTextView, shipsToTextView, trackingNumberContainer,
          trackingNumberDivider, trackingNumberGroup);
    }
    // getResourceName returns the full resource name, e.g.
    // "com.lorroza.android.commerce:id/emailDivider". The message therefore names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means a break fired with id still set to the lookup that failed; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
