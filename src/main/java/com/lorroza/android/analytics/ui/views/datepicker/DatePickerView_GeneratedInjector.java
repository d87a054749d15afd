/*
 * Declares a single method that injects dependencies into a DatePickerView.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

public interface DatePickerView_GeneratedInjector {
  void injectDatePickerView(DatePickerView datePickerView);
}
