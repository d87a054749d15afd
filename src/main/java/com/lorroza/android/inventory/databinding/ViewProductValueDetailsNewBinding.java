/*
 * Binds the new value-details layout to a single MoneyInputView. inflate inflates the layout into
 * the caller's parent and binds against that parent, so the root handed back is the parent itself.
 * bind throws if the input's id cannot be found under the given view.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.MoneyInputView;

import java.util.Objects;

public final class ViewProductValueDetailsNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MoneyInputView productValueInputView;

  private ViewProductValueDetailsNewBinding(@NonNull View rootView,
      @NonNull MoneyInputView productValueInputView) {
    this.rootView = rootView;
    this.productValueInputView = productValueInputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductValueDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent"; inflating into it is the only way this
    // class creates views.
    Objects.requireNonNull(parent, "parent");
    // The inflated views become children of parent because a non-null root is passed without an
    // attach flag.
    inflater.inflate(R.layout.view_product_value_details_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductValueDetailsNewBinding bind(@NonNull View rootView) {
    int id = R.id.productValueInputView;
    MoneyInputView productValueInputView = ViewBindings.findChildViewById(rootView, id);
    // A missing input is reported as a NullPointerException carrying the id's resource name, for
    // example its package:type/entry form, rather than as a null field.
    if (productValueInputView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewProductValueDetailsNewBinding(rootView, productValueInputView);
  }
}
