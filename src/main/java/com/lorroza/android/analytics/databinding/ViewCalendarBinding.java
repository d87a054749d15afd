/*
 * Binds view_calendar, whose root is a DatePicker and is also the one exposed view, so no child
 * lookup takes place.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

import java.util.Objects;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final DatePicker rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it twice.
   */
  @NonNull
  public final DatePicker calendar;

  private ViewCalendarBinding(@NonNull DatePicker rootView, @NonNull DatePicker calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; the addView below does the attaching and throws if asked to attach with a
    // null parent.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // A null root fails with the message "rootView"; a root that is not a DatePicker fails on the
    // cast that follows.
    Objects.requireNonNull(rootView, "rootView");
    DatePicker datePicker = (DatePicker) rootView;

    return new ViewCalendarBinding((DatePicker) rootView, datePicker);
  }
}
