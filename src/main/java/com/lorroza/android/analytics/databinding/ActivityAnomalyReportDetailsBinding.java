/*
 * Provides typed access to the activity_anomaly_report_details layout. Its root is an
 * AnomalyReportDetailsView, and bind exposes that same object twice: through getRoot and through
 * the anomalyReportDetailsView field. Both inflate overloads end in bind, so every route applies
 * the same null check and cast.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView;

public final class ActivityAnomalyReportDetailsBinding implements ViewBinding {
  @NonNull
  private final AnomalyReportDetailsView rootView;

  /**
   * Same reference as rootView, set in the constructor from the single cast in bind.
   */
  @NonNull
  public final AnomalyReportDetailsView anomalyReportDetailsView;

  private ActivityAnomalyReportDetailsBinding(@NonNull AnomalyReportDetailsView rootView,
      @NonNull AnomalyReportDetailsView anomalyReportDetailsView) {
    this.rootView = rootView;
    this.anomalyReportDetailsView = anomalyReportDetailsView;
  }

  @Override
  @NonNull
  public AnomalyReportDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnomalyReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnomalyReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anomaly_report_details, parent, false);
    // The inflater never attaches; attaching happens here and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnomalyReportDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is some other View type.
    AnomalyReportDetailsView view = (AnomalyReportDetailsView) rootView;
    return new ActivityAnomalyReportDetailsBinding((AnomalyReportDetailsView) rootView, view);
  }
}
