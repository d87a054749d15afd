/*
 * Binds the value-details layout, whose only required child is a MoneyInputView. inflate puts the
 * layout's views into the given parent and binds against that parent, which getRoot then returns.
 * bind can also be called on any view tree that already holds the layout's views.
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

public final class ViewProductValueDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MoneyInputView productValueInputView;

  private ViewProductValueDetailsBinding(@NonNull View rootView,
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
  public static ViewProductValueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because this inflate has no form
    // that leaves the views detached.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_value_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductValueDetailsBinding bind(@NonNull View rootView) {
    int id = R.id.productValueInputView;
    // findChildViewById returns null when no view with this id is under rootView, which the check
    // below turns into an exception.
    MoneyInputView productValueInputView = ViewBindings.findChildViewById(rootView, id);
    if (productValueInputView == null) {
      // With a single child there is no labeled block; a miss is reported directly by the id's
      // resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewProductValueDetailsBinding(rootView, productValueInputView);
  }
}
