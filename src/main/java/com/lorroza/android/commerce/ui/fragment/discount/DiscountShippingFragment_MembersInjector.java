/*
 * Sets two fields of a DiscountShippingFragment, its DiscountShippingPresenter and its
 * StringResolver, implementing Dagger's MembersInjector. The constructor or create stores the
 * Providers, and they stay unresolved until injectMembers. injectMembers calls get() on each
 * Provider once, presenter first, and passes the values to static setters that assign the fields
 * directly.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.ui.presenter.discount.DiscountShippingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountShippingFragment_MembersInjector implements MembersInjector<DiscountShippingFragment> {
  private final Provider<DiscountShippingPresenter> discountShippingPresenterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Neither Provider is null-checked, so a null one fails only when injectMembers calls get() on
   * it.
   */
  public DiscountShippingFragment_MembersInjector(
      Provider<DiscountShippingPresenter> discountShippingPresenterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.discountShippingPresenterProvider = discountShippingPresenterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static MembersInjector<DiscountShippingFragment> create(
      Provider<DiscountShippingPresenter> discountShippingPresenterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DiscountShippingFragment_MembersInjector(discountShippingPresenterProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(DiscountShippingFragment instance) {
    injectDiscountShippingPresenter(instance, discountShippingPresenterProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  /**
   * The annotation names the field this setter writes, and either setter can be called alone to
   * set one field without a Provider.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountShippingFragment.discountShippingPresenter")
  public static void injectDiscountShippingPresenter(DiscountShippingFragment instance,
      DiscountShippingPresenter discountShippingPresenter) {
    instance.discountShippingPresenter = discountShippingPresenter;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.discount.DiscountShippingFragment.stringResolver")
  public static void injectStringResolver(DiscountShippingFragment instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
