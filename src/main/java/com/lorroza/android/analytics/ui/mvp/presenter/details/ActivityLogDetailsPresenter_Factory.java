/*
 * Builds ActivityLogDetailsPresenter objects for Dagger in two steps. The constructor receives the
 * data relay, converter, router, selected-IP store and product event logger. Then the
 * TimeFormatter is handed to the finished presenter through BaseDataPresenter_MembersInjector. The
 * factory keeps one provider per dependency, and get() draws from each once per presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogDetailsPresenter_Factory implements Factory<ActivityLogDetailsPresenter> {
  private final Provider<ActivityLogRepositoryRelay> dataRelayProvider;

  private final Provider<ActivityLogDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  /**
   * The one dependency this presenter takes beyond the relay, converter, router and logger shared
   * with the abandoned-cart factory. It goes fourth in the constructor, between router and logger.
   */
  private final Provider<SelectedIpStore> selectedIpStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Not a constructor argument. It is drawn only after the presenter is built and passed to the
   * shared member injector.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public ActivityLogDetailsPresenter_Factory(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.selectedIpStoreProvider = selectedIpStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Each call returns a new presenter. Whether the dependencies are shared across presenters
   * depends on the providers' bindings.
   */
  @Override
  public ActivityLogDetailsPresenter get() {
    // The constructor runs first because member injection needs an existing object. The argument
    // order must match the constructor's parameter order, since two arguments swapped with the
    // same type would still compile.
    ActivityLogDetailsPresenter instance = new ActivityLogDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), selectedIpStoreProvider.get(), productEventLoggerProvider.get());
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Static route to the constructor. It takes all six providers, including the one used only for
   * member injection.
   */
  public static ActivityLogDetailsPresenter_Factory create(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new ActivityLogDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, selectedIpStoreProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Runs only the constructor. The TimeFormatter that get() injects afterwards is not set here, so
   * a caller using this path must inject it separately, for example with
   * ActivityLogDetailsPresenter_MembersInjector.
   */
  public static ActivityLogDetailsPresenter newInstance(
      ActivityLogRepositoryRelay dataRelay, ActivityLogDetailsConverter converter, Router router,
      SelectedIpStore selectedIpStore, ProductEventLogger productEventLogger) {
    return new ActivityLogDetailsPresenter(dataRelay, converter, router, selectedIpStore, productEventLogger);
  }
}
