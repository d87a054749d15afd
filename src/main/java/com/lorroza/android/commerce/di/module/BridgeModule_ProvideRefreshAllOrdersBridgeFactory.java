/*
 * Dagger factory that supplies the RefreshOrdersBridge by calling provideRefreshAllOrdersBridge on
 * a BridgeModule instance held at construction.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BridgeModule_ProvideRefreshAllOrdersBridgeFactory implements Factory<RefreshOrdersBridge> {
  // Needed because the provider method is an instance method, not static.
  private final BridgeModule module;

  public BridgeModule_ProvideRefreshAllOrdersBridgeFactory(BridgeModule module) {
    this.module = module;
  }

  @Override
  public RefreshOrdersBridge get() {
    return provideRefreshAllOrdersBridge(module);
  }

  public static BridgeModule_ProvideRefreshAllOrdersBridgeFactory create(BridgeModule module) {
    return new BridgeModule_ProvideRefreshAllOrdersBridgeFactory(module);
  }

  // Fails with NullPointerException if the module method returns null.
  public static RefreshOrdersBridge provideRefreshAllOrdersBridge(BridgeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshAllOrdersBridge());
  }
}
