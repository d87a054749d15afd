package com.lorroza.android.analytics.ui.views.details;

public interface DeviceTypeDetailsView_GeneratedInjector {
  /**
   * Declares a single method that injects dependencies into a DeviceTypeDetailsView.
   */
  void injectDeviceTypeDetailsView(DeviceTypeDetailsView deviceTypeDetailsView);
}
