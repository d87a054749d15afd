/*
 * Dagger Factory that builds TimeHelper from five providers. The constructor and create only hold
 * the providers; get pulls one value from each and passes them through newInstance, which calls
 * the TimeHelper constructor directly.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeHelper_Factory implements Factory<TimeHelper> {
  private final Provider<TimePeriodStore> timePeriodStoreProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public TimeHelper_Factory(
      Provider<TimePeriodStore> timePeriodStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.timePeriodStoreProvider = timePeriodStoreProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.settingsRepositoryRelayProvider = settingsRepositoryRelayProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Each call resolves every provider again and builds a new TimeHelper, whose constructor
   * subscribes to the site and settings relays once more.
   */
  @Override
  public TimeHelper get() {
    return newInstance(
        timePeriodStoreProvider.get(),
        siteSelectionRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        settingsRepositoryRelayProvider.get(),
        stringResolverProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static TimeHelper_Factory create(
      Provider<TimePeriodStore> timePeriodStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new TimeHelper_Factory(
        timePeriodStoreProvider,
        siteSelectionRelayProvider,
        timeSelectionRelayProvider,
        settingsRepositoryRelayProvider,
        stringResolverProvider);
  }

  /**
   * Builds a TimeHelper from values already in hand, in the constructor's argument order; of
   * these, TimeHelper keeps the store and string resolver as fields and only subscribes to the
   * three relays.
   */
  public static TimeHelper newInstance(
      TimePeriodStore timePeriodStore,
      SiteSelectionRelay siteSelectionRelay,
      TimeSelectionRelay timeSelectionRelay,
      SettingsRepositoryRelay settingsRepositoryRelay,
      StringResolver stringResolver) {
    return new TimeHelper(
        timePeriodStore, siteSelectionRelay, timeSelectionRelay, settingsRepositoryRelay, stringResolver);
  }
}
