/*
 * Produces CommerceOverviewDetailsPresenter objects. The static create method stores eight
 * Providers. get() reads seven of them into the constructor through newInstance, then reads the
 * eighth, the TimeFormatter, and sets it on the new presenter through
 * BaseDataPresenter_MembersInjector. Compared with the other detail presenters here, this one also
 * receives a GranularityHelper and a ComparisonHelper. Each get() builds a fresh presenter, and
 * sharing of the dependencies themselves is left to their providers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewDetailsPresenter_Factory implements Factory<CommerceOverviewDetailsPresenter> {
  private final Provider<CommerceOverviewRepositoryRelay> dataRelayProvider;
  private final Provider<CommerceOverviewDetailsConverter> converterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<MetricHelper> metricHelperProvider;
  /**
   * Passed to the constructor in fifth position, between the metric helper and the comparison
   * helper.
   */
  private final Provider<GranularityHelper> granularityHelperProvider;
  private final Provider<ComparisonHelper> comparisonHelperProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * The only dependency set after construction instead of through the constructor.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public CommerceOverviewDetailsPresenter_Factory(Provider<CommerceOverviewRepositoryRelay> dataRelayProvider, Provider<CommerceOverviewDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<MetricHelper> metricHelperProvider, Provider<GranularityHelper> granularityHelperProvider, Provider<ComparisonHelper> comparisonHelperProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public CommerceOverviewDetailsPresenter get() {
    // Each Provider is read once per get() call, in the constructor's parameter order, so the
    // providers are also asked for values in that sequence.
    CommerceOverviewDetailsPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), metricHelperProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get(), productEventLoggerProvider.get());
    // Must follow construction, because the formatter is set on the finished object and is
    // unavailable while the constructor runs.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Only stores the Providers; nothing is read from them until get() is called.
   */
  public static CommerceOverviewDetailsPresenter_Factory create(Provider<CommerceOverviewRepositoryRelay> dataRelayProvider, Provider<CommerceOverviewDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<MetricHelper> metricHelperProvider, Provider<GranularityHelper> granularityHelperProvider, Provider<ComparisonHelper> comparisonHelperProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new CommerceOverviewDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, metricHelperProvider, granularityHelperProvider, comparisonHelperProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Builds without the TimeFormatter, so a presenter from here needs member injection before any
   * code that relies on the formatter runs.
   */
  public static CommerceOverviewDetailsPresenter newInstance(CommerceOverviewRepositoryRelay dataRelay, CommerceOverviewDetailsConverter converter, Router router, MetricHelper metricHelper, GranularityHelper granularityHelper, ComparisonHelper comparisonHelper, ProductEventLogger productEventLogger) {
    return new CommerceOverviewDetailsPresenter(dataRelay, converter, router, metricHelper, granularityHelper, comparisonHelper, productEventLogger);
  }
}
