/*
 * Assembles PushSettingsPresenter objects from three constructor dependencies: the sites relay,
 * the push settings converter and the router. get() constructs the presenter first and then sets
 * the time formatter through the base presenter's member injector, so the formatter is absent
 * during construction. create builds the factory from providers. newInstance constructs a
 * presenter from plain values without setting the formatter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsPresenter_Factory
    implements Factory<PushSettingsPresenter> {
  /**
   * These providers are not called until get(). A null here leads to a NullPointerException at the
   * first request rather than when the factory is built.
   */
  private final Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  private final Provider<PushSettingsConverter> pushSettingsConverterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public PushSettingsPresenter_Factory(
      Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider,
      Provider<PushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.sitesRepositoryRelayProvider = sitesRepositoryRelayProvider;
    this.pushSettingsConverterProvider = pushSettingsConverterProvider;
    this.routerProvider = routerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public PushSettingsPresenter get() {
    // The three providers are asked in parameter order, and each call creates a separate
    // presenter.
    PushSettingsPresenter instance = newInstance(sitesRepositoryRelayProvider.get(), pushSettingsConverterProvider.get(), routerProvider.get());
    // The formatter is a base-presenter member, so it is injected only after the constructor has
    // returned.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static PushSettingsPresenter_Factory create(
      Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider,
      Provider<PushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PushSettingsPresenter_Factory(sitesRepositoryRelayProvider, pushSettingsConverterProvider, routerProvider, timeFormatterProvider);
  }

  public static PushSettingsPresenter newInstance(SitesRepositoryRelay sitesRepositoryRelay, PushSettingsConverter pushSettingsConverter, Router router) {
    return new PushSettingsPresenter(sitesRepositoryRelay, pushSettingsConverter, router);
  }
}
