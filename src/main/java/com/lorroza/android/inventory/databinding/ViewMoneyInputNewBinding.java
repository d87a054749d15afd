/*
 * Adds the view_money_input_new layout into a required parent and binds its
 * SelectionPropagatingEditText and TextInputLayout. The parent becomes the binding's root: inflate
 * adds the content into parent and then binds parent, so the two fields are found as descendants
 * of the caller's container. Lookup order is edit text, then layout, and the first id not found is
 * named in a NullPointerException.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.SelectionPropagatingEditText;

public final class ViewMoneyInputNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectionPropagatingEditText moneyInputEditText;

  @NonNull
  public final TextInputLayout moneyInputLayout;

  private ViewMoneyInputNewBinding(@NonNull View rootView,
      @NonNull SelectionPropagatingEditText moneyInputEditText,
      @NonNull TextInputLayout moneyInputLayout) {
    this.rootView = rootView;
    this.moneyInputEditText = moneyInputEditText;
    this.moneyInputLayout = moneyInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because it is both the inflation target and the root passed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the result is ignored and parent
    // is bound instead.
    inflater.inflate(R.layout.view_money_input_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMoneyInputNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.moneyInputEditText;
      // The lookup is typed as SelectionPropagatingEditText, so the view at this id must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      SelectionPropagatingEditText moneyInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputEditText == null) {
        break missingId;
      }

      id = R.id.moneyInputLayout;
      TextInputLayout moneyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputLayout == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, since it is the caller's container.
      return new ViewMoneyInputNewBinding(rootView, moneyInputEditText, moneyInputLayout);
    }
    // The missing id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
