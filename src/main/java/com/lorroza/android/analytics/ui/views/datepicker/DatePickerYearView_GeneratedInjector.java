/*
 * Declares a single method that injects dependencies into a DatePickerYearView.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

public interface DatePickerYearView_GeneratedInjector {
  void injectDatePickerYearView(DatePickerYearView datePickerYearView);
}
