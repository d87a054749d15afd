/*
 * Binds R.layout.layout_item_entity_tag_new_2, whose root is a CheckBoxInputView exposed both
 * through getRoot and as checkBoxInput. inflate creates it detached, adds it to parent when asked,
 * and calls bind, which does no id lookups, only a null check and casts.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.CheckBoxInputView;

public final class LayoutItemEntityTagNew2Binding implements ViewBinding {
  @NonNull
  private final CheckBoxInputView rootView;

  @NonNull
  public final CheckBoxInputView checkBoxInput;

  private LayoutItemEntityTagNew2Binding(@NonNull CheckBoxInputView rootView,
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
  public static LayoutItemEntityTagNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEntityTagNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_entity_tag_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEntityTagNew2Binding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime. Without this check, a null argument would pass both
    // casts and produce a binding whose two references are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the field, so both references point to one view. A root of another type
    // throws ClassCastException here.
    CheckBoxInputView checkBoxInput = (CheckBoxInputView) rootView;

    return new LayoutItemEntityTagNew2Binding((CheckBoxInputView) rootView, checkBoxInput);
  }
}
