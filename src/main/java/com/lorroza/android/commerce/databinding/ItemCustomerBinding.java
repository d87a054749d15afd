/*
 * Binds the customer list row, exposing the account-holder, customer-name and last-order-date text
 * views under a ConstraintLayout root. inflate builds the layout and delegates to bind, which
 * needs all three children present. If one is absent, bind throws a NullPointerException carrying
 * that child's resource name instead of returning a holder.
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

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountHolder;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView lastOrderDate;

  private ItemCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountHolder,
      @NonNull TextView customerName, @NonNull TextView lastOrderDate) {
    this.rootView = rootView;
    this.accountHolder = accountHolder;
    this.customerName = customerName;
    this.lastOrderDate = lastOrderDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply while keeping control of
    // when the view is added.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run accountHolder, then customerName, then lastOrderDate. If two are missing, only
    // the earlier one is reported.
    missingId: {
      id = R.id.accountHolder;
      TextView accountHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolder == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.lastOrderDate;
      TextView lastOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderDate == null) {
        break missingId;
      }

      // Unlike some sibling bindings, the root is cast only at this point, after all lookups have
      // passed.
      return new ItemCustomerBinding((ConstraintLayout) rootView, accountHolder, customerName,
          lastOrderDate);
    }
    // The id left from the last assignment is the one that failed, so this message always names
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
