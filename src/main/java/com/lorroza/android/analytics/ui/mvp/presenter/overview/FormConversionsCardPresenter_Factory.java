/*
 * Builds FormConversionsCardPresenter objects for Dagger. It constructs each one from a
 * ConversionsRepositoryRelay, the form converter, the router and the event logger, then injects
 * the TimeFormatter afterwards. The relay type is the same one
 * ButtonConversionsCardPresenter_Factory requests, and only the converter differs between the two.
 * Every get() call resolves all providers again, so any sharing of collaborators comes from
 * provider scoping.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsCardPresenter_Factory
    implements Factory<FormConversionsCardPresenter> {
  /**
   * This provider has the same ConversionsRepositoryRelay type used by the button conversions
   * card, not a form-specific relay.
   */
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  private final Provider<FormConversionsCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public FormConversionsCardPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public FormConversionsCardPresenter get() {
    // Construction uses four resolved dependencies in parameter order. The fifth, the formatter,
    // is deliberately held back until the instance exists.
    FormConversionsCardPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // The instance must exist before this member injection can run. Without it, get() would hand
    // back a presenter missing its base-class TimeFormatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static FormConversionsCardPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new FormConversionsCardPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * This performs construction only, with no TimeFormatter, so a presenter built here must still
   * go through member injection.
   */
  public static FormConversionsCardPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      FormConversionsCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new FormConversionsCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
