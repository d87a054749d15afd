/*
 * Binds the item_table layout, a FrameLayout root around one child that has a binding class of its
 * own. bind finds that child under the root by R.id.table_item, hands it to
 * ViewTableItemBinding.bind and keeps the nested binding in tableItem. When the child is absent,
 * bind throws a NullPointerException naming the ID.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the table_item child, not the raw child view.
   */
  @NonNull
  public final ViewTableItemBinding tableItem;

  private ItemTableBinding(@NonNull FrameLayout rootView, @NonNull ViewTableItemBinding tableItem) {
    this.rootView = rootView;
    this.tableItem = tableItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root rather than parent.
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table_item;
      View tableItem = ViewBindings.findChildViewById(rootView, id);
      if (tableItem == null) {
        break missingId;
      }
      // Reached only after the child was found, so ViewTableItemBinding.bind always receives a
      // non-null view.
      ViewTableItemBinding binding_tableItem = ViewTableItemBinding.bind(tableItem);

      return new ItemTableBinding((FrameLayout) rootView, binding_tableItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
