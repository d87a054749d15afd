/*
 * Binds the view_text_input_placeholder layout's Material TextInputLayout and TextInputEditText
 * under different IDs from the plain text input layout, with the root held as a plain View.
 * inflate attaches the layout's views to a required parent and binds to that parent. bind looks up
 * both IDs and throws a NullPointerException naming whichever is missing first.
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

public final class ViewTextInputPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputPlaceholderEditText;

  @NonNull
  public final TextInputLayout textInputPlaceholderLayout;

  private ViewTextInputPlaceholderBinding(@NonNull View rootView,
      @NonNull TextInputEditText textInputPlaceholderEditText,
      @NonNull TextInputLayout textInputPlaceholderLayout) {
    this.rootView = rootView;
    this.textInputPlaceholderEditText = textInputPlaceholderEditText;
    this.textInputPlaceholderLayout = textInputPlaceholderLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent rather than returned as a detached root, so parent must
    // already be in place. The binding's root is parent itself.
    inflater.inflate(R.layout.view_text_input_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextInputPlaceholderBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // The edit text is checked before the layout, so a layout missing both views reports
    // textInputPlaceholderEditText. A view of the wrong class under either ID throws
    // ClassCastException instead of the missing-ID exception.
    missingId: {
      id = R.id.textInputPlaceholderEditText;
      TextInputEditText textInputPlaceholderEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputPlaceholderEditText == null) {
        break missingId;
      }

      id = R.id.textInputPlaceholderLayout;
      TextInputLayout textInputPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputPlaceholderLayout == null) {
        break missingId;
      }

      return new ViewTextInputPlaceholderBinding(rootView, textInputPlaceholderEditText,
          textInputPlaceholderLayout);
    }
    // The resource name is looked up only on the failure path, after the labelled block has been
    // left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
