/*
 * Supplies TrafficSourcesDetailsConverter objects through Dagger's Factory interface. The
 * constructor stores four providers: metric helper, settings repository, string resolver and
 * overview order helper. Each get() call reads all four and passes them to newInstance, which
 * calls the converter's constructor in that same order. create is a static form of the
 * constructor.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesDetailsConverter_Factory implements Factory<TrafficSourcesDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  /**
   * The providers are only stored here. None is called until get() runs, so building the factory
   * does not create any dependency.
   */
  public TrafficSourcesDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.overviewOrderHelperProvider = overviewOrderHelperProvider;
  }

  /**
   * Each call resolves the four providers again and builds a new converter. No converter instance
   * is held between calls.
   */
  @Override
  public TrafficSourcesDetailsConverter get() {
    return newInstance(metricHelperProvider.get(), settingsRepositoryProvider.get(), stringResolverProvider.get(), overviewOrderHelperProvider.get());
  }

  public static TrafficSourcesDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider) {
    return new TrafficSourcesDetailsConverter_Factory(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider, overviewOrderHelperProvider);
  }

  /**
   * The argument order is metric helper, settings repository, string resolver, overview order
   * helper, matching TrafficSourcesDetailsConverter's constructor.
   */
  public static TrafficSourcesDetailsConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository, StringResolver stringResolver,
      OverviewOrderHelper overviewOrderHelper) {
    return new TrafficSourcesDetailsConverter(metricHelper, settingsRepository, stringResolver, overviewOrderHelper);
  }
}
