/*
 * Builds Router objects for Dagger from two providers: an Activity that acts as the host, and a
 * ZendeskFactory. Both providers are stored at construction and resolved together on each get().
 * newInstance takes both values directly for callers that skip the providers.
 */
package com.lorroza.android.commerce.common.util.navigation;

import android.app.Activity;

import com.lorroza.android.commerce.business.ZendeskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory implements Factory<Router> {
  private final Provider<Activity> hostProvider;

  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  public Router_Factory(Provider<Activity> hostProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider) {
    this.hostProvider = hostProvider;
    this.zendeskFactoryProvider = zendeskFactoryProvider;
  }

  @Override
  public Router get() {
    // The host is resolved before the Zendesk factory, and both are passed to the Router
    // constructor in that order.
    return newInstance(hostProvider.get(), zendeskFactoryProvider.get());
  }

  public static Router_Factory create(Provider<Activity> hostProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider) {
    return new Router_Factory(hostProvider, zendeskFactoryProvider);
  }

  public static Router newInstance(Activity host, ZendeskFactory zendeskFactory) {
    return new Router(host, zendeskFactory);
  }
}
