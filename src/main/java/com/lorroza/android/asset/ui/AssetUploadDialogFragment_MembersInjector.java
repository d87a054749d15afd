/*
 * Injects a Router into AssetUploadDialogFragment's router field, the only member this injector
 * sets, taking a fresh value from the provider on each injectMembers() call.
 */
package com.lorroza.android.asset.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.asset.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetUploadDialogFragment_MembersInjector implements MembersInjector<AssetUploadDialogFragment> {
  private final Provider<Router> routerProvider;

  public AssetUploadDialogFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AssetUploadDialogFragment> create(Provider<Router> routerProvider) {
    return new AssetUploadDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(AssetUploadDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.asset.ui.AssetUploadDialogFragment.router")
  public static void injectRouter(AssetUploadDialogFragment instance, Router router) {
    // Direct assignment requires the router field to be accessible from this package. The static
    // form lets a caller supply a Router without a provider.
    instance.router = router;
  }
}
