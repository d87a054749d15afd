/*
 * Supplies an Android CookieManager by calling StoreModule.providesCookieManager on each get call,
 * with no other dependencies, and rejects a null return through Dagger's check.
 */
package com.lorroza.android.authstore.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreModule_ProvidesCookieManagerFactory implements Factory<CookieManager> {
  private final StoreModule module;

  public StoreModule_ProvidesCookieManagerFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Because there are no providers to resolve, get's only work is the module call and the null
    // check.
    return providesCookieManager(module);
  }

  public static StoreModule_ProvidesCookieManagerFactory create(StoreModule module) {
    return new StoreModule_ProvidesCookieManagerFactory(module);
  }

  public static CookieManager providesCookieManager(StoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCookieManager());
  }
}
