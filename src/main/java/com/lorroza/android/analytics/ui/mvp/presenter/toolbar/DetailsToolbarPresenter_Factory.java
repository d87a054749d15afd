/*
 * Supplies DetailsToolbarPresenter instances to Dagger from six dependency providers, which the
 * factory holds for its whole lifetime. The constructor and create() only store the providers, so
 * nothing is resolved until get() runs. get() then pulls one value from each provider and passes
 * them to the presenter constructor. newInstance() skips the providers entirely, for callers that
 * already hold the six objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsToolbarPresenter_Factory implements Factory<DetailsToolbarPresenter> {
  /**
   * Providers are kept rather than their values, so each get() fetches its dependencies at the
   * moment a presenter is built.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  public DetailsToolbarPresenter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.refresherProvider = refresherProvider;
    this.routerProvider = routerProvider;
    this.settingsRelayProvider = settingsRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.toolbarDateConverterProvider = toolbarDateConverterProvider;
  }

  @Override
  public DetailsToolbarPresenter get() {
    // The provider calls follow the presenter constructor's parameter order: time helper,
    // refresher, router, settings relay, time selection relay, date converter. Any reordering here
    // must mirror a change to that constructor. Each call yields a fresh presenter.
    return new DetailsToolbarPresenter(
        timeHelperProvider.get(),
        refresherProvider.get(),
        routerProvider.get(),
        settingsRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        toolbarDateConverterProvider.get());
  }

  public static DetailsToolbarPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Same effect as the public constructor: the providers are stored, not called.
    return new DetailsToolbarPresenter_Factory(
        timeHelperProvider,
        refresherProvider,
        routerProvider,
        settingsRelayProvider,
        timeSelectionRelayProvider,
        toolbarDateConverterProvider);
  }

  public static DetailsToolbarPresenter newInstance(
      TimeHelper timeHelper,
      Refresher refresher,
      Router router,
      SettingsRepositoryRelay settingsRelay,
      TimeSelectionRelay timeSelectionRelay,
      ToolbarDateConverter toolbarDateConverter) {
    // Builds the presenter directly, with no provider involved, in the same argument order that
    // get() uses.
    return new DetailsToolbarPresenter(
        timeHelper,
        refresher,
        router,
        settingsRelay,
        timeSelectionRelay,
        toolbarDateConverter);
  }
}
