/*
 * Wraps the view_anomaly_report_details_content layout, whose root is a ConstraintLayout, and
 * exposes its one required child, the table view. Either inflate overload builds a fresh view and
 * passes it to bind, which checks for the table ID and casts the root.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.AnomalyTableView;

public final class ViewAnomalyReportDetailsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnomalyTableView table;

  private ViewAnomalyReportDetailsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnomalyTableView table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnomalyReportDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnomalyReportDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // parameters, and attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.view_anomaly_report_details_content, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent reaches this call on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnomalyReportDetailsContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.table;
      AnomalyTableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ViewAnomalyReportDetailsContentBinding((ConstraintLayout) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
