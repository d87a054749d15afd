/*
 * Fills a DiscountsFragment's presenter and router fields from two providers. injectMembers asks
 * each provider for one value per call, presenter first and router second, and passes them to the
 * static setters. Those setters can also be called on their own to set a single field.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.ui.presenter.discount.DiscountsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountsFragment_MembersInjector implements MembersInjector<DiscountsFragment> {
  private final Provider<DiscountsPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  public DiscountsFragment_MembersInjector(Provider<DiscountsPresenter> presenterProvider,
      Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DiscountsFragment> create(
      Provider<DiscountsPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new DiscountsFragment_MembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(DiscountsFragment instance) {
    // Each injection calls get() again, so whether the fragment receives a new or shared object is
    // decided by the provider, not by this class.
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountsFragment.presenter")
  public static void injectPresenter(DiscountsFragment instance, DiscountsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountsFragment.router")
  public static void injectRouter(DiscountsFragment instance, Router router) {
    instance.router = router;
  }
}
