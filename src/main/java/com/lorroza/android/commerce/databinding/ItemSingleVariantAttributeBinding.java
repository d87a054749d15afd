/*
 * Binds item_single_variant_attribute, whose root is the ToggleButton itself. inflate creates that
 * button and bind wraps it, storing the same instance as both the root and attributeValue. No
 * child lookups are made, so the only failures are a null or non-ToggleButton root.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class ItemSingleVariantAttributeBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton attributeValue;

  private ItemSingleVariantAttributeBinding(@NonNull ToggleButton rootView,
      @NonNull ToggleButton attributeValue) {
    this.rootView = rootView;
    this.attributeValue = attributeValue;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVariantAttributeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleVariantAttributeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_variant_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleVariantAttributeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at run time; this check fails early
    // with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast rather than a lookup, because the button is the root; any other root type throws
    // ClassCastException.
    ToggleButton attributeValue = (ToggleButton) rootView;

    return new ItemSingleVariantAttributeBinding((ToggleButton) rootView, attributeValue);
  }
}
