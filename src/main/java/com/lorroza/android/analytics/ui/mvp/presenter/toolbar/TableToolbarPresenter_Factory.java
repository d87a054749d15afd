/*
 * Supplies TableToolbarPresenter instances to Dagger. Its dependency set and order match the
 * details toolbar factory: time helper, refresher, router, settings relay, time selection relay
 * and date converter. The constructor and create() hold the six providers unresolved. get()
 * resolves them on each call and passes the values to the presenter constructor, while
 * newInstance() builds a presenter from objects the caller already has.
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

public final class TableToolbarPresenter_Factory implements Factory<TableToolbarPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Refresher> refresherProvider;

  /**
   * The router comes third, matching the third parameter of the presenter constructor.
   */
  private final Provider<Router> routerProvider;

  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  /**
   * Takes the providers in the same order that get() later resolves them.
   */
  public TableToolbarPresenter_Factory(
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
  public TableToolbarPresenter get() {
    // Providers are asked in constructor order on every call, so each call yields a new presenter
    // and fresh lookups of all six dependencies.
    return new TableToolbarPresenter(
        timeHelperProvider.get(),
        refresherProvider.get(),
        routerProvider.get(),
        settingsRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        toolbarDateConverterProvider.get());
  }

  public static TableToolbarPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Stores the providers without calling them, so creating the factory triggers no dependency
    // construction.
    return new TableToolbarPresenter_Factory(
        timeHelperProvider,
        refresherProvider,
        routerProvider,
        settingsRelayProvider,
        timeSelectionRelayProvider,
        toolbarDateConverterProvider);
  }

  public static TableToolbarPresenter newInstance(
      TimeHelper timeHelper,
      Refresher refresher,
      Router router,
      SettingsRepositoryRelay settingsRelay,
      TimeSelectionRelay timeSelectionRelay,
      ToolbarDateConverter toolbarDateConverter) {
    // Bypasses the providers; the arguments follow the same order as in get().
    return new TableToolbarPresenter(
        timeHelper,
        refresher,
        router,
        settingsRelay,
        timeSelectionRelay,
        toolbarDateConverter);
  }
}
