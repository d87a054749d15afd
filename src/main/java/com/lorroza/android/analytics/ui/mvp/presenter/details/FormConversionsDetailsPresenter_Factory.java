/*
 * Builds FormConversionsDetailsPresenter objects with the same five constructor dependencies, in
 * the same order, as the button conversions factory, but with a FormConversionsDetailsConverter.
 * get() reads those five Providers into the constructor through newInstance, then sets the
 * TimeFormatter through BaseDataPresenter_MembersInjector. create just stores all six Providers,
 * and every get() call constructs a separate presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsDetailsPresenter_Factory implements Factory<FormConversionsDetailsPresenter> {
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;
  private final Provider<FormConversionsDetailsConverter> converterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<MetricHelper> metricHelperProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * The only dependency that bypasses the constructor; it is set once the presenter exists.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public FormConversionsDetailsPresenter_Factory(Provider<ConversionsRepositoryRelay> dataRelayProvider, Provider<FormConversionsDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<MetricHelper> metricHelperProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public FormConversionsDetailsPresenter get() {
    // Dependencies are fetched on each call, so the providers decide whether a value is shared
    // between presenters.
    FormConversionsDetailsPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), metricHelperProvider.get(), productEventLoggerProvider.get());
    // Must run after newInstance returns, so the presenter's constructor cannot depend on the
    // formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Nothing is fetched here; values are read from the Providers only when get() runs.
   */
  public static FormConversionsDetailsPresenter_Factory create(Provider<ConversionsRepositoryRelay> dataRelayProvider, Provider<FormConversionsDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<MetricHelper> metricHelperProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new FormConversionsDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, metricHelperProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Returns a presenter lacking its TimeFormatter, which callers must inject themselves.
   */
  public static FormConversionsDetailsPresenter newInstance(ConversionsRepositoryRelay dataRelay, FormConversionsDetailsConverter converter, Router router, MetricHelper metricHelper, ProductEventLogger productEventLogger) {
    return new FormConversionsDetailsPresenter(dataRelay, converter, router, metricHelper, productEventLogger);
  }
}
