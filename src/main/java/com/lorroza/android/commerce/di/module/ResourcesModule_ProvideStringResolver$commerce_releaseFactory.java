/*
 * Supplies a StringResolver. get() obtains Resources from the injected provider and hands it, with
 * the ResourcesModule, to the static proxy, which checks the module's result so that null is never
 * returned.
 */
package com.lorroza.android.commerce.di.module;

import android.content.res.Resources;

import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideStringResolver$commerce_releaseFactory
    implements Factory<StringResolver> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  /**
   * Both dependencies are stored as given. The provider is not queried until get() runs, so
   * Resources need not be available when the factory is built.
   */
  public ResourcesModule_ProvideStringResolver$commerce_releaseFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringResolver get() {
    return provideStringResolver$commerce_release(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideStringResolver$commerce_releaseFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideStringResolver$commerce_releaseFactory(
        module, resourcesProvider);
  }

  /** Proxies {@link ResourcesModule#provideStringResolver$commerce_release(Resources)}. */
  public static StringResolver provideStringResolver$commerce_release(
      ResourcesModule instance, Resources resources) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStringResolver$commerce_release(resources));
  }
}
