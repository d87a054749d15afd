/*
 * Binds a layout whose root is itself a RecyclerView, exposing it both as the root and as
 * datePickerRecyclerView. inflate inflates R.layout.view_date_picker_tab_item without attaching
 * it, adds it to parent when attachToParent is true, and passes the root to bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class ViewDatePickerTabItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final RecyclerView datePickerRecyclerView;

  private ViewDatePickerTabItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView datePickerRecyclerView) {
    this.rootView = rootView;
    this.datePickerRecyclerView = datePickerRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatePickerTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_date_picker_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerTabItemBinding bind(@NonNull View rootView) {
    // Explicit check because casting null succeeds and would store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; there is no child lookup.
    RecyclerView datePickerRecyclerView = (RecyclerView) rootView;
    return new ViewDatePickerTabItemBinding(datePickerRecyclerView, datePickerRecyclerView);
  }
}
