/*
 * Fills four fields of a ProductDetailsVariantListFragment: its presenter and its name, price and
 * stock formatters. The injector keeps one Provider per field. injectMembers asks each provider
 * for a value and passes it to the matching static inject method, which writes it straight into
 * the fragment. Each static method can also be called on its own to set just that one field.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsNameFormatter;
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsPriceFormatter;
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsStockFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsVariantListFragment_MembersInjector implements MembersInjector<ProductDetailsVariantListFragment> {
  /**
   * The four providers are only stored here and are not read until injectMembers runs, so creating
   * the injector builds no dependency.
   */
  private final Provider<ProductDetailsVariantListContract.Presenter> presenterProvider;

  private final Provider<VariantDetailsNameFormatter> nameFormatterProvider;

  private final Provider<VariantDetailsPriceFormatter> priceFormatterProvider;

  private final Provider<VariantDetailsStockFormatter> stockFormatterProvider;

  public ProductDetailsVariantListFragment_MembersInjector(
      Provider<ProductDetailsVariantListContract.Presenter> presenterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<VariantDetailsPriceFormatter> priceFormatterProvider,
      Provider<VariantDetailsStockFormatter> stockFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.nameFormatterProvider = nameFormatterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.stockFormatterProvider = stockFormatterProvider;
  }

  /**
   * Has the same effect as the constructor. Callers must pass the providers in the same presenter,
   * name, price, stock order, because all four are plain Provider parameters and a wrong order
   * fails at the first mismatched type.
   */
  public static MembersInjector<ProductDetailsVariantListFragment> create(
      Provider<ProductDetailsVariantListContract.Presenter> presenterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<VariantDetailsPriceFormatter> priceFormatterProvider,
      Provider<VariantDetailsStockFormatter> stockFormatterProvider) {
    return new ProductDetailsVariantListFragment_MembersInjector(presenterProvider, nameFormatterProvider, priceFormatterProvider, stockFormatterProvider);
  }

  /**
   * Calls get on each provider once per call, in field order. A new fragment, or a second call on
   * the same one, receives whatever the providers return at that moment. Values are stored as they
   * come back, with no null check, so a null from a provider leaves that fragment field null.
   */
  @Override
  public void injectMembers(ProductDetailsVariantListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNameFormatter(instance, nameFormatterProvider.get());
    injectPriceFormatter(instance, priceFormatterProvider.get());
    injectStockFormatter(instance, stockFormatterProvider.get());
  }

  /**
   * Assigns the field directly instead of through a setter, so the fragment's field must be
   * visible from this package. The annotation records the fully qualified name of the field this
   * method sets.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment.presenter")
  public static void injectPresenter(ProductDetailsVariantListFragment instance,
      ProductDetailsVariantListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment.nameFormatter")
  public static void injectNameFormatter(ProductDetailsVariantListFragment instance,
      VariantDetailsNameFormatter nameFormatter) {
    instance.nameFormatter = nameFormatter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment.priceFormatter")
  public static void injectPriceFormatter(ProductDetailsVariantListFragment instance,
      VariantDetailsPriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment.stockFormatter")
  public static void injectStockFormatter(ProductDetailsVariantListFragment instance,
      VariantDetailsStockFormatter stockFormatter) {
    instance.stockFormatter = stockFormatter;
  }
}
