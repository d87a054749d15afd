/*
 * Sets the one DiscountProductSearchPresenter field of a DiscountProductSearchFragment,
 * implementing Dagger's MembersInjector. The Provider stored at construction is asked for a value
 * once per injectMembers call. The static setter then writes the fragment's productSearchPresenter
 * field directly, so that field cannot be private, and the setter can also be used on its own
 * without a Provider.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

import com.lorroza.android.commerce.ui.presenter.discount.DiscountProductSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountProductSearchFragment_MembersInjector implements MembersInjector<DiscountProductSearchFragment> {
  private final Provider<DiscountProductSearchPresenter> productSearchPresenterProvider;

  public DiscountProductSearchFragment_MembersInjector(
      Provider<DiscountProductSearchPresenter> productSearchPresenterProvider) {
    this.productSearchPresenterProvider = productSearchPresenterProvider;
  }

  public static MembersInjector<DiscountProductSearchFragment> create(
      Provider<DiscountProductSearchPresenter> productSearchPresenterProvider) {
    return new DiscountProductSearchFragment_MembersInjector(productSearchPresenterProvider);
  }

  @Override
  public void injectMembers(DiscountProductSearchFragment instance) {
    injectProductSearchPresenter(instance, productSearchPresenterProvider.get());
  }

  public static void injectProductSearchPresenter(DiscountProductSearchFragment instance,
      DiscountProductSearchPresenter productSearchPresenter) {
    instance.productSearchPresenter = productSearchPresenter;
  }
}
