/*
 * Holds references to the pickup section of order details: a label, an info TextView inside a
 * FrameLayout container, and a TwoLineView for the pickup option, all under a LinearLayout root.
 * Both inflate overloads end in bind. bind resolves the four children in a fixed order and builds
 * the binding only when every one is present. The first missing child stops the search and is
 * reported by its resource name.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class ItemOrderDetailsPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderPickupInfo;

  @NonNull
  public final FrameLayout orderPickupInfoContainer;

  @NonNull
  public final TwoLineView orderPickupOption;

  @NonNull
  public final TextView pickupDetailsLabel;

  private ItemOrderDetailsPickupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderPickupInfo, @NonNull FrameLayout orderPickupInfoContainer,
      @NonNull TwoLineView orderPickupOption, @NonNull TextView pickupDetailsLabel) {
    this.rootView = rootView;
    this.orderPickupInfo = orderPickupInfo;
    this.orderPickupInfoContainer = orderPickupInfoContainer;
    this.orderPickupOption = orderPickupOption;
    this.pickupDetailsLabel = pickupDetailsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand only when asked, so bind
    // always gets the new root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_details_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsPickupBinding bind(@NonNull View rootView) {
    int id;
    // Each step below assigns id before its lookup. If a lookup returns null, the break leaves id
    // pointing at exactly that view for the error message.
    missingId: {
      // Lookups run in this order: orderPickupInfo, orderPickupInfoContainer, orderPickupOption,
      // pickupDetailsLabel. If both the container and the label are absent, the exception names
      // the container, because it is checked first.
      id = R.id.orderPickupInfo;
      TextView orderPickupInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupInfo == null) {
        break missingId;
      }

      id = R.id.orderPickupInfoContainer;
      FrameLayout orderPickupInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupInfoContainer == null) {
        break missingId;
      }

      id = R.id.orderPickupOption;
      // findChildViewById is generic, so the result is typed as the custom TwoLineView here. A
      // view with this ID but of another class throws ClassCastException at this assignment.
      TwoLineView orderPickupOption = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupOption == null) {
        break missingId;
      }

      id = R.id.pickupDetailsLabel;
      TextView pickupDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetailsLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the four children are passed in
      // declaration order to match the private constructor.
      return new ItemOrderDetailsPickupBinding((LinearLayout) rootView, orderPickupInfo,
          orderPickupInfoContainer, orderPickupOption, pickupDetailsLabel);
    }
    // Reached only through a break, so id is always one of the four IDs above and never
    // unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
