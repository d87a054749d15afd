/*
 * Supplies AnomalyReportDetailsConverter instances through Dagger's Factory interface from three
 * providers: string resolver, site helper and date formatter. The constructor or create stores the
 * providers, and get pulls one value from each and passes them to newInstance.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.ui.util.DateFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportDetailsConverter_Factory implements Factory<AnomalyReportDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public AnomalyReportDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<SiteHelper> siteHelperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.siteHelperProvider = siteHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public AnomalyReportDetailsConverter get() {
    // Arguments are fetched in the converter's constructor parameter order, and no instance is
    // cached, so each get yields a new converter.
    return newInstance(stringResolverProvider.get(), siteHelperProvider.get(), dateFormatterProvider.get());
  }

  public static AnomalyReportDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<SiteHelper> siteHelperProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new AnomalyReportDetailsConverter_Factory(stringResolverProvider, siteHelperProvider, dateFormatterProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and want to skip the
   * providers.
   */
  public static AnomalyReportDetailsConverter newInstance(StringResolver stringResolver, SiteHelper siteHelper, DateFormatter dateFormatter) {
    return new AnomalyReportDetailsConverter(stringResolver, siteHelper, dateFormatter);
  }
}
