/*
 * Binds the activity_anomaly_feedback layout, whose root is an AnomalyFeedbackView; unlike the
 * details bindings, this one keeps only the root and has no separate named child field.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView;

public final class ActivityAnomalyFeedbackBinding implements ViewBinding {
  @NonNull
  private final AnomalyFeedbackView rootView;

  private ActivityAnomalyFeedbackBinding(@NonNull AnomalyFeedbackView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnomalyFeedbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnomalyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnomalyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers a manual addView after inflation, so a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_anomaly_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnomalyFeedbackBinding bind(@NonNull View rootView) {
    // rootView is checked by hand because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an AnomalyFeedbackView.
    return new ActivityAnomalyFeedbackBinding((AnomalyFeedbackView) rootView);
  }
}
