/*
 * Supplies ProductShareable.Creator objects to Dagger from four providers: a string resolver, an
 * image cacher, a clipboard and a router. get() resolves all four when called and passes them
 * through newInstance to the Creator constructor in that fixed order. create() only wraps the
 * providers, so no dependency is resolved until get() runs.
 */
package com.lorroza.android.inventory.legacy.product.share;

import com.lorroza.android.inventory.legacy.common.util.Clipboard;
import com.lorroza.android.inventory.legacy.common.util.navigation.Router;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductShareable_Creator_Factory implements Factory<ProductShareable.Creator> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductShareImageCacher> imageCacherProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<Router> routerProvider;

  public ProductShareable_Creator_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<ProductShareImageCacher> imageCacherProvider,
      Provider<Clipboard> clipboardProvider, Provider<Router> routerProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.imageCacherProvider = imageCacherProvider;
    this.clipboardProvider = clipboardProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProductShareable.Creator get() {
    // Each call asks every provider again, so whether this Creator shares a cacher, clipboard or
    // router with other objects depends on how those providers are scoped.
    return newInstance(stringResolverProvider.get(), imageCacherProvider.get(), clipboardProvider.get(), routerProvider.get());
  }

  public static ProductShareable_Creator_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductShareImageCacher> imageCacherProvider,
      Provider<Clipboard> clipboardProvider, Provider<Router> routerProvider) {
    return new ProductShareable_Creator_Factory(stringResolverProvider, imageCacherProvider, clipboardProvider, routerProvider);
  }

  public static ProductShareable.Creator newInstance(StringResolver stringResolver,
      ProductShareImageCacher imageCacher, Clipboard clipboard, Router router) {
    // Being static, this lets callers that already hold the four dependencies build a Creator
    // without any providers.
    return new ProductShareable.Creator(stringResolver, imageCacher, clipboard, router);
  }
}
