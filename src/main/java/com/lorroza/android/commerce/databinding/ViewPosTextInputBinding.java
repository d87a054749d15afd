/*
 * Binds one Material TextInputEditText from a layout that inflate places inside a caller's parent,
 * which becomes the binding root. bind finds the edit text by ID and throws with its resource name
 * when it is missing.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lorroza.android.commerce.R;

public final class ViewPosTextInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  private ViewPosTextInputBinding(@NonNull View rootView,
      @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached directly to parent, so bind searches parent for the edit
    // text.
    inflater.inflate(R.layout.view_pos_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPosTextInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the single lookup, so the exception below can name textInputEditText when
    // it is absent.
    missingId: {
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      return new ViewPosTextInputBinding(rootView, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
