/*
 * Creates FormConversionsSingleDetailsPresenter objects, which, unlike the other factories here,
 * receive two converters, one for form and one for button conversions, plus a Params object and no
 * Router. get() pulls five dependencies into the constructor through newInstance, then sets the
 * TimeFormatter through BaseDataPresenter_MembersInjector. create only stores the six Providers,
 * and each get() builds a separate presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsSingleDetailsPresenter_Factory implements Factory<FormConversionsSingleDetailsPresenter> {
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;
  private final Provider<FormConversionsSingleDetailsConverter> formConverterProvider;
  /**
   * Both converters are passed together: the constructor receives the form converter second and
   * the button converter third.
   */
  private final Provider<ButtonConversionsSingleDetailsConverter> buttonConverterProvider;
  /**
   * Params is fetched anew on each get() call, so each presenter gets whatever the Provider
   * returns at that moment.
   */
  private final Provider<Params> paramsProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;

  public FormConversionsSingleDetailsPresenter_Factory(Provider<ConversionsRepositoryRelay> dataRelayProvider, Provider<FormConversionsSingleDetailsConverter> formConverterProvider, Provider<ButtonConversionsSingleDetailsConverter> buttonConverterProvider, Provider<Params> paramsProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.formConverterProvider = formConverterProvider;
    this.buttonConverterProvider = buttonConverterProvider;
    this.paramsProvider = paramsProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public FormConversionsSingleDetailsPresenter get() {
    // Arguments follow the constructor's order: relay, form converter, button converter, params,
    // event logger.
    FormConversionsSingleDetailsPresenter instance = newInstance(dataRelayProvider.get(), formConverterProvider.get(), buttonConverterProvider.get(), paramsProvider.get(), productEventLoggerProvider.get());
    // Done after construction, so the formatter is not available inside the presenter's
    // constructor.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static FormConversionsSingleDetailsPresenter_Factory create(Provider<ConversionsRepositoryRelay> dataRelayProvider, Provider<FormConversionsSingleDetailsConverter> formConverterProvider, Provider<ButtonConversionsSingleDetailsConverter> buttonConverterProvider, Provider<Params> paramsProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new FormConversionsSingleDetailsPresenter_Factory(dataRelayProvider, formConverterProvider, buttonConverterProvider, paramsProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Returns a presenter without its TimeFormatter set, so the formatter has to be injected
   * separately, as get() does.
   */
  public static FormConversionsSingleDetailsPresenter newInstance(ConversionsRepositoryRelay dataRelay, FormConversionsSingleDetailsConverter formConverter, ButtonConversionsSingleDetailsConverter buttonConverter, Params params, ProductEventLogger productEventLogger) {
    return new FormConversionsSingleDetailsPresenter(dataRelay, formConverter, buttonConverter, params, productEventLogger);
  }
}
