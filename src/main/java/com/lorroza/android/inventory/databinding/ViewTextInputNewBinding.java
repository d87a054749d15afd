/*
 * Binds the new text-input layout, giving typed access to a Material TextInputLayout and its
 * TextInputEditText. inflate attaches the layout's views to the caller's parent and binds on that
 * parent, so the parent is the root. bind needs both ids present. It throws with the resource name
 * of the first one it cannot find.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorroza.android.inventory.R;

import java.util.Objects;

public final class ViewTextInputNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is found by its own id under the root, not taken from the TextInputLayout, so both ids
   * must exist in the layout.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewTextInputNewBinding(@NonNull View rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the views are always
    // added to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_text_input_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextInputNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The edit text is checked before the layout, so if both are missing the message names
    // R.id.textInputEditText.
    missingId: {
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewTextInputNewBinding(rootView, textInputEditText, textInputLayout);
    }
    // This is reached only by a break from the block above, with id naming the view that
    // findChildViewById returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
