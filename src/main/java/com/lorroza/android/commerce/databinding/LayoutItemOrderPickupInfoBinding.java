/*
 * Binds the order pickup info layout, a ConstraintLayout root with eight required children: a
 * StartEndTextView, a DividerView, a Group, four TextViews and an ImageView, each held in a final
 * field. Both inflate overloads end in bind, which resolves every child before constructing. An
 * instance therefore exists only when all eight were found; otherwise bind throws, naming the
 * first absent id.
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

public final class LayoutItemOrderPickupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StartEndTextView customerContainer;

  @NonNull
  public final DividerView customerDivider;

  /**
   * Visibility set on this Group is applied to the views it references in the layout, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group customerGroup;

  @NonNull
  public final TextView pickupInstructionsTextView;

  @NonNull
  public final ImageView pickupLocationImageView;

  @NonNull
  public final TextView pickupLocationLabelTextView;

  @NonNull
  public final TextView pickupOptionLocationNameTextView;

  @NonNull
  public final TextView pickupTitleTextView;

  /**
   * Private; its arguments come only from bind, which has already checked each one for null.
   */
  private LayoutItemOrderPickupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull StartEndTextView customerContainer, @NonNull DividerView customerDivider,
      @NonNull Group customerGroup, @NonNull TextView pickupInstructionsTextView,
      @NonNull ImageView pickupLocationImageView, @NonNull TextView pickupLocationLabelTextView,
      @NonNull TextView pickupOptionLocationNameTextView, @NonNull TextView pickupTitleTextView) {
    this.rootView = rootView;
    this.customerContainer = customerContainer;
    this.customerDivider = customerDivider;
    this.customerGroup = customerGroup;
    this.pickupInstructionsTextView = pickupInstructionsTextView;
    this.pickupLocationImageView = pickupLocationImageView;
    this.pickupLocationLabelTextView = pickupLocationLabelTextView;
    this.pickupOptionLocationNameTextView = pickupOptionLocationNameTextView;
    this.pickupTitleTextView = pickupTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderPickupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderPickupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; parent is passed
    // only so the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.layout_item_order_pickup_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderPickupInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks here with id still set to the id just tried. If
    // pickupLocationImageView is absent, the four lookups before it succeed, id is
    // R.id.pickupLocationImageView at the break, and that name appears in the exception.
    missingId: {
      id = R.id.customerContainer;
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

      id = R.id.pickupInstructionsTextView;
      TextView pickupInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.pickupLocationImageView;
      // If a view with this id exists but is not an ImageView, the assignment fails with
      // ClassCastException rather than the missing-view error.
      ImageView pickupLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationImageView == null) {
        break missingId;
      }

      id = R.id.pickupLocationLabelTextView;
      TextView pickupLocationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationLabelTextView == null) {
        break missingId;
      }

      id = R.id.pickupOptionLocationNameTextView;
      TextView pickupOptionLocationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupOptionLocationNameTextView == null) {
        break missingId;
      }

      id = R.id.pickupTitleTextView;
      TextView pickupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found.
      return new LayoutItemOrderPickupInfoBinding((ConstraintLayout) rootView, customerContainer,
          customerDivider, customerGroup, pickupInstructionsTextView, pickupLocationImageView,
          pickupLocationLabelTextView, pickupOptionLocationNameTextView, pickupTitleTextView);
    }
    // Looks up the resource name of the id that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
