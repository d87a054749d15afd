/*
 * Supplies IpDetailsConverter objects through Dagger's Factory interface. It holds a selected-IP
 * store provider and an activity-log conversion utility provider. get() reads one value from each
 * provider, and newInstance passes the two values to the converter's constructor. create wraps the
 * constructor in a static call.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpDetailsConverter_Factory implements Factory<IpDetailsConverter> {
  private final Provider<SelectedIpStore> selectedIpStoreProvider;

  private final Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider;

  public IpDetailsConverter_Factory(Provider<SelectedIpStore> selectedIpStoreProvider,
      Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider) {
    this.selectedIpStoreProvider = selectedIpStoreProvider;
    this.activityLogConversionUtilsProvider = activityLogConversionUtilsProvider;
  }

  /**
   * A fresh converter is built on every call, and both providers are asked again each time.
   */
  @Override
  public IpDetailsConverter get() {
    return newInstance(selectedIpStoreProvider.get(), activityLogConversionUtilsProvider.get());
  }

  public static IpDetailsConverter_Factory create(Provider<SelectedIpStore> selectedIpStoreProvider,
      Provider<ActivityLogConversionUtils> activityLogConversionUtilsProvider) {
    return new IpDetailsConverter_Factory(selectedIpStoreProvider, activityLogConversionUtilsProvider);
  }

  /**
   * The store comes first and the conversion utilities second, matching the converter's
   * constructor.
   */
  public static IpDetailsConverter newInstance(SelectedIpStore selectedIpStore,
      ActivityLogConversionUtils activityLogConversionUtils) {
    return new IpDetailsConverter(selectedIpStore, activityLogConversionUtils);
  }
}
