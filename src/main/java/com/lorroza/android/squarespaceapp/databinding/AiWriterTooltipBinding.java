/*
 * Wraps the root of the ai_writer_tooltip layout; inflate builds it, and bind checks the root for
 * null and casts it, with no child lookups.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

/**
 * Binding class for the ai_writer_tooltip layout.
 */
public final class AiWriterTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same ConstraintLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout tooltipLayout;

  private AiWriterTooltipBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tooltipLayout) {
    this.rootView = rootView;
    this.tooltipLayout = tooltipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiWriterTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiWriterTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can make matching layout params; the root is attached
    // below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.ai_writer_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiWriterTooltipBinding bind(@NonNull View rootView) {
    // @NonNull is a lint hint, not a runtime check, so a null root is caught here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout tooltipLayout = (ConstraintLayout) rootView;

    return new AiWriterTooltipBinding((ConstraintLayout) rootView, tooltipLayout);
  }
}
