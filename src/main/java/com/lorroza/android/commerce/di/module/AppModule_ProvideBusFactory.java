/*
 * Dagger factory that hands out the bus from AppModule and rejects a null result.
 */
package com.lorroza.android.commerce.di.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  @Override
  public Bus get() {
    return provideBus();
  }

  // Returns one shared factory; it holds no state, so a single instance serves every caller.
  public static AppModule_ProvideBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Bus provideBus() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBus());
  }

  // The instance is created on first access to this holder class, which the JVM initialises once.
  private static final class InstanceHolder {
    private static final AppModule_ProvideBusFactory INSTANCE = new AppModule_ProvideBusFactory();
  }
}
