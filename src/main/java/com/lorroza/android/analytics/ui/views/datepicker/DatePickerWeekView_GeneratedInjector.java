/*
 * Declares a single method that injects dependencies into a DatePickerWeekView.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

public interface DatePickerWeekView_GeneratedInjector {
  void injectDatePickerWeekView(DatePickerWeekView datePickerWeekView);
}
