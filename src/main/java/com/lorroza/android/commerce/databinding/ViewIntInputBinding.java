/*
 * Binds a Material text input layout and its edit text for whole-number entry. inflate merges the
 * layout's views into the caller's parent, and the parent becomes the binding root. bind finds
 * both children by ID and throws with the resource name of the first one missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorroza.android.commerce.R;

public final class ViewIntInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText intInputEditText;

  @NonNull
  public final TextInputLayout intInputLayout;

  private ViewIntInputBinding(@NonNull View rootView,
      @NonNull TextInputEditText intInputEditText, @NonNull TextInputLayout intInputLayout) {
    this.rootView = rootView;
    this.intInputEditText = intInputEditText;
    this.intInputLayout = intInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the annotation does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflater attaches the views to it, and bind must search the
    // parent.
    inflater.inflate(R.layout.view_int_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntInputBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is checked before the layout. If both are absent, the message names
    // intInputEditText, because the break happens before the second lookup.
    missingId: {
      id = R.id.intInputEditText;
      TextInputEditText intInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (intInputEditText == null) {
        break missingId;
      }

      id = R.id.intInputLayout;
      TextInputLayout intInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (intInputLayout == null) {
        break missingId;
      }

      return new ViewIntInputBinding(rootView, intInputEditText, intInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
