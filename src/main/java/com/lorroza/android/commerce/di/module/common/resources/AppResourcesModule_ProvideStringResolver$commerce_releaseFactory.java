/*
 * Supplies a StringResolver to Dagger by taking a Resources from resourcesProvider and passing it
 * to AppResourcesModule.provideStringResolver$commerce_release. get covers the Provider-based
 * path. The static provideStringResolver$commerce_release covers callers that hold a Resources
 * directly, and both end in the same null check.
 */
package com.lorroza.android.commerce.di.module.common.resources;

import android.content.res.Resources;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppResourcesModule_ProvideStringResolver$commerce_releaseFactory implements Factory<StringResolver> {
  private final AppResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public AppResourcesModule_ProvideStringResolver$commerce_releaseFactory(
      AppResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringResolver get() {
    // Nothing is cached: the provider and the module are both called again on each get.
    return provideStringResolver$commerce_release(module, resourcesProvider.get());
  }

  public static AppResourcesModule_ProvideStringResolver$commerce_releaseFactory create(
      AppResourcesModule module, Provider<Resources> resourcesProvider) {
    return new AppResourcesModule_ProvideStringResolver$commerce_releaseFactory(module, resourcesProvider);
  }

  public static StringResolver provideStringResolver$commerce_release(AppResourcesModule instance,
      Resources resources) {
    // A NullPointerException is thrown if the module returns null for the resolver.
    return Preconditions.checkNotNullFromProvides(instance.provideStringResolver$commerce_release(resources));
  }
}
