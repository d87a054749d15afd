/*
 * Binds the item_entity_tag layout, whose root is a CheckBoxInputView with no children looked up
 * by id. bind validates the view, casts it once and stores the reference in both rootView and
 * checkBoxInput. Reading either field, or calling getRoot, yields the same view.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.CheckBoxInputView;

public final class ItemEntityTagBinding implements ViewBinding {
  @NonNull
  private final CheckBoxInputView rootView;

  @NonNull
  public final CheckBoxInputView checkBoxInput;

  private ItemEntityTagBinding(@NonNull CheckBoxInputView rootView,
      @NonNull CheckBoxInputView checkBoxInput) {
    this.rootView = rootView;
    this.checkBoxInput = checkBoxInput;
  }

  @Override
  @NonNull
  public CheckBoxInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent contributes only layout parameters; when attachToParent is
    // true the view is added here, and parent must not be null.
    View root = inflater.inflate(R.layout.item_entity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntityTagBinding bind(@NonNull View rootView) {
    // A null view is rejected with its parameter name, because the annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes this cast throw ClassCastException.
    CheckBoxInputView checkBoxInput = (CheckBoxInputView) rootView;

    return new ItemEntityTagBinding((CheckBoxInputView) rootView, checkBoxInput);
  }
}
