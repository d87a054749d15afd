/*
 * Dagger factory that supplies the ApplicationPermissionErrorBridge by calling the provider method
 * on a BridgeModule instance held at construction.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BridgeModule_ProvideApplicationPermissionErrorBridgeFactory implements Factory<ApplicationPermissionErrorBridge> {
  // Held because the provider method is a protected instance method, reachable here since both
  // classes share a package.
  private final BridgeModule module;

  public BridgeModule_ProvideApplicationPermissionErrorBridgeFactory(BridgeModule module) {
    this.module = module;
  }

  @Override
  public ApplicationPermissionErrorBridge get() {
    return provideApplicationPermissionErrorBridge(module);
  }

  public static BridgeModule_ProvideApplicationPermissionErrorBridgeFactory create(
      BridgeModule module) {
    return new BridgeModule_ProvideApplicationPermissionErrorBridgeFactory(module);
  }

  // Throws NullPointerException if the module returns null, instead of injecting null.
  public static ApplicationPermissionErrorBridge provideApplicationPermissionErrorBridge(
      BridgeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationPermissionErrorBridge());
  }
}
