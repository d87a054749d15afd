/*
 * Builds ButtonConversionsDetailsPresenter instances in two phases. get() pulls five dependencies
 * from their Providers and passes them to the constructor through newInstance, then sets the
 * TimeFormatter on the finished object through BaseDataPresenter_MembersInjector. The static
 * create method wraps six Providers into a factory, and newInstance offers construction without
 * member injection. Each get() call builds a new presenter, while the providers decide whether the
 * dependencies inside it are shared.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsDetailsPresenter_Factory implements Factory<ButtonConversionsDetailsPresenter> {
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;
  private final Provider<ButtonConversionsDetailsConverter> converterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<MetricHelper> metricHelperProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * Not passed to the constructor; it is used only after construction, in get().
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ButtonConversionsDetailsPresenter_Factory(Provider<ConversionsRepositoryRelay> dataRelayProvider, Provider<ButtonConversionsDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<MetricHelper> metricHelperProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public ButtonConversionsDetailsPresenter get() {
    // Each call constructs a new presenter, so two get() calls never return the same object, even
    // when the providers return shared dependencies.
    ButtonConversionsDetailsPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), metricHelperProvider.get(), productEventLoggerProvider.get());
    // Runs after the constructor returns, so code in the presenter's constructor cannot yet use
    // the TimeFormatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static ButtonConversionsDetailsPresenter_Factory create(Provider<ConversionsRepositoryRelay> dataRelayProvider, Provider<ButtonConversionsDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<MetricHelper> metricHelperProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new ButtonConversionsDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, metricHelperProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Calling this directly gives a presenter without its TimeFormatter; callers must inject it
   * separately, as get() does.
   */
  public static ButtonConversionsDetailsPresenter newInstance(ConversionsRepositoryRelay dataRelay, ButtonConversionsDetailsConverter converter, Router router, MetricHelper metricHelper, ProductEventLogger productEventLogger) {
    return new ButtonConversionsDetailsPresenter(dataRelay, converter, router, metricHelper, productEventLogger);
  }
}
