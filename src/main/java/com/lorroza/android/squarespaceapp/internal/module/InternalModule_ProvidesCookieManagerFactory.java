/*
 * Supplies the CookieManager returned by InternalModule.providesCookieManager. That method takes
 * no arguments, so the module instance is the factory's only state, and each get() calls the
 * method again.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalModule_ProvidesCookieManagerFactory implements Factory<CookieManager> {
  private final InternalModule module;

  public InternalModule_ProvidesCookieManagerFactory(InternalModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return providesCookieManager(module);
  }

  public static InternalModule_ProvidesCookieManagerFactory create(InternalModule module) {
    return new InternalModule_ProvidesCookieManagerFactory(module);
  }

  public static CookieManager providesCookieManager(InternalModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieManager());
  }
}
