/*
 * Declares the method Hilt calls to inject a DeviceTypeCardView instance.
 */
package com.lorroza.android.analytics.ui.views.card;

public interface DeviceTypeCardView_GeneratedInjector {
  void injectDeviceTypeCardView(DeviceTypeCardView deviceTypeCardView);
}
