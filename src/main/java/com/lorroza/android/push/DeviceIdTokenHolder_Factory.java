/*
 * Supplies DeviceIdTokenHolder instances to Dagger. It holds a provider of Logger.Factory,
 * resolves it on each get, and builds a new holder through newInstance.
 */
package com.lorroza.android.push;

import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdTokenHolder_Factory implements Factory<DeviceIdTokenHolder> {
  private final Provider<Logger.Factory> loggerFactoryProvider;

  public DeviceIdTokenHolder_Factory(Provider<Logger.Factory> loggerFactoryProvider) {  
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Each call builds a new holder, so any sharing of holders depends on scoping outside this
   * factory.
   */
  @Override public DeviceIdTokenHolder get() {  
    return newInstance(loggerFactoryProvider.get());
  }

  public static DeviceIdTokenHolder_Factory create(Provider<Logger.Factory> loggerFactoryProvider) {  
    return new DeviceIdTokenHolder_Factory(loggerFactoryProvider);
  }

  public static DeviceIdTokenHolder newInstance(Logger.Factory loggerFactory) {  
    return new DeviceIdTokenHolder(loggerFactory);
  }
}
