/*
 * Holds ready references to the root LinearLayout and two TextViews of the
 * item_order_details_order_info_form layout, so callers can set text without repeated view
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each child by ID and either returns the binding or throws, naming the first ID it could not
 * find.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderDetailsOrderInfoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderInfoFormData;

  @NonNull
  public final TextView orderInfoFormTitle;

  private ItemOrderDetailsOrderInfoFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderInfoFormData, @NonNull TextView orderInfoFormTitle) {
    this.rootView = rootView;
    this.orderInfoFormData = orderInfoFormData;
    this.orderInfoFormTitle = orderInfoFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsOrderInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsOrderInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterward. It still gets layout params from
    // parent, and bind receives the inflated root itself rather than the parent that
    // LayoutInflater returns when attaching. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_details_order_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsOrderInfoFormBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path, where id still
    // holds the resource ID that was being searched.
    missingId: {
      id = R.id.orderInfoFormData;
      TextView orderInfoFormData = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFormData == null) {
        break missingId;
      }

      id = R.id.orderInfoFormTitle;
      TextView orderInfoFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFormTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead.
      return new ItemOrderDetailsOrderInfoFormBinding((LinearLayout) rootView, orderInfoFormData,
          orderInfoFormTitle);
    }
    // getResourceName turns the integer ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
