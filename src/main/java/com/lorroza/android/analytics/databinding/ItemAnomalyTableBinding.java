/*
 * Binds the item_anomaly_table layout, a FrameLayout whose single required child has the id
 * table_item, and exposes that child through its own nested binding rather than as a raw View.
 * bind finds the child and throws a NullPointerException naming the id if it is absent. Otherwise
 * it hands the child to ViewAnomalyTableItemBinding.bind and wraps the root together with the
 * result.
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

public final class ItemAnomalyTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the table_item child, not a View; its views are reached through this
   * object.
   */
  @NonNull
  public final ViewAnomalyTableItemBinding tableItem;

  private ItemAnomalyTableBinding(@NonNull FrameLayout rootView,
      @NonNull ViewAnomalyTableItemBinding tableItem) {
    this.rootView = rootView;
    this.tableItem = tableItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the FrameLayout root; attaching is done below
    // only when requested.
    View root = inflater.inflate(R.layout.item_anomaly_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyTableBinding bind(@NonNull View rootView) {
    int id = R.id.table_item;
    // Looked up as a plain View because it is only passed on to the nested bind.
    View tableItem = ViewBindings.findChildViewById(rootView, id);
    if (tableItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any exception thrown by the nested bind passes out of this method unchanged, and no
    // ItemAnomalyTableBinding is created.
    ViewAnomalyTableItemBinding binding_tableItem = ViewAnomalyTableItemBinding.bind(tableItem);

    return new ItemAnomalyTableBinding((FrameLayout) rootView, binding_tableItem);
  }
}
