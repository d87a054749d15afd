/*
 * Supplies the NetworkClient used for web view traffic by combining an AuthorizedCallFactory and a
 * WebResourceResponseFactory in ExternalModule.providesWebViewNetworkClient. create stores the
 * module and both providers. Each get() resolves them in turn and delegates through the static
 * helper, which null-checks the module's result.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.mobileweb.network.AuthorizedCallFactory;
import com.lorroza.android.mobileweb.network.NetworkClient;
import com.lorroza.android.mobileweb.network.WebResourceResponseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesWebViewNetworkClientFactory implements Factory<NetworkClient> {
  private final ExternalModule module;

  private final Provider<AuthorizedCallFactory> authorizedCallFactoryProvider;

  private final Provider<WebResourceResponseFactory> responseFactoryProvider;

  public ExternalModule_ProvidesWebViewNetworkClientFactory(ExternalModule module,
      Provider<AuthorizedCallFactory> authorizedCallFactoryProvider,
      Provider<WebResourceResponseFactory> responseFactoryProvider) {
    this.module = module;
    this.authorizedCallFactoryProvider = authorizedCallFactoryProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public NetworkClient get() {
    // The AuthorizedCallFactory is resolved before the WebResourceResponseFactory, and both are
    // resolved before the module runs; the arguments must match the module method's parameter
    // order.
    return providesWebViewNetworkClient(module, authorizedCallFactoryProvider.get(), responseFactoryProvider.get());
  }

  public static ExternalModule_ProvidesWebViewNetworkClientFactory create(
      ExternalModule module, Provider<AuthorizedCallFactory> authorizedCallFactoryProvider,
      Provider<WebResourceResponseFactory> responseFactoryProvider) {
    // Plain construction; nothing is resolved until get() is called.
    return new ExternalModule_ProvidesWebViewNetworkClientFactory(module, authorizedCallFactoryProvider, responseFactoryProvider);
  }

  public static NetworkClient providesWebViewNetworkClient(ExternalModule instance,
      AuthorizedCallFactory authorizedCallFactory, WebResourceResponseFactory responseFactory) {
    // A null NetworkClient from the module causes a NullPointerException here, so callers never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewNetworkClient(authorizedCallFactory, responseFactory));
  }
}
