/*
 * Supplies OverviewToolbarPresenter instances to Dagger from six dependency providers. Unlike the
 * details and table toolbar factories, its set includes a user store and has no router. The
 * constructor and create() only store the providers. get() resolves each of them when a presenter
 * is requested and hands the results to the presenter constructor, while newInstance() takes
 * resolved objects and calls that constructor directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;
import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewToolbarPresenter_Factory implements Factory<OverviewToolbarPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  /**
   * The user store provider fills the fifth constructor slot, between the time selection relay and
   * the date converter.
   */
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  /**
   * Parameter order here matches create() and the order in which get() later resolves the
   * providers.
   */
  public OverviewToolbarPresenter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.refresherProvider = refresherProvider;
    this.settingsRelayProvider = settingsRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.userStoreProvider = userStoreProvider;
    this.toolbarDateConverterProvider = toolbarDateConverterProvider;
  }

  @Override
  public OverviewToolbarPresenter get() {
    // Each call resolves all six providers in turn and builds a new presenter. The argument order
    // mirrors the presenter constructor, which here has no router parameter.
    return new OverviewToolbarPresenter(
        timeHelperProvider.get(),
        refresherProvider.get(),
        settingsRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        userStoreProvider.get(),
        toolbarDateConverterProvider.get());
  }

  public static OverviewToolbarPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Only stores the providers; none of them is called until get().
    return new OverviewToolbarPresenter_Factory(
        timeHelperProvider,
        refresherProvider,
        settingsRelayProvider,
        timeSelectionRelayProvider,
        userStoreProvider,
        toolbarDateConverterProvider);
  }

  public static OverviewToolbarPresenter newInstance(
      TimeHelper timeHelper,
      Refresher refresher,
      SettingsRepositoryRelay settingsRelay,
      TimeSelectionRelay timeSelectionRelay,
      UserStore userStore,
      ToolbarDateConverter toolbarDateConverter) {
    // Direct construction from already-resolved objects, in the same order as get().
    return new OverviewToolbarPresenter(
        timeHelper,
        refresher,
        settingsRelay,
        timeSelectionRelay,
        userStore,
        toolbarDateConverter);
  }
}
