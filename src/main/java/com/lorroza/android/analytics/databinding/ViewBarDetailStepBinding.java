/*
 * Binds the view_bar_detail_step layout, whose root is itself the one BarStepView exposed, so no
 * child lookup is done.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.BarStepView;

import java.util.Objects;

public final class ViewBarDetailStepBinding implements ViewBinding {
  @NonNull
  private final BarStepView rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it under both fields.
   */
  @NonNull
  public final BarStepView barStep;

  private ViewBarDetailStepBinding(@NonNull BarStepView rootView, @NonNull BarStepView barStep) {
    this.rootView = rootView;
    this.barStep = barStep;
  }

  @Override
  @NonNull
  public BarStepView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarDetailStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the addView below alone controls attachment.
    View root = inflater.inflate(R.layout.view_bar_detail_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarDetailStepBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root of any type other than
    // BarStepView fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    BarStepView barStep = (BarStepView) rootView;

    return new ViewBarDetailStepBinding((BarStepView) rootView, barStep);
  }
}
