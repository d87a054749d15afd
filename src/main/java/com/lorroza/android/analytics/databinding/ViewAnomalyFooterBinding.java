/*
 * Binds the anomaly footer layout, whose root LinearLayout also fills the anomalyFooter field, and
 * whose only looked-up child is the footer text. The inflate methods create the layout as its own
 * root and add it to a parent only when asked. bind then checks for the text view and throws,
 * naming its id, if it is absent.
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

public final class ViewAnomalyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own name.
   */
  @NonNull
  public final LinearLayout anomalyFooter;

  @NonNull
  public final TextView anomalyFooterText;

  private ViewAnomalyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anomalyFooter, @NonNull TextView anomalyFooterText) {
    this.rootView = rootView;
    this.anomalyFooter = anomalyFooter;
    this.anomalyFooterText = anomalyFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnomalyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent; otherwise the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewAnomalyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_anomaly_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnomalyFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout anomalyFooter = (LinearLayout) rootView;

      id = R.id.anomalyFooterText;
      TextView anomalyFooterText = ViewBindings.findChildViewById(rootView, id);
      if (anomalyFooterText == null) {
        break missingId;
      }

      return new ViewAnomalyFooterBinding((LinearLayout) rootView, anomalyFooter, anomalyFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
