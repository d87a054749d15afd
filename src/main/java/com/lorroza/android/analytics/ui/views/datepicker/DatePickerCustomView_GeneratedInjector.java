/*
 * Declares a single method that injects dependencies into a DatePickerCustomView.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

public interface DatePickerCustomView_GeneratedInjector {
  void injectDatePickerCustomView(DatePickerCustomView datePickerCustomView);
}
