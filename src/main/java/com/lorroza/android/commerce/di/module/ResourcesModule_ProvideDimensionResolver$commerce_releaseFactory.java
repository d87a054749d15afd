/*
 * Supplies a DimensionResolver by passing Resources, fetched from its provider on each get(), to
 * ResourcesModule through the static proxy. The proxy wraps the module result in
 * checkNotNullFromProvides, so a null resolver surfaces as a NullPointerException here rather than
 * where it is used.
 */
package com.lorroza.android.commerce.di.module;

import android.content.res.Resources;

import com.lorroza.android.resolver.DimensionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideDimensionResolver$commerce_releaseFactory
    implements Factory<DimensionResolver> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideDimensionResolver$commerce_releaseFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DimensionResolver get() {
    return provideDimensionResolver$commerce_release(module, resourcesProvider.get());
  }

  /**
   * Takes the same module and Resources provider as the constructor, and the factory it returns is
   * the same.
   */
  public static ResourcesModule_ProvideDimensionResolver$commerce_releaseFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideDimensionResolver$commerce_releaseFactory(
        module, resourcesProvider);
  }

  /** Proxies {@link ResourcesModule#provideDimensionResolver$commerce_release(Resources)}. */
  public static DimensionResolver provideDimensionResolver$commerce_release(
      ResourcesModule instance, Resources resources) {
    // Because it is static, code that holds a module and Resources can get the resolver without a
    // factory instance.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDimensionResolver$commerce_release(resources));
  }
}
