/*
 * Supplies WebResourceResponseFactory objects, which take no dependencies.
 */
package com.lorroza.android.mobileweb.network;

import dagger.internal.Factory;

public final class WebResourceResponseFactory_Factory implements Factory<WebResourceResponseFactory> {
  @Override
  public WebResourceResponseFactory get() {
    return newInstance();
  }

  public static WebResourceResponseFactory_Factory create() {
    // All create() calls share one factory from InstanceHolder, which is set up on first access,
    // while each get() still returns a new WebResourceResponseFactory.
    return InstanceHolder.INSTANCE;
  }

  public static WebResourceResponseFactory newInstance() {
    return new WebResourceResponseFactory();
  }

  private static final class InstanceHolder {
    private static final WebResourceResponseFactory_Factory INSTANCE = new WebResourceResponseFactory_Factory();
  }
}
