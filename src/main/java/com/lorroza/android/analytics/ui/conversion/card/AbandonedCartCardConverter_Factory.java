/*
 * Supplies AbandonedCartCardConverter instances to Dagger. Each get() asks the held provider for a
 * TimeHelper and passes it to a new converter, so this factory caches nothing and every call
 * yields a fresh object.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartCardConverter_Factory implements Factory<AbandonedCartCardConverter> {
  /**
   * Read only inside get(), so the TimeHelper is resolved at call time and not when the factory is
   * built.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  public AbandonedCartCardConverter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public AbandonedCartCardConverter get() {
    return newInstance(timeHelperProvider.get());
  }

  public static AbandonedCartCardConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider) {
    return new AbandonedCartCardConverter_Factory(timeHelperProvider);
  }

  /**
   * Builds a converter directly from a TimeHelper the caller already has, with no provider
   * involved.
   */
  public static AbandonedCartCardConverter newInstance(TimeHelper timeHelper) {
    return new AbandonedCartCardConverter(timeHelper);
  }
}
