/*
 * Creates MenuProvider instances through Dagger's Factory interface. The no-argument constructor
 * runs first, then the Context from the provider is set on the field via
 * MenuProvider_MembersInjector.
 */
package com.lorroza.android.commerce.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuProvider_Factory implements Factory<MenuProvider> {
  private final Provider<Context> contextProvider;

  public MenuProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuProvider get() {
    MenuProvider instance = newInstance();
    // Field injection has to follow construction because the constructor takes no Context, so the
    // field is unset until this line.
    MenuProvider_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static MenuProvider_Factory create(Provider<Context> contextProvider) {
    return new MenuProvider_Factory(contextProvider);
  }

  public static MenuProvider newInstance() {
    return new MenuProvider();
  }
}
