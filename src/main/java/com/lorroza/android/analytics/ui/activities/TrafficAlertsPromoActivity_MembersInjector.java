/*
 * Fills the injectable fields of a TrafficAlertsPromoActivity. The constructor and create keep a
 * general data store provider and a router provider without reading them. injectMembers then sets
 * the base activity's data store through BaseActivity_MembersInjector, followed by the activity's
 * own router field through injectRouter, fetching each value from its provider at that point.
 */
package com.lorroza.android.analytics.ui.activities;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficAlertsPromoActivity_MembersInjector implements MembersInjector<TrafficAlertsPromoActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<Router> routerProvider;

  public TrafficAlertsPromoActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<Router> routerProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TrafficAlertsPromoActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<Router> routerProvider) {
    return new TrafficAlertsPromoActivity_MembersInjector(generalDataStoreProvider, routerProvider);
  }

  @Override
  public void injectMembers(TrafficAlertsPromoActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    // The subclass field is set only after the inherited one, the same order used for the activity
    // log injector.
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity.router")
  public static void injectRouter(TrafficAlertsPromoActivity instance, Router router) {
    instance.router = router;
  }
}
