/*
 * Builds ButtonConversionsCardPresenter objects for Dagger. It constructs each one from a
 * ConversionsRepositoryRelay, the button converter, the router and the event logger. It then
 * injects the TimeFormatter through BaseDataPresenter_MembersInjector. The relay type is also the
 * one FormConversionsCardPresenter_Factory uses, so both card presenters read from the same kind
 * of relay. Providers are called afresh on each get(), so shared instances come only from provider
 * scoping.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsCardPresenter_Factory
    implements Factory<ButtonConversionsCardPresenter> {
  /**
   * This provider's type is ConversionsRepositoryRelay, not a button-specific relay. Changing it
   * affects the shared conversions relay type, not just this card.
   */
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  private final Provider<ButtonConversionsCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public ButtonConversionsCardPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<ButtonConversionsCardConverter> converterProvider,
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
  public ButtonConversionsCardPresenter get() {
    ButtonConversionsCardPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // Without this line, the presenter returned by get() would lack the TimeFormatter its base
    // class expects to be injected.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static ButtonConversionsCardPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<ButtonConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new ButtonConversionsCardPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * This creates the presenter with its constructor arguments only. The TimeFormatter member
   * injection still has to be applied separately.
   */
  public static ButtonConversionsCardPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      ButtonConversionsCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new ButtonConversionsCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
