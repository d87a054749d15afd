/*
 * Factory that builds GiftCardRedemptionViewModel from six dependencies: preference access, the
 * redemption repository, the converter, the validator, a scheduler provider and an event tracker.
 * get reads each Provider once and passes the values to newInstance in constructor order,
 * returning a new view model every time. Any lifetime rules for the view model live outside this
 * class.
 */
package com.lorroza.android.commerce.business.giftcard;

import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardRedemptionViewModel_Factory implements Factory<GiftCardRedemptionViewModel> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  /**
   * Typed to the GiftCardRedemptionRepository abstraction rather than the Impl class, so whichever
   * binding supplies it decides which implementation the view model receives.
   */
  private final Provider<GiftCardRedemptionRepository> repositoryProvider;

  private final Provider<GiftCardRedemptionConverter> converterProvider;

  private final Provider<GiftCardRedemptionValidator> giftCardValidatorProvider;

  /**
   * This field drops the Provider suffix the other fields use, but it still holds a Provider; the
   * value it yields is a SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public GiftCardRedemptionViewModel_Factory(
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<GiftCardRedemptionRepository> repositoryProvider,
      Provider<GiftCardRedemptionConverter> converterProvider,
      Provider<GiftCardRedemptionValidator> giftCardValidatorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.repositoryProvider = repositoryProvider;
    this.converterProvider = converterProvider;
    this.giftCardValidatorProvider = giftCardValidatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public GiftCardRedemptionViewModel get() {
    // Every get call reads all six Providers, so unscoped bindings give each view model its own
    // new dependency instances.
    return newInstance(preferenceAccessorProvider.get(), repositoryProvider.get(), converterProvider.get(), giftCardValidatorProvider.get(), schedulerProvider.get(), eventTrackerProvider.get());
  }

  public static GiftCardRedemptionViewModel_Factory create(
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<GiftCardRedemptionRepository> repositoryProvider,
      Provider<GiftCardRedemptionConverter> converterProvider,
      Provider<GiftCardRedemptionValidator> giftCardValidatorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventTracker> eventTrackerProvider) {
    return new GiftCardRedemptionViewModel_Factory(preferenceAccessorProvider, repositoryProvider, converterProvider, giftCardValidatorProvider, schedulerProvider, eventTrackerProvider);
  }

  /**
   * Static construction path used by get, and callable directly with ready-made dependencies.
   */
  public static GiftCardRedemptionViewModel newInstance(PreferenceAccessor preferenceAccessor,
      GiftCardRedemptionRepository repository, GiftCardRedemptionConverter converter,
      GiftCardRedemptionValidator giftCardValidator, SchedulerProvider schedulerProvider,
      EventTracker eventTracker) {
    return new GiftCardRedemptionViewModel(preferenceAccessor, repository, converter, giftCardValidator, schedulerProvider, eventTracker);
  }
}
