/*
 * Binds a text input layout and a SelectionPropagatingEditText for percent entry. inflate adds the
 * layout's views into a caller's parent and binds that parent as the root. bind can also be called
 * on an existing parent. It needs both children and throws with the first missing ID's resource
 * name.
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

public final class ViewPercentInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectionPropagatingEditText percentInputEditText;

  @NonNull
  public final TextInputLayout percentInputLayout;

  private ViewPercentInputBinding(@NonNull View rootView,
      @NonNull SelectionPropagatingEditText percentInputEditText,
      @NonNull TextInputLayout percentInputLayout) {
    this.rootView = rootView;
    this.percentInputEditText = percentInputEditText;
    this.percentInputLayout = percentInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPercentInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with a message naming the argument, because @NonNull gives no
    // run-time check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes the inflater attach the views to it, so bind searches the
    // parent.
    inflater.inflate(R.layout.view_percent_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPercentInputBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is sought before the layout. For example, if only percentInputLayout is
    // missing, id ends as R.id.percentInputLayout and the message names it.
    missingId: {
      id = R.id.percentInputEditText;
      // The lookup's type comes from this declaration. A different view class under this ID would
      // raise ClassCastException here.
      SelectionPropagatingEditText percentInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (percentInputEditText == null) {
        break missingId;
      }

      id = R.id.percentInputLayout;
      TextInputLayout percentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentInputLayout == null) {
        break missingId;
      }

      return new ViewPercentInputBinding(rootView, percentInputEditText, percentInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
