/*
 * Sets the injected Context field on an existing MenuProvider, either from its own provider via
 * injectMembers or from a caller-supplied value via the static injectContext.
 */
package com.lorroza.android.commerce.internal;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuProvider_MembersInjector implements MembersInjector<MenuProvider> {
  private final Provider<Context> contextProvider;

  public MenuProvider_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MenuProvider> create(Provider<Context> contextProvider) {
      return new MenuProvider_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MenuProvider instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(MenuProvider instance, Context context) {
    // Direct field write works because this class shares MenuProvider's package and the field is
    // protected.
    instance.context = context;
  }
}
