/*
 * Supplies a DimensionResolver by handing a Resources instance from its provider to the resources
 * module. The flow matches the other resolver factories: get fetches Resources, the static helper
 * calls the module, and a null result is rejected. The factory keeps only the module and the
 * provider, so each get call may return a fresh resolver unless the module returns a shared one.
 */
package com.lorroza.android.inventory.di.module;

import android.content.res.Resources;

import com.lorroza.android.resourcesresolver.DimensionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideDimensionResolver$inventory_releaseFactory implements Factory<DimensionResolver> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideDimensionResolver$inventory_releaseFactory(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DimensionResolver get() {
    // Each call resolves Resources from the provider rather than reusing one captured at
    // construction.
    return provideDimensionResolver$inventory_release(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideDimensionResolver$inventory_releaseFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideDimensionResolver$inventory_releaseFactory(module, resourcesProvider);
  }

  public static DimensionResolver provideDimensionResolver$inventory_release(ResourcesModule instance,
      Resources resources) {
    // A null return from the module is rejected here with NullPointerException, so injected
    // resolvers are always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDimensionResolver$inventory_release(resources));
  }
}
