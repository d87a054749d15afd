/*
 * Binds a content layout whose root is a LinearLayout holding a MetricSelectorView and a
 * TableView. inflate inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and passes the root to bind. bind exposes the root both through getRoot
 * and the googleSearchDetails field and requires both children, checking metric_selector before
 * table.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;
import com.lorroza.android.analytics.ui.views.bar.TableView;

public final class ViewGoogleSearchDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout googleSearchDetails;

  @NonNull
  public final MetricSelectorView metricSelector;

  @NonNull
  public final TableView table;

  private ViewGoogleSearchDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout googleSearchDetails, @NonNull MetricSelectorView metricSelector,
      @NonNull TableView table) {
    this.rootView = rootView;
    this.googleSearchDetails = googleSearchDetails;
    this.metricSelector = metricSelector;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleSearchDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleSearchDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_google_search_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleSearchDetailsContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws a
      // ClassCastException instead of the missing-view error.
      LinearLayout googleSearchDetails = (LinearLayout) rootView;

      id = R.id.metric_selector;
      MetricSelectorView metricSelector = ViewBindings.findChildViewById(rootView, id);
      if (metricSelector == null) {
        break missingId;
      }

      // If metric_selector was found but table was not, id now holds table and the error names it.
      id = R.id.table;
      TableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new ViewGoogleSearchDetailsContentBinding((LinearLayout) rootView, googleSearchDetails,
          metricSelector, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
