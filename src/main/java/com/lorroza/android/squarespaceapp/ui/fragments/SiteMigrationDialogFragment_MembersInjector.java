/*
 * Dagger members injector for SiteMigrationDialogFragment with a Router as its only dependency. On
 * each injectMembers call it reads the provider once and stores the result in the fragment's
 * router field through the static injectRouter. Callers can also invoke that method directly to
 * set the router alone.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteMigrationDialogFragment_MembersInjector implements MembersInjector<SiteMigrationDialogFragment> {
  private final Provider<Router> routerProvider;

  public SiteMigrationDialogFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SiteMigrationDialogFragment> create(
      Provider<Router> routerProvider) {
    return new SiteMigrationDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SiteMigrationDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.SiteMigrationDialogFragment.router")
  public static void injectRouter(SiteMigrationDialogFragment instance, Router router) {
    instance.router = router;
  }
}
