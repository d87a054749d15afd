/*
 * Creates MarketingDialogViewModel objects for injection from two providers, one for a
 * MarketingMessageTracker and one for a MarketMessageRepository. get fetches one value from each
 * and passes them to newInstance, which calls the constructor. create builds the factory from the
 * same two providers.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository;
import com.lorroza.android.squarespaceapp.marketing.MarketingMessageTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingDialogViewModel_Factory implements Factory<MarketingDialogViewModel> {
  private final Provider<MarketingMessageTracker> trackerProvider;

  private final Provider<MarketMessageRepository> marketingMessageRepositoryProvider;

  public MarketingDialogViewModel_Factory(Provider<MarketingMessageTracker> trackerProvider,
      Provider<MarketMessageRepository> marketingMessageRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.marketingMessageRepositoryProvider = marketingMessageRepositoryProvider;
  }

  @Override
  public MarketingDialogViewModel get() {
    // The tracker goes first and the repository second, matching the constructor's parameter
    // order.
    return newInstance(trackerProvider.get(), marketingMessageRepositoryProvider.get());
  }

  public static MarketingDialogViewModel_Factory create(
      Provider<MarketingMessageTracker> trackerProvider,
      Provider<MarketMessageRepository> marketingMessageRepositoryProvider) {
    return new MarketingDialogViewModel_Factory(trackerProvider, marketingMessageRepositoryProvider);
  }

  /**
   * Callable directly when both dependencies are already in hand, which skips the providers.
   */
  public static MarketingDialogViewModel newInstance(MarketingMessageTracker tracker,
      MarketMessageRepository marketingMessageRepository) {
    return new MarketingDialogViewModel(tracker, marketingMessageRepository);
  }
}
