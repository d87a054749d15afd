/*
 * Supplies WebsiteBetaFlagsRepoConverter, which needs no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while get builds a new converter on every call.
 */
package com.lorroza.android.inventory.external.website;

import dagger.internal.Factory;

public final class WebsiteBetaFlagsRepoConverter_Factory implements Factory<WebsiteBetaFlagsRepoConverter> {
  @Override
  public WebsiteBetaFlagsRepoConverter get() {
    return newInstance();
  }

  public static WebsiteBetaFlagsRepoConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebsiteBetaFlagsRepoConverter newInstance() {
    return new WebsiteBetaFlagsRepoConverter();
  }

  private static final class InstanceHolder {
    private static final WebsiteBetaFlagsRepoConverter_Factory INSTANCE = new WebsiteBetaFlagsRepoConverter_Factory();
  }
}
