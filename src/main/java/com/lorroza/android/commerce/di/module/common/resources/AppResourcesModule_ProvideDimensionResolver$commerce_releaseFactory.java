/*
 * Supplies a DimensionResolver to Dagger by taking a Resources from resourcesProvider and passing
 * it to AppResourcesModule.provideDimensionResolver$commerce_release. The instance get and the
 * static provideDimensionResolver$commerce_release run the same step. The static form takes a
 * Resources that has already been resolved, instead of a Provider.
 */
package com.lorroza.android.commerce.di.module.common.resources;

import android.content.res.Resources;

import com.lorroza.android.commerce.common.resources.DimensionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppResourcesModule_ProvideDimensionResolver$commerce_releaseFactory implements Factory<DimensionResolver> {
  private final AppResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public AppResourcesModule_ProvideDimensionResolver$commerce_releaseFactory(
      AppResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DimensionResolver get() {
    // The Resources is looked up lazily on each get, not when the factory is built, so every call
    // reaches the module again.
    return provideDimensionResolver$commerce_release(module, resourcesProvider.get());
  }

  public static AppResourcesModule_ProvideDimensionResolver$commerce_releaseFactory create(
      AppResourcesModule module, Provider<Resources> resourcesProvider) {
    return new AppResourcesModule_ProvideDimensionResolver$commerce_releaseFactory(module, resourcesProvider);
  }

  public static DimensionResolver provideDimensionResolver$commerce_release(AppResourcesModule instance,
      Resources resources) {
    // The module result must not be null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDimensionResolver$commerce_release(resources));
  }
}
