/*
 * Inflates or binds a layout made of a single TextView, which serves both as the root and as the
 * form field text. bind does no ID lookups: it checks for null, then casts the root once for each
 * field.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class ItemOrderDetailsFormFieldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderItemFormField;

  private ItemOrderDetailsFormFieldBinding(@NonNull TextView rootView,
      @NonNull TextView orderItemFormField) {
    this.rootView = rootView;
    // orderItemFormField and rootView hold the same TextView, so text set through either one shows
    // on the view getRoot returns.
    this.orderItemFormField = orderItemFormField;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_details_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsFormFieldBinding bind(@NonNull View rootView) {
    // Fails fast on null with message "rootView", since the NonNull annotation alone does not stop
    // a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field view is the root itself, so a root that is not a TextView throws
    // ClassCastException here.
    TextView orderItemFormField = (TextView) rootView;
    return new ItemOrderDetailsFormFieldBinding((TextView) rootView, orderItemFormField);
  }
}
