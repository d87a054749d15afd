/*
 * Members injector for StartupActivity that sets its authWrangler and router fields from two
 * providers, authWrangler first. The static inject methods write the fields directly and carry
 * @InjectedFieldSignature, which names the field each one targets.
 */
package com.lorroza.android.analytics.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.authstore.AuthStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<AuthStore> authWranglerProvider;

  private final Provider<Router> routerProvider;

  public StartupActivity_MembersInjector(Provider<AuthStore> authWranglerProvider,
      Provider<Router> routerProvider) {
    this.authWranglerProvider = authWranglerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<StartupActivity> create(Provider<AuthStore> authWranglerProvider,
      Provider<Router> routerProvider) {
    return new StartupActivity_MembersInjector(authWranglerProvider, routerProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // A value is fetched from each provider on every injectMembers call.
    injectAuthWrangler(instance, authWranglerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The field is named authWrangler but is typed AuthStore, imported from
   * com.lorroza.android.authstore.
   */
  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.StartupActivity.authWrangler")
  public static void injectAuthWrangler(StartupActivity instance, AuthStore authWrangler) {
    instance.authWrangler = authWrangler;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.StartupActivity.router")
  public static void injectRouter(StartupActivity instance, Router router) {
    instance.router = router;
  }
}
