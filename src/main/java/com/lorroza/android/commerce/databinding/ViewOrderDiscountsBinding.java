/*
 * Binds a title text view and a LinearLayout from a layout that inflate attaches directly into the
 * caller's parent, which is then used as the root. bind locates both by ID. If either is absent,
 * it throws with the resource name of the first one missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ViewOrderDiscountsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout orderDiscountsItems;

  @NonNull
  public final TextView orderDiscountsTitle;

  private ViewOrderDiscountsBinding(@NonNull View rootView,
      @NonNull LinearLayout orderDiscountsItems, @NonNull TextView orderDiscountsTitle) {
    this.rootView = rootView;
    this.orderDiscountsItems = orderDiscountsItems;
    this.orderDiscountsTitle = orderDiscountsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater adds the views into parent, so bind is given parent as the root to search.
    inflater.inflate(R.layout.view_order_discounts, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderDiscountsBinding bind(@NonNull View rootView) {
    int id;
    // order_discounts_items is searched first. If it is missing, the title is never looked up, and
    // the message names the items container even when both are absent.
    missingId: {
      id = R.id.order_discounts_items;
      LinearLayout orderDiscountsItems = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountsItems == null) {
        break missingId;
      }

      id = R.id.order_discounts_title;
      TextView orderDiscountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountsTitle == null) {
        break missingId;
      }

      return new ViewOrderDiscountsBinding(rootView, orderDiscountsItems, orderDiscountsTitle);
    }
    // getResourceName converts the ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
