/*
 * Binds item_product_category_search, whose root view is itself the single CheckBoxInputView, so
 * binding needs no child lookups. inflate creates the view and bind wraps it. The same object is
 * stored both as the root and as discountCategoryItem, so changes through either reference affect
 * one view.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.CheckBoxInputView;

public final class ItemProductCategorySearchBinding implements ViewBinding {
  @NonNull
  private final CheckBoxInputView rootView;

  @NonNull
  public final CheckBoxInputView discountCategoryItem;

  private ItemProductCategorySearchBinding(@NonNull CheckBoxInputView rootView,
      @NonNull CheckBoxInputView discountCategoryItem) {
    this.rootView = rootView;
    this.discountCategoryItem = discountCategoryItem;
  }

  @Override
  @NonNull
  public CheckBoxInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategorySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategorySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategorySearchBinding bind(@NonNull View rootView) {
    // @NonNull is an annotation and is not enforced at run time, so a null root is rejected
    // explicitly with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item, so it is cast rather than searched for; a root of any other type
    // throws ClassCastException. getRoot() and discountCategoryItem therefore return the same
    // instance.
    CheckBoxInputView discountCategoryItem = (CheckBoxInputView) rootView;

    return new ItemProductCategorySearchBinding((CheckBoxInputView) rootView, discountCategoryItem);
  }
}
