/*
 * Factory that builds GiftCardSucceededViewModel from the redemption repository, a money formatter
 * and a scheduler provider. It reads each Provider once per get call and returns a new view model
 * every time.
 */
package com.lorroza.android.commerce.business.giftcard;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardSucceededViewModel_Factory implements Factory<GiftCardSucceededViewModel> {
  /**
   * This is the same GiftCardRedemptionRepository abstraction that the redemption view model's
   * factory takes. Whether both view models see one repository instance depends on how that
   * binding is scoped.
   */
  private final Provider<GiftCardRedemptionRepository> repositoryProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GiftCardSucceededViewModel_Factory(
      Provider<GiftCardRedemptionRepository> repositoryProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GiftCardSucceededViewModel get() {
    // The arguments follow the view model's constructor order: repository, money formatter,
    // scheduler provider.
    return newInstance(repositoryProvider.get(), moneyFormatterProvider.get(), schedulerProvider.get());
  }

  public static GiftCardSucceededViewModel_Factory create(
      Provider<GiftCardRedemptionRepository> repositoryProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GiftCardSucceededViewModel_Factory(repositoryProvider, moneyFormatterProvider, schedulerProvider);
  }

  /**
   * Static path for building the view model directly, without Providers.
   */
  public static GiftCardSucceededViewModel newInstance(
      GiftCardRedemptionRepository repository, MoneyNewFormatter moneyFormatter,
      SchedulerProvider schedulerProvider) {
    return new GiftCardSucceededViewModel(repository, moneyFormatter, schedulerProvider);
  }
}
