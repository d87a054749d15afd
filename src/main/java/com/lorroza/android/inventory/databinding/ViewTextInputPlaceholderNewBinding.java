/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root. inflate adds the layout's views into the parent and then hands the
 * parent to bind. bind looks up the edit text and its enclosing text input layout by ID and
 * returns one holder with final references, so callers read the two public fields instead of
 * searching the view tree again. Lookups run in a fixed order and stop at the first ID not found,
 * which becomes an exception naming that resource.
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

public final class ViewTextInputPlaceholderNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputPlaceholderEditText;

  @NonNull
  public final TextInputLayout textInputPlaceholderLayout;

  private ViewTextInputPlaceholderNewBinding(@NonNull View rootView,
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
  public static ViewTextInputPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the parent, and bind then searches the parent as the
    // root, so a null parent would leave nothing to attach to or search; failing here gives a
    // named error instead.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_text_input_placeholder_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextInputPlaceholderNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores the absent ID and breaks out to the throw below, so reaching the
    // return means both views were found; if both are absent, only the edit text's ID is reported
    // because it is checked first.
    missingId: {
      TextInputEditText textInputPlaceholderEditText = ViewBindings.findChildViewById(rootView, R.id.textInputPlaceholderEditText);
      if (textInputPlaceholderEditText == null) {
        id = R.id.textInputPlaceholderEditText;
        break missingId;
      }
      TextInputLayout textInputPlaceholderLayout = ViewBindings.findChildViewById(rootView, R.id.textInputPlaceholderLayout);
      if (textInputPlaceholderLayout == null) {
        id = R.id.textInputPlaceholderLayout;
        break missingId;
      }
      return new ViewTextInputPlaceholderNewBinding((View) rootView, textInputPlaceholderEditText,
          textInputPlaceholderLayout);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // it throws its own exception if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
