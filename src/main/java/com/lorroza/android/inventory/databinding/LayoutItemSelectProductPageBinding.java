/*
 * Binds one entry of the select-product page list. inflate creates the entry and hands its root to
 * bind, which finds the single text view below the root and returns it with the root. When that
 * view is absent, bind throws a NullPointerException with its resource name.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class LayoutItemSelectProductPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectPageListItemText;

  private LayoutItemSelectProductPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectPageListItemText) {
    this.rootView = rootView;
    this.selectPageListItemText = selectPageListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only lends layout params unless
    // attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.layout_item_select_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectProductPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block keeps id set to the searched ID, so when the lookup fails the message
      // below names select_page_list_item_text.
      id = R.id.select_page_list_item_text;
      TextView selectPageListItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectPageListItemText == null) {
        break missingId;
      }

      return new LayoutItemSelectProductPageBinding((LinearLayout) rootView, selectPageListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
