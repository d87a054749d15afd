/*
 * Declares the one method Dagger uses to inject a DeviceTypeDetailsActivity.
 */
package com.lorroza.android.analytics.ui.activities;

public interface DeviceTypeDetailsActivity_GeneratedInjector {
  public void injectDeviceTypeDetailsActivity(DeviceTypeDetailsActivity deviceTypeDetailsActivity);
}
