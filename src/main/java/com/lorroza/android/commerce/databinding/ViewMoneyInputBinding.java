/*
 * Binds a text input layout and a SelectionPropagatingEditText for money entry. inflate places the
 * layout's views in the given parent, which becomes the root passed to bind. bind requires both
 * children and throws with the name of whichever is found missing first.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SelectionPropagatingEditText;

public final class ViewMoneyInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectionPropagatingEditText moneyInputEditText;

  @NonNull
  public final TextInputLayout moneyInputLayout;

  private ViewMoneyInputBinding(@NonNull View rootView,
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
  public static ViewMoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, rather than later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the views become its children, so parent, not the inflate result,
    // is bound.
    inflater.inflate(R.layout.view_money_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMoneyInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the view that could not be
    // found.
    missingId: {
      id = R.id.moneyInputEditText;
      // The lookup's return type is inferred from this declaration. A view with this ID but a
      // different class would throw ClassCastException at this assignment, not return null.
      SelectionPropagatingEditText moneyInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputEditText == null) {
        break missingId;
      }

      id = R.id.moneyInputLayout;
      TextInputLayout moneyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputLayout == null) {
        break missingId;
      }

      return new ViewMoneyInputBinding(rootView, moneyInputEditText, moneyInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
