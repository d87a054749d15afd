/*
 * Creates CheckBoxItemAdapter instances for Dagger by resolving a Logger.Factory from its provider
 * and passing it to the adapter's constructor through newInstance.
 */
package com.lorroza.android.inventory.ui.adapters;

import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckBoxItemAdapter_Factory implements Factory<CheckBoxItemAdapter> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  public CheckBoxItemAdapter_Factory(Provider<Logger.Factory> loggerFactoryProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public CheckBoxItemAdapter get() {
    // Each get yields a new adapter and re-resolves the Logger.Factory provider every time.
    return newInstance(loggerFactoryProvider.get());
  }

  public static CheckBoxItemAdapter_Factory create(Provider<Logger.Factory> loggerFactoryProvider) {
    return new CheckBoxItemAdapter_Factory(loggerFactoryProvider);
  }

  public static CheckBoxItemAdapter newInstance(Logger.Factory loggerFactory) {
    return new CheckBoxItemAdapter(loggerFactory);
  }
}
