/*
 * Builds PopularContentDetailsPresenter objects from six providers. get() resolves five of them
 * (the popular content relay, converter, Router, SiteHelper and ProductEventLogger) and passes
 * them to the constructor through newInstance. It then sets the TimeFormatter through
 * BaseDataPresenter_MembersInjector, since the formatter is not a constructor argument. create and
 * the constructor only store providers; no dependency is obtained until get() is called.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentDetailsPresenter_Factory implements Factory<PopularContentDetailsPresenter> {
  private final Provider<PopularContentRepositoryRelay> dataRelayProvider;
  private final Provider<PopularContentDetailsConverter> converterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<SiteHelper> siteHelperProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * Kept separate from the constructor dependencies because it is applied only after the presenter
   * exists.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PopularContentDetailsPresenter_Factory(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentDetailsConverter> converterProvider,
      Provider<Router> routerProvider, Provider<SiteHelper> siteHelperProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // Nothing is resolved here, so a null provider fails only later, at get().
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.siteHelperProvider = siteHelperProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public PopularContentDetailsPresenter get() {
    // Every get() call resolves all five providers again and returns a new presenter.
    PopularContentDetailsPresenter instance = newInstance(dataRelayProvider.get(),
        converterProvider.get(), routerProvider.get(), siteHelperProvider.get(),
        productEventLoggerProvider.get());
    // Needs the finished instance, so it must follow newInstance; without it the base presenter's
    // formatter stays unset.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Same result as the public constructor.
   */
  public static PopularContentDetailsPresenter_Factory create(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentDetailsConverter> converterProvider,
      Provider<Router> routerProvider, Provider<SiteHelper> siteHelperProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PopularContentDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, siteHelperProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Constructs from ready instances without the formatter step, so the TimeFormatter must be
   * injected separately.
   */
  public static PopularContentDetailsPresenter newInstance(
      PopularContentRepositoryRelay dataRelay, PopularContentDetailsConverter converter,
      Router router, SiteHelper siteHelper, ProductEventLogger productEventLogger) {
    return new PopularContentDetailsPresenter(dataRelay, converter, router, siteHelper, productEventLogger);
  }
}
