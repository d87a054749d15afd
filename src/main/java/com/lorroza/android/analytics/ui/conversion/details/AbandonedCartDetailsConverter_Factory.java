/*
 * Supplies AbandonedCartDetailsConverter instances through Dagger's Factory interface. A
 * TimeHelper Provider is kept from construction, and get pulls one TimeHelper from it and passes
 * it to newInstance, which calls the converter constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartDetailsConverter_Factory implements Factory<AbandonedCartDetailsConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public AbandonedCartDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public AbandonedCartDetailsConverter get() {
    // Nothing is cached here, so every get call builds a separate converter object.
    return newInstance(timeHelperProvider.get());
  }

  public static AbandonedCartDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider) {
    return new AbandonedCartDetailsConverter_Factory(timeHelperProvider);
  }

  public static AbandonedCartDetailsConverter newInstance(
      TimeHelper timeHelper) {
    return new AbandonedCartDetailsConverter(timeHelper);
  }
}
