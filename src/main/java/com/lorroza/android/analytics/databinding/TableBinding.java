/*
 * Binds table, whose views are inflated straight into a required parent that then serves as the
 * root, exposing the RecyclerView tableRowsRecyclerView. bind searches the given root for that one
 * ID and throws NullPointerException naming it when it is missing.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class TableBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever container was passed in, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView tableRowsRecyclerView;

  private TableBinding(@NonNull View rootView,
      @NonNull RecyclerView tableRowsRecyclerView) {
    this.rootView = rootView;
    this.tableRowsRecyclerView = tableRowsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the RecyclerView exists under parent before
    // bind searches it.
    inflater.inflate(R.layout.table, parent);
    return bind(parent);
  }

  @NonNull
  public static TableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks to the error path; a view of another type with this ID would throw
      // ClassCastException on assignment.
      id = R.id.tableRowsRecyclerView;
      RecyclerView tableRowsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRowsRecyclerView == null) {
        break missingId;
      }

      return new TableBinding(rootView, tableRowsRecyclerView);
    }
    // The exception names the missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
