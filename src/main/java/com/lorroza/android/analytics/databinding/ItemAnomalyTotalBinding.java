/*
 * Wraps the item_anomaly_total layout, a LinearLayout root with one required TextView named total.
 * inflate builds the tree and bind looks up that view, throwing a NullPointerException that names
 * its id if it is missing.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ItemAnomalyTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView total;

  private ItemAnomalyTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView total) {
    this.rootView = rootView;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnomalyTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnomalyTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the result handed to bind; the explicit addView handles
    // attaching.
    View root = inflater.inflate(R.layout.item_anomaly_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnomalyTotalBinding bind(@NonNull View rootView) {
    int id = R.id.total;
    // null only when no view under rootView carries this id; a view of another type with this id
    // throws ClassCastException instead.
    TextView total = ViewBindings.findChildViewById(rootView, id);
    if (total == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout.
    return new ItemAnomalyTotalBinding((LinearLayout) rootView, total);
  }
}
