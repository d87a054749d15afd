/*
 * Supplies a ColorResolver built by the resources module from a Resources instance supplied by its
 * provider. get reads Resources on each call and passes it, together with the held module, to the
 * static helper. The helper calls the module method and rejects a null result. Because no result
 * is stored, every get call asks the module again.
 */
package com.lorroza.android.inventory.di.module;

import android.content.res.Resources;

import com.lorroza.android.resourcesresolver.ColorResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideColorResolver$inventory_releaseFactory implements Factory<ColorResolver> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideColorResolver$inventory_releaseFactory(ResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ColorResolver get() {
    // Resources is fetched at call time, so this factory does not keep a Resources reference
    // beyond its provider.
    return provideColorResolver$inventory_release(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideColorResolver$inventory_releaseFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideColorResolver$inventory_releaseFactory(module, resourcesProvider);
  }

  public static ColorResolver provideColorResolver$inventory_release(ResourcesModule instance,
      Resources resources) {
    // checkNotNullFromProvides turns a null resolver from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideColorResolver$inventory_release(resources));
  }
}
