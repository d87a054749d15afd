/*
 * Binds layout_item_order_activity, a ConstraintLayout root with two TextViews, eventCountTextView
 * and orderActivityTextView. inflate builds the view detached, attaches it on request and passes
 * it to bind. bind finds both children by id in turn and either builds the binding or throws,
 * naming the first one missing.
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

public final class LayoutItemOrderActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventCountTextView;

  @NonNull
  public final TextView orderActivityTextView;

  private LayoutItemOrderActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventCountTextView, @NonNull TextView orderActivityTextView) {
    this.rootView = rootView;
    this.eventCountTextView = eventCountTextView;
    this.orderActivityTextView = orderActivityTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so bind runs on the same view whether or not it is added to parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the error names eventCountTextView.
      id = R.id.eventCountTextView;
      TextView eventCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTextView == null) {
        break missingId;
      }

      id = R.id.orderActivityTextView;
      TextView orderActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderActivityTextView == null) {
        break missingId;
      }

      return new LayoutItemOrderActivityBinding((ConstraintLayout) rootView, eventCountTextView,
          orderActivityTextView);
    }
    // id holds the id of the lookup that returned null. For example, if eventCountTextView is
    // found but orderActivityTextView is missing, id is left at R.id.orderActivityTextView, and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
