/*
 * Binds one anomaly table row from view_anomaly_table_item: a LinearLayout root holding a chevron
 * image plus title, change and visits text views. inflate creates a detached row, adds it to a
 * parent only on request, and hands it to bind, which looks up the four IDs in order and throws on
 * the first one absent.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

public final class ViewAnomalyTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anomalyChevron;

  @NonNull
  public final TextView anomalyTitle;

  @NonNull
  public final TextView changeValue;

  @NonNull
  public final TextView visitsValue;

  private ViewAnomalyTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView anomalyChevron, @NonNull TextView anomalyTitle,
      @NonNull TextView changeValue, @NonNull TextView visitsValue) {
    this.rootView = rootView;
    this.anomalyChevron = anomalyChevron;
    this.anomalyTitle = anomalyTitle;
    this.changeValue = changeValue;
    this.visitsValue = visitsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnomalyTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnomalyTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; passing attach false keeps the
    // inflater from adding the row, so the addView below is the sole place it gets attached.
    View root = inflater.inflate(R.layout.view_anomaly_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnomalyTableItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being looked for,
    // which is what the error message reports; e.g. a row lacking changeValue fails after the
    // chevron and title checks succeed.
    missingId: {
      id = R.id.anomalyChevron;
      ImageView anomalyChevron = ViewBindings.findChildViewById(rootView, id);
      if (anomalyChevron == null) {
        break missingId;
      }

      id = R.id.anomalyTitle;
      TextView anomalyTitle = ViewBindings.findChildViewById(rootView, id);
      if (anomalyTitle == null) {
        break missingId;
      }

      id = R.id.changeValue;
      TextView changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
        break missingId;
      }

      id = R.id.visitsValue;
      TextView visitsValue = ViewBindings.findChildViewById(rootView, id);
      if (visitsValue == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a LinearLayout; another type throws
      // ClassCastException here, after all four children were found.
      return new ViewAnomalyTableItemBinding((LinearLayout) rootView, anomalyChevron, anomalyTitle,
          changeValue, visitsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
