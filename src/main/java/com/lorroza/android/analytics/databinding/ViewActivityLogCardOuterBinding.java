/*
 * Wraps the outer activity-log layout, whose root view is an ActivityLogCardView, so the binding
 * keeps only that root and performs no child lookups.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView;

public final class ViewActivityLogCardOuterBinding implements ViewBinding {
  @NonNull
  private final ActivityLogCardView rootView;

  private ViewActivityLogCardOuterBinding(@NonNull ActivityLogCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActivityLogCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityLogCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards when attachToParent is true, which needs a
   * non-null parent; otherwise the parent only informs layout parameters.
   */
  @NonNull
  public static ViewActivityLogCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_activity_log_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The explicit null check reports rootView by name, and a root of another type fails the cast
   * with ClassCastException.
   */
  @NonNull
  public static ViewActivityLogCardOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewActivityLogCardOuterBinding((ActivityLogCardView) rootView);
  }
}
