/*
 * Creates PosInitializationViewModel instances from ten providers. get() asks every provider for a
 * value in the order the constructor declares them, then passes the ten results to newInstance,
 * which calls the view model's constructor. A new view model is built on each get(). create()
 * wraps the constructor, and newInstance lets a caller build the view model from plain
 * dependencies without any providers. Apart from the provider references fixed at construction, no
 * state is kept.
 */
package com.lorroza.android.commerce.pos;

import com.lorroza.android.commerce.permission.PosPermissionsStateHolder;
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager;
import com.lorroza.android.commerce.pos.common.LocationProvider;
import com.lorroza.android.commerce.pos.common.LocationSettingsChecker;
import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository;
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler;
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosInitializationViewModel_Factory implements Factory<PosInitializationViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Named without a Provider suffix but still a Provider<LocationProvider>, and its get() yields
   * the LocationProvider.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * Likewise a Provider whose get() yields the SchedulerProvider, not a SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<PosErrorHandler> posErrorHandlerProvider;

  private final Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider;

  private final Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider;

  private final Provider<LocationSettingsChecker> locationSettingsCheckerProvider;

  private final Provider<MailingListRepository> mailingListRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public PosInitializationViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LocationProvider> locationProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<LocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.locationProvider = locationProvider;
    this.schedulerProvider = schedulerProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.posErrorHandlerProvider = posErrorHandlerProvider;
    this.squareAuthorizationHelperProvider = squareAuthorizationHelperProvider;
    this.posPermissionsStateHolderProvider = posPermissionsStateHolderProvider;
    this.locationSettingsCheckerProvider = locationSettingsCheckerProvider;
    this.mailingListRepositoryProvider = mailingListRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  @Override
  public PosInitializationViewModel get() {
    // Providers are called left to right as written. If one throws, the providers after it are not
    // called and no view model is built.
    return newInstance(settingsRepositoryProvider.get(), locationProvider.get(), schedulerProvider.get(), authorizationManagerProvider.get(), posErrorHandlerProvider.get(), squareAuthorizationHelperProvider.get(), posPermissionsStateHolderProvider.get(), locationSettingsCheckerProvider.get(), mailingListRepositoryProvider.get(), networkConnectorProvider.get());
  }

  /**
   * Static equivalent of the constructor. Its ten parameters are passed by position, but their
   * types all differ, so an ordering mismatch fails to compile.
   */
  public static PosInitializationViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LocationProvider> locationProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<PosErrorHandler> posErrorHandlerProvider,
      Provider<SquareAuthorizationHelper> squareAuthorizationHelperProvider,
      Provider<PosPermissionsStateHolder> posPermissionsStateHolderProvider,
      Provider<LocationSettingsChecker> locationSettingsCheckerProvider,
      Provider<MailingListRepository> mailingListRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    return new PosInitializationViewModel_Factory(settingsRepositoryProvider, locationProvider, schedulerProvider, authorizationManagerProvider, posErrorHandlerProvider, squareAuthorizationHelperProvider, posPermissionsStateHolderProvider, locationSettingsCheckerProvider, mailingListRepositoryProvider, networkConnectorProvider);
  }

  /**
   * get() goes through this method, so a change to the view model's constructor means updating
   * this method, get() and the provider fields together.
   */
  public static PosInitializationViewModel newInstance(SettingsRepository settingsRepository,
      LocationProvider locationProvider, SchedulerProvider schedulerProvider,
      AuthorizationManager authorizationManager, PosErrorHandler posErrorHandler,
      SquareAuthorizationHelper squareAuthorizationHelper,
      PosPermissionsStateHolder posPermissionsStateHolder,
      LocationSettingsChecker locationSettingsChecker, MailingListRepository mailingListRepository,
      NetworkConnector networkConnector) {
    return new PosInitializationViewModel(settingsRepository, locationProvider, schedulerProvider, authorizationManager, posErrorHandler, squareAuthorizationHelper, posPermissionsStateHolder, locationSettingsChecker, mailingListRepository, networkConnector);
  }
}
