/*
 * Declares a single method that injects dependencies into a DatePickerDayView.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

public interface DatePickerDayView_GeneratedInjector {
  void injectDatePickerDayView(DatePickerDayView datePickerDayView);
}
