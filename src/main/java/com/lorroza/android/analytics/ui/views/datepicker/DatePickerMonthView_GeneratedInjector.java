/*
 * Declares a single method that injects dependencies into a DatePickerMonthView.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

public interface DatePickerMonthView_GeneratedInjector {
  void injectDatePickerMonthView(DatePickerMonthView datePickerMonthView);
}
