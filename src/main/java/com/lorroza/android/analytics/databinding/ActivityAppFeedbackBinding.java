/*
 * Binds the activity_app_feedback layout, whose root is an AppFeedbackView; the binding holds only
 * that root, with no child field.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.AppFeedbackView;

public final class ActivityAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final AppFeedbackView rootView;

  private ActivityAppFeedbackBinding(@NonNull AppFeedbackView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppFeedbackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root's XML attributes are not generated and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; a true attachToParent adds it afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppFeedbackView fails this cast.
    return new ActivityAppFeedbackBinding((AppFeedbackView) rootView);
  }
}
