/*
 * Wraps the item_entity_tag_2 layout, whose root is itself a CheckBoxInputView. bind does no child
 * lookup and only casts the root, so the binding holds a single view under two names.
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

public final class ItemEntityTag2Binding implements ViewBinding {
  @NonNull
  private final CheckBoxInputView rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CheckBoxInputView checkBoxInput;

  private ItemEntityTag2Binding(@NonNull CheckBoxInputView rootView,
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
  public static ItemEntityTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntityTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_entity_tag_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntityTag2Binding bind(@NonNull View rootView) {
    // This bind does no ID lookup that would otherwise fail on a null view, so it checks for null
    // itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. This binding has no missing-view
    // message path.
    CheckBoxInputView checkBoxInput = (CheckBoxInputView) rootView;

    return new ItemEntityTag2Binding((CheckBoxInputView) rootView, checkBoxInput);
  }
}
