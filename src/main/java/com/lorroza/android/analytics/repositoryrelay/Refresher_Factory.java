/*
 * Builds a Refresher from fifteen dependencies: a SettingsRepositoryRelay, an OverviewOrderHelper
 * and thirteen other repository relays covering commerce, traffic, funnels, content, carts,
 * activity, subscribers, geography, conversions and Google search. The factory holds one
 * javax.inject Provider per dependency, set once through the constructor or create. get asks every
 * provider for its value and hands the results to newInstance, which calls the Refresher
 * constructor. No dependency is resolved until get runs, so building the factory costs nothing,
 * and newInstance can also be called directly with ready objects, skipping the providers entirely.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.business.OverviewOrderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this class is itself a Provider of Refresher, so it can be handed to
 * anything that needs one; every field is final, so the set of providers cannot change after
 * construction.
 */
public final class Refresher_Factory implements Factory<Refresher> {
  /**
   * Providers are kept unresolved here; each one is asked for its value only inside get, once per
   * get call.
   */
  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  /**
   * The only dependency not taken from this package: OverviewOrderHelper comes from the business
   * package, as the import shows.
   */
  private final Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  private final Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private final Provider<TrafficOverviewDetailsRepositoryRelay> trafficOverviewDetailsRepositoryRelayProvider;

  private final Provider<TrafficOverviewCardRepositoryRelay> trafficOverviewCardRepositoryRelayProvider;

  private final Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider;

  private final Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private final Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider;

  private final Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private final Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;

  private final Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider;

  private final Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private final Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;

  private final Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;

  private final Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;

  /**
   * Stores the fifteen providers without calling any of them and without null checks, so a null
   * provider is accepted here and only fails with a NullPointerException when get reaches it.
   */
  public Refresher_Factory(Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider,
      Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider,
      Provider<TrafficOverviewDetailsRepositoryRelay> trafficOverviewDetailsRepositoryRelayProvider,
      Provider<TrafficOverviewCardRepositoryRelay> trafficOverviewCardRepositoryRelayProvider,
      Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider,
      Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider,
      Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider,
      Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider,
      Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider,
      Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider,
      Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider,
      Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider) {
    // The assignments are independent of each other; their order has no effect because no provider
    // is touched before get.
    this.settingsRelayProvider = settingsRelayProvider;
    this.overviewOrderHelperProvider = overviewOrderHelperProvider;
    this.commerceOverviewRepositoryRelayProvider = commerceOverviewRepositoryRelayProvider;
    this.trafficOverviewDetailsRepositoryRelayProvider = trafficOverviewDetailsRepositoryRelayProvider;
    this.trafficOverviewCardRepositoryRelayProvider = trafficOverviewCardRepositoryRelayProvider;
    this.purchaseFunnelRepositoryRelayProvider = purchaseFunnelRepositoryRelayProvider;
    this.popularContentRepositoryRelayProvider = popularContentRepositoryRelayProvider;
    this.trafficSourcesRepositoryRelayProvider = trafficSourcesRepositoryRelayProvider;
    this.abandonedCartRepositoryRelayProvider = abandonedCartRepositoryRelayProvider;
    this.activityLogRepositoryRelayProvider = activityLogRepositoryRelayProvider;
    this.subscribersRepositoryRelayProvider = subscribersRepositoryRelayProvider;
    this.filteredPurchaseFunnelRepositoryRelayProvider = filteredPurchaseFunnelRepositoryRelayProvider;
    this.geographyOverviewRepositoryRelayProvider = geographyOverviewRepositoryRelayProvider;
    this.conversionsRepositoryRelayProvider = conversionsRepositoryRelayProvider;
    this.googleSearchRepositoryRelayProvider = googleSearchRepositoryRelayProvider;
  }

  @Override
  public Refresher get() {
    // Provider calls run left to right in parameter order, settings first and Google search last,
    // because Java evaluates arguments in that order; if, say, the seventh provider (popular
    // content) throws, the first six have already been asked, the remaining eight are not, and no
    // Refresher is built.
    return newInstance(settingsRelayProvider.get(), overviewOrderHelperProvider.get(), commerceOverviewRepositoryRelayProvider.get(), trafficOverviewDetailsRepositoryRelayProvider.get(), trafficOverviewCardRepositoryRelayProvider.get(), purchaseFunnelRepositoryRelayProvider.get(), popularContentRepositoryRelayProvider.get(), trafficSourcesRepositoryRelayProvider.get(), abandonedCartRepositoryRelayProvider.get(), activityLogRepositoryRelayProvider.get(), subscribersRepositoryRelayProvider.get(), filteredPurchaseFunnelRepositoryRelayProvider.get(), geographyOverviewRepositoryRelayProvider.get(), conversionsRepositoryRelayProvider.get(), googleSearchRepositoryRelayProvider.get());
  }

  /**
   * Static entry point with the same fifteen parameters in the same order as the constructor; it
   * only forwards them, so each call yields a new factory and nothing is resolved yet.
   */
  public static Refresher_Factory create(
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider,
      Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider,
      Provider<TrafficOverviewDetailsRepositoryRelay> trafficOverviewDetailsRepositoryRelayProvider,
      Provider<TrafficOverviewCardRepositoryRelay> trafficOverviewCardRepositoryRelayProvider,
      Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider,
      Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider,
      Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider,
      Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider,
      Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider,
      Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider,
      Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider,
      Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider) {
    // Passes the providers through unchanged; no wrapping or caching is added here.
    return new Refresher_Factory(settingsRelayProvider, overviewOrderHelperProvider, commerceOverviewRepositoryRelayProvider, trafficOverviewDetailsRepositoryRelayProvider, trafficOverviewCardRepositoryRelayProvider, purchaseFunnelRepositoryRelayProvider, popularContentRepositoryRelayProvider, trafficSourcesRepositoryRelayProvider, abandonedCartRepositoryRelayProvider, activityLogRepositoryRelayProvider, subscribersRepositoryRelayProvider, filteredPurchaseFunnelRepositoryRelayProvider, geographyOverviewRepositoryRelayProvider, conversionsRepositoryRelayProvider, googleSearchRepositoryRelayProvider);
  }

  /**
   * Builds a Refresher from objects that are already resolved, without any Provider, so code that
   * already holds the dependencies can construct one directly; get routes through here, so both
   * paths share one constructor call.
   */
  public static Refresher newInstance(SettingsRepositoryRelay settingsRelay,
      OverviewOrderHelper overviewOrderHelper,
      CommerceOverviewRepositoryRelay commerceOverviewRepositoryRelay,
      TrafficOverviewDetailsRepositoryRelay trafficOverviewDetailsRepositoryRelay,
      TrafficOverviewCardRepositoryRelay trafficOverviewCardRepositoryRelay,
      PurchaseFunnelRepositoryRelay purchaseFunnelRepositoryRelay,
      PopularContentRepositoryRelay popularContentRepositoryRelay,
      TrafficSourcesRepositoryRelay trafficSourcesRepositoryRelay,
      AbandonedCartRepositoryRelay abandonedCartRepositoryRelay,
      ActivityLogRepositoryRelay activityLogRepositoryRelay,
      SubscribersRepositoryRelay subscribersRepositoryRelay,
      FilteredPurchaseFunnelRepositoryRelay filteredPurchaseFunnelRepositoryRelay,
      GeographyOverviewRepositoryRelay geographyOverviewRepositoryRelay,
      ConversionsRepositoryRelay conversionsRepositoryRelay,
      GoogleSearchRepositoryRelay googleSearchRepositoryRelay) {
    // Every call allocates a new Refresher, so any sharing of one instance has to happen outside
    // this method.
    return new Refresher(settingsRelay, overviewOrderHelper, commerceOverviewRepositoryRelay, trafficOverviewDetailsRepositoryRelay, trafficOverviewCardRepositoryRelay, purchaseFunnelRepositoryRelay, popularContentRepositoryRelay, trafficSourcesRepositoryRelay, abandonedCartRepositoryRelay, activityLogRepositoryRelay, subscribersRepositoryRelay, filteredPurchaseFunnelRepositoryRelay, geographyOverviewRepositoryRelay, conversionsRepositoryRelay, googleSearchRepositoryRelay);
  }
}
