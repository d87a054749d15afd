/*
 * Declares the method that fills a PickerActivity's injected members.
 */
package com.lorroza.android.media.picker;

public interface PickerActivity_GeneratedInjector {
  void injectPickerActivity(PickerActivity pickerActivity);
}
