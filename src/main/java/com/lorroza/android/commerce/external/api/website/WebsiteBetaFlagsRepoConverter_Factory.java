/*
 * Supplies a new WebsiteBetaFlagsRepoConverter on every get call; the converter takes no
 * dependencies, so create hands out one shared factory instead of building a new one.
 */
package com.lorroza.android.commerce.external.api.website;

import dagger.internal.Factory;

public final class WebsiteBetaFlagsRepoConverter_Factory
    implements Factory<WebsiteBetaFlagsRepoConverter> {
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

  /**
   * The nested holder creates that shared factory only on first use, exactly once, through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final WebsiteBetaFlagsRepoConverter_Factory INSTANCE = new WebsiteBetaFlagsRepoConverter_Factory();
  }
}
