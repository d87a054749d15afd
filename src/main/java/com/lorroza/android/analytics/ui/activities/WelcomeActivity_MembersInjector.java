/*
 * Members injector for WelcomeActivity that fills six fields from providers given at construction.
 * injectMembers first sets generalDataStore through BaseActivity_MembersInjector. It then sets
 * presenter, clientDepot, oAuthEnvironmentIdProvider, opEventLogger and tracker through this
 * class's static helpers. Each helper writes one field directly and is tagged with
 * @InjectedFieldSignature naming that field. The EnvironmentIdProvider is the binding qualified as
 * OAuthClientIdProvider.
 */
package com.lorroza.android.analytics.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.tracker.Tracker;
import com.lorroza.android.tracker.operational.OpEventLogger;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<WelcomeActivityPresenter> presenterProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Providers are stored as given; generalDataStoreProvider feeds a field set through the
   * base-activity injector, and the rest feed this class's helpers.
   */
  public WelcomeActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<Tracker> trackerProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.presenterProvider = presenterProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.oAuthEnvironmentIdProvider = oAuthEnvironmentIdProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<Tracker> trackerProvider) {
    return new WelcomeActivity_MembersInjector(generalDataStoreProvider, presenterProvider, clientDepotProvider, oAuthEnvironmentIdProvider, opEventLoggerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The base-class field goes first, so it is already set when the subclass fields are assigned.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectClientDepot(instance, clientDepotProvider.get());
    // The qualifier, not the type, selects which EnvironmentIdProvider binding this provider must
    // supply.
    injectOAuthEnvironmentIdProvider(instance, oAuthEnvironmentIdProvider.get());
    injectOpEventLogger(instance, opEventLoggerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.WelcomeActivity.presenter")
  public static void injectPresenter(WelcomeActivity instance, WelcomeActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.WelcomeActivity.clientDepot")
  public static void injectClientDepot(WelcomeActivity instance, ClientDepot clientDepot) {
    instance.clientDepot = clientDepot;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.WelcomeActivity.oAuthEnvironmentIdProvider")
  @Named(value = "OAuthClientIdProvider")
  public static void injectOAuthEnvironmentIdProvider(WelcomeActivity instance,
      EnvironmentIdProvider oAuthEnvironmentIdProvider) {
    instance.oAuthEnvironmentIdProvider = oAuthEnvironmentIdProvider;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.WelcomeActivity.opEventLogger")
  public static void injectOpEventLogger(WelcomeActivity instance, OpEventLogger opEventLogger) {
    instance.opEventLogger = opEventLogger;
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.WelcomeActivity.tracker")
  public static void injectTracker(WelcomeActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
