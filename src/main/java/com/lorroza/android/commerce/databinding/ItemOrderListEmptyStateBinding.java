/*
 * Binds the order list's empty-state layout to typed references for its title and subtitle text
 * views. The inflate methods build the view tree from that layout and pass its root to bind. bind
 * looks up each required child by id and calls the private constructor only after every lookup
 * succeeds, so an instance never holds a null view. Callers either inflate a fresh tree or bind a
 * root that is already inflated, then reach the views through the public fields and getRoot.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListSubtitle;

  @NonNull
  public final TextView emptyListTitle;

  private ItemOrderListEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListSubtitle, @NonNull TextView emptyListTitle) {
    this.rootView = rootView;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params; attaching is
    // left to the addView below. If attachToParent is true and parent is null, that addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyListSubtitle;
      TextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyListTitle;
      TextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new ItemOrderListEmptyStateBinding((ConstraintLayout) rootView, emptyListSubtitle,
          emptyListTitle);
    }
    // Example: if the subtitle is found but the title is not, id still holds R.id.emptyListTitle.
    // getResourceName then gives a name of the form package:id/emptyListTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
