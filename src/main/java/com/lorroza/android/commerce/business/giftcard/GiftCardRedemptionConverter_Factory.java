/*
 * Factory that assembles a GiftCardRedemptionConverter from four collaborators: string and color
 * resolvers, a money formatter and a redemption validator. Each comes from its own Provider and is
 * read once per get call. The factory holds no built converter, so any sharing of instances
 * depends on how those Providers are scoped.
 */
package com.lorroza.android.commerce.business.giftcard;

import com.lorroza.android.commerce.common.resources.ColorResolver;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardRedemptionConverter_Factory implements Factory<GiftCardRedemptionConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  /**
   * If this Provider is backed by GiftCardRedemptionValidator_Factory, every get call here
   * receives a newly constructed validator.
   */
  private final Provider<GiftCardRedemptionValidator> giftCardValidatorProvider;

  public GiftCardRedemptionConverter_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<GiftCardRedemptionValidator> giftCardValidatorProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.giftCardValidatorProvider = giftCardValidatorProvider;
  }

  @Override
  public GiftCardRedemptionConverter get() {
    // The Providers are read in the order the converter's constructor declares its parameters. A
    // change to that signature must be made here, in create and in newInstance together.
    return newInstance(stringResolverProvider.get(), colorResolverProvider.get(), moneyFormatterProvider.get(), giftCardValidatorProvider.get());
  }

  public static GiftCardRedemptionConverter_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<GiftCardRedemptionValidator> giftCardValidatorProvider) {
    return new GiftCardRedemptionConverter_Factory(stringResolverProvider, colorResolverProvider, moneyFormatterProvider, giftCardValidatorProvider);
  }

  /**
   * Skips the Providers, so callers such as tests can pass ready-made dependencies straight to the
   * constructor.
   */
  public static GiftCardRedemptionConverter newInstance(StringResolver stringResolver,
      ColorResolver colorResolver, MoneyNewFormatter moneyFormatter,
      GiftCardRedemptionValidator giftCardValidator) {
    return new GiftCardRedemptionConverter(stringResolver, colorResolver, moneyFormatter, giftCardValidator);
  }
}
