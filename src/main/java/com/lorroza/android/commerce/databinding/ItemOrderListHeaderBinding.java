/*
 * Binds the order list header layout: a status spinner, a sort label, a sort-order button, and the
 * root itself. inflate builds the tree and passes its root to bind. bind checks the three children
 * in a fixed order and stops at the first one that is missing. The root is never looked up by id,
 * because listHeaderLayout is taken directly from the root.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout listHeaderLayout;

  @NonNull
  public final Spinner orderStatusSpinner;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final ImageButton sortOrderButton;

  private ItemOrderListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listHeaderLayout, @NonNull Spinner orderStatusSpinner,
      @NonNull TextView sortLabel, @NonNull ImageButton sortOrderButton) {
    this.rootView = rootView;
    this.listHeaderLayout = listHeaderLayout;
    this.orderStatusSpinner = orderStatusSpinner;
    this.sortLabel = sortLabel;
    this.sortOrderButton = sortOrderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, while parent still supplies layout
    // params. If attachToParent is true and parent is null, this throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing child can be reported.
      ConstraintLayout listHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.orderStatusSpinner;
      Spinner orderStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSpinner == null) {
        break missingId;
      }

      id = R.id.sortLabel;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = R.id.sortOrderButton;
      ImageButton sortOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderButton == null) {
        break missingId;
      }

      return new ItemOrderListHeaderBinding((ConstraintLayout) rootView, listHeaderLayout,
          orderStatusSpinner, sortLabel, sortOrderButton);
    }
    // Example: if the spinner and the label are found but sortOrderButton is not, id still holds
    // R.id.sortOrderButton, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
