/*
 * Supplies the release tracking HttpUrl by delegating to
 * ProductTrackingModule.providesReleaseTrackingUrl on the held module. The same checked path
 * serves both get() and the static helper, so callers without a factory object get identical
 * behaviour.
 */
package com.lorroza.android.squarespaceapp.business.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ProductTrackingModule_ProvidesReleaseTrackingUrlFactory implements Factory<HttpUrl> {
  private final ProductTrackingModule module;

  public ProductTrackingModule_ProvidesReleaseTrackingUrlFactory(ProductTrackingModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return providesReleaseTrackingUrl(module);
  }

  public static ProductTrackingModule_ProvidesReleaseTrackingUrlFactory create(
      ProductTrackingModule module) {
    return new ProductTrackingModule_ProvidesReleaseTrackingUrlFactory(module);
  }

  public static HttpUrl providesReleaseTrackingUrl(ProductTrackingModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no null URL is ever handed out.
    return Preconditions.checkNotNullFromProvides(instance.providesReleaseTrackingUrl());
  }
}
