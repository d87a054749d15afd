/*
 * Supplies a ColorResolver that ResourcesModule builds from Android Resources. get() resolves
 * Resources through its provider, then the static proxy calls the module and throws a
 * NullPointerException at once if the module returns null. create() and the public constructor
 * both build the same factory from a module and a Resources provider.
 */
package com.lorroza.android.commerce.di.module;

import android.content.res.Resources;

import com.lorroza.android.resolver.ColorResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideColorResolver$commerce_releaseFactory
    implements Factory<ColorResolver> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideColorResolver$commerce_releaseFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ColorResolver get() {
    // Resources is looked up and the module method runs on every call, so this class does not
    // reuse a resolver between calls.
    return provideColorResolver$commerce_release(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideColorResolver$commerce_releaseFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideColorResolver$commerce_releaseFactory(
        module, resourcesProvider);
  }

  /** Proxies {@link ResourcesModule#provideColorResolver$commerce_release(Resources)}. */
  public static ColorResolver provideColorResolver$commerce_release(
      ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideColorResolver$commerce_release(resources));
  }
}
