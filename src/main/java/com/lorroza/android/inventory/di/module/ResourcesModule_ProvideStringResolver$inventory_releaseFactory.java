/*
 * Supplies a StringResolver by passing a Resources instance from its provider to the resources
 * module's provider method. get delegates to a static helper that can also be called directly with
 * a module and Resources. The factory holds no resolver, so caching, if any, belongs to the module
 * or to the graph's scoping.
 */
package com.lorroza.android.inventory.di.module;

import android.content.res.Resources;

import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideStringResolver$inventory_releaseFactory implements Factory<StringResolver> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideStringResolver$inventory_releaseFactory(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringResolver get() {
    // Resources is looked up on each call, so a provider that returns different instances will
    // yield resolvers built on different Resources.
    return provideStringResolver$inventory_release(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideStringResolver$inventory_releaseFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideStringResolver$inventory_releaseFactory(module, resourcesProvider);
  }

  public static StringResolver provideStringResolver$inventory_release(ResourcesModule instance,
      Resources resources) {
    // checkNotNullFromProvides throws if the module hands back null, keeping null out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideStringResolver$inventory_release(resources));
  }
}
