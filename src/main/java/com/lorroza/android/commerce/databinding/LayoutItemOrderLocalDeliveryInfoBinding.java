/*
 * Gives typed access to the eleven required views of the order local-delivery info layout,
 * including app views of type StartEndTextView and DividerView and two ConstraintLayout Group
 * helpers. The inflate overloads build the tree from
 * R.layout.layout_item_order_local_delivery_info and pass the root to bind. bind looks up each
 * view by id in the order the fields are declared and stops at the first one missing, throwing
 * with its resource name. Otherwise it passes all eleven views to the private constructor, which
 * stores them in final fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.StartEndTextView;

public final class LayoutItemOrderLocalDeliveryInfoBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to ConstraintLayout and getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StartEndTextView customerContainer;

  @NonNull
  public final DividerView customerDivider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * it can show or hide several views with one call.
   */
  @NonNull
  public final Group customerGroup;

  @NonNull
  public final StartEndTextView deliversToContainer;

  @NonNull
  public final DividerView deliversToDivider;

  /**
   * Another Group, required like the others; bind throws if it is missing.
   */
  @NonNull
  public final Group deliversToGroup;

  @NonNull
  public final TextView localDeliveryInstructionsTextView;

  @NonNull
  public final ImageView localDeliveryLocationImageView;

  @NonNull
  public final TextView localDeliveryLocationLabelTextView;

  @NonNull
  public final TextView localDeliveryLocationTitleTextView;

  @NonNull
  public final TextView pickupTitleTextView;

  /**
   * Private and reached only from bind, after every one of the eleven lookups has succeeded.
   */
  private LayoutItemOrderLocalDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StartEndTextView customerContainer, @NonNull DividerView customerDivider,
      @NonNull Group customerGroup, @NonNull StartEndTextView deliversToContainer,
      @NonNull DividerView deliversToDivider, @NonNull Group deliversToGroup,
      @NonNull TextView localDeliveryInstructionsTextView,
      @NonNull ImageView localDeliveryLocationImageView,
      @NonNull TextView localDeliveryLocationLabelTextView,
      @NonNull TextView localDeliveryLocationTitleTextView, @NonNull TextView pickupTitleTextView) {
    this.rootView = rootView;
    this.customerContainer = customerContainer;
    this.customerDivider = customerDivider;
    this.customerGroup = customerGroup;
    this.deliversToContainer = deliversToContainer;
    this.deliversToDivider = deliversToDivider;
    this.deliversToGroup = deliversToGroup;
    this.localDeliveryInstructionsTextView = localDeliveryInstructionsTextView;
    this.localDeliveryLocationImageView = localDeliveryLocationImageView;
    this.localDeliveryLocationLabelTextView = localDeliveryLocationLabelTextView;
    this.localDeliveryLocationTitleTextView = localDeliveryLocationTitleTextView;
    this.pickupTitleTextView = pickupTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderLocalDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderLocalDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflater uses parent only to build layout params;
    // the addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.layout_item_order_local_delivery_info, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderLocalDeliveryInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Each lookup first assigns id, so a break carries out the id that failed. If
    // deliversToContainer is absent, the three customer lookups succeed, id is set to
    // R.id.deliversToContainer, its lookup returns null, and the error names that id.
    missingId: {
      id = R.id.customerContainer;
      // The generic lookup result is cast to StartEndTextView by the assignment, so a view of
      // another class under this id gives ClassCastException, not the missing-view error.
      StartEndTextView customerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.customerDivider;
      DividerView customerDivider = ViewBindings.findChildViewById(rootView, id);
      if (customerDivider == null) {
        break missingId;
      }

      id = R.id.customerGroup;
      Group customerGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerGroup == null) {
        break missingId;
      }

      id = R.id.deliversToContainer;
      StartEndTextView deliversToContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliversToContainer == null) {
        break missingId;
      }

      id = R.id.deliversToDivider;
      DividerView deliversToDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliversToDivider == null) {
        break missingId;
      }

      id = R.id.deliversToGroup;
      Group deliversToGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliversToGroup == null) {
        break missingId;
      }

      id = R.id.localDeliveryInstructionsTextView;
      TextView localDeliveryInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (localDeliveryInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.localDeliveryLocationImageView;
      ImageView localDeliveryLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (localDeliveryLocationImageView == null) {
        break missingId;
      }

      id = R.id.localDeliveryLocationLabelTextView;
      TextView localDeliveryLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (localDeliveryLocationLabelTextView == null) {
        break missingId;
      }

      id = R.id.localDeliveryLocationTitleTextView;
      TextView localDeliveryLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (localDeliveryLocationTitleTextView == null) {
        break missingId;
      }

      id = R.id.pickupTitleTextView;
      TextView pickupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleTextView == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutItemOrderLocalDeliveryInfoBinding((ConstraintLayout) rootView,
          customerContainer, customerDivider, customerGroup, deliversToContainer, deliversToDivider,
          deliversToGroup, localDeliveryInstructionsTextView, localDeliveryLocationImageView,
          localDeliveryLocationLabelTextView, localDeliveryLocationTitleTextView,
          pickupTitleTextView);
    }
    // Turns the numeric id into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
