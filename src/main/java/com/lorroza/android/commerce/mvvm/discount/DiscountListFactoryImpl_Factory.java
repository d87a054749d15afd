/*
 * Builds DiscountListFactoryImpl for Dagger from two providers, one for the comparator and one for
 * the string resolver. create wraps the providers, and get resolves both each time it is called
 * before handing them to newInstance.
 */
package com.lorroza.android.commerce.mvvm.discount;

import com.lorroza.android.commerce.common.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountListFactoryImpl_Factory implements Factory<DiscountListFactoryImpl> {
  private final Provider<DiscountComparator> discountComparatorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public DiscountListFactoryImpl_Factory(Provider<DiscountComparator> discountComparatorProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.discountComparatorProvider = discountComparatorProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DiscountListFactoryImpl get() {
    // Providers are resolved per call, so whether the comparator and resolver are shared or new
    // depends on how those bindings are scoped. The argument order must match newInstance.
    return newInstance(discountComparatorProvider.get(), stringResolverProvider.get());
  }

  public static DiscountListFactoryImpl_Factory create(
      Provider<DiscountComparator> discountComparatorProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DiscountListFactoryImpl_Factory(discountComparatorProvider, stringResolverProvider);
  }

  public static DiscountListFactoryImpl newInstance(DiscountComparator discountComparator,
      StringResolver stringResolver) {
    return new DiscountListFactoryImpl(discountComparator, stringResolver);
  }
}
