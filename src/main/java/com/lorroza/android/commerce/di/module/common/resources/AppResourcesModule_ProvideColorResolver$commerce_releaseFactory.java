/*
 * Supplies a ColorResolver to Dagger by taking a Resources from resourcesProvider and passing it
 * to AppResourcesModule.provideColorResolver$commerce_release. get is the path Dagger uses at
 * runtime. The static provideColorResolver$commerce_release does the same step without a Provider,
 * for callers that already hold a Resources.
 */
package com.lorroza.android.commerce.di.module.common.resources;

import android.content.res.Resources;

import com.lorroza.android.commerce.common.resources.ColorResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppResourcesModule_ProvideColorResolver$commerce_releaseFactory implements Factory<ColorResolver> {
  private final AppResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public AppResourcesModule_ProvideColorResolver$commerce_releaseFactory(AppResourcesModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ColorResolver get() {
    // There is no caching here: each call fetches Resources again and runs the module method
    // again.
    return provideColorResolver$commerce_release(module, resourcesProvider.get());
  }

  public static AppResourcesModule_ProvideColorResolver$commerce_releaseFactory create(
      AppResourcesModule module, Provider<Resources> resourcesProvider) {
    return new AppResourcesModule_ProvideColorResolver$commerce_releaseFactory(module, resourcesProvider);
  }

  public static ColorResolver provideColorResolver$commerce_release(AppResourcesModule instance,
      Resources resources) {
    // A null returned by the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideColorResolver$commerce_release(resources));
  }
}
