/*
 * Dagger factory that builds a CacheHelper from seventeen cache providers. The providers are
 * stored at construction, either directly or through create, and nothing is pulled from them until
 * get() runs. Each get() then asks every provider for an instance in a fixed order and hands them
 * to newInstance, which calls the CacheHelper constructor. This factory keeps no instances of its
 * own, so whether two get() calls share cache objects depends on how each Provider is scoped.
 */
package com.lorroza.android.analytics.store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheHelper_Factory implements Factory<CacheHelper> {

	/**
	 * There is one provider per CacheHelper constructor argument, held in the same order as that
	 * constructor's parameters; all are final and set once.
	 */
	private final Provider<SettingsCache> settingsCacheProvider;
	private final Provider<AbandonedCartCache> abandonedCartCacheProvider;
	private final Provider<ActivityLogCache> activityLogCacheProvider;
	private final Provider<CommerceOverviewCache> commerceOverviewCacheProvider;
	private final Provider<PopularContentCache> popularContentCacheProvider;
	private final Provider<ProductsCache> productsCacheProvider;
	private final Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider;
	private final Provider<SubscribersCache> subscribersCacheProvider;
	private final Provider<TrafficOverviewCache> trafficOverviewCacheProvider;
	private final Provider<TrafficSourcesCache> trafficSourcesCacheProvider;
	private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;
	private final Provider<GeographyOverviewCache> geographyOverviewCacheProvider;
	private final Provider<ConversionsCache> conversionsCacheProvider;
	private final Provider<SitesCache> sitesCacheProvider;
	private final Provider<GoogleSearchCache> googleSearchCacheProvider;
	private final Provider<AnomalyReportCache> anomalyReportCacheProvider;
	private final Provider<PushSettingsCache> pushSettingsCacheProvider;

	/**
	 * Stores the providers without calling them, so building the factory creates no caches. A null
	 * provider only fails later, when get() dereferences it.
	 */
	public CacheHelper_Factory(Provider<SettingsCache> settingsCacheProvider, Provider<AbandonedCartCache> abandonedCartCacheProvider, Provider<ActivityLogCache> activityLogCacheProvider, Provider<CommerceOverviewCache> commerceOverviewCacheProvider, Provider<PopularContentCache> popularContentCacheProvider, Provider<ProductsCache> productsCacheProvider, Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider, Provider<SubscribersCache> subscribersCacheProvider, Provider<TrafficOverviewCache> trafficOverviewCacheProvider, Provider<TrafficSourcesCache> trafficSourcesCacheProvider, Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider, Provider<GeographyOverviewCache> geographyOverviewCacheProvider, Provider<ConversionsCache> conversionsCacheProvider, Provider<SitesCache> sitesCacheProvider, Provider<GoogleSearchCache> googleSearchCacheProvider, Provider<AnomalyReportCache> anomalyReportCacheProvider, Provider<PushSettingsCache> pushSettingsCacheProvider) {
		this.settingsCacheProvider = settingsCacheProvider;
		this.abandonedCartCacheProvider = abandonedCartCacheProvider;
		this.activityLogCacheProvider = activityLogCacheProvider;
		this.commerceOverviewCacheProvider = commerceOverviewCacheProvider;
		this.popularContentCacheProvider = popularContentCacheProvider;
		this.productsCacheProvider = productsCacheProvider;
		this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
		this.subscribersCacheProvider = subscribersCacheProvider;
		this.trafficOverviewCacheProvider = trafficOverviewCacheProvider;
		this.trafficSourcesCacheProvider = trafficSourcesCacheProvider;
		this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
		this.geographyOverviewCacheProvider = geographyOverviewCacheProvider;
		this.conversionsCacheProvider = conversionsCacheProvider;
		this.sitesCacheProvider = sitesCacheProvider;
		this.googleSearchCacheProvider = googleSearchCacheProvider;
		this.anomalyReportCacheProvider = anomalyReportCacheProvider;
		this.pushSettingsCacheProvider = pushSettingsCacheProvider;
	}

	/**
	 * Calls each provider's get() once per invocation, in argument order from settings through
	 * push settings. Every CacheHelper built therefore receives whatever each provider returns at
	 * that moment, and a provider that throws aborts the build before CacheHelper is constructed.
	 */
	@Override
	public CacheHelper get() {
		return newInstance(
				settingsCacheProvider.get(),
				abandonedCartCacheProvider.get(),
				activityLogCacheProvider.get(),
				commerceOverviewCacheProvider.get(),
				popularContentCacheProvider.get(),
				productsCacheProvider.get(),
				purchaseFunnelCacheProvider.get(),
				subscribersCacheProvider.get(),
				trafficOverviewCacheProvider.get(),
				trafficSourcesCacheProvider.get(),
				filteredPurchaseFunnelCacheProvider.get(),
				geographyOverviewCacheProvider.get(),
				conversionsCacheProvider.get(),
				sitesCacheProvider.get(),
				googleSearchCacheProvider.get(),
				anomalyReportCacheProvider.get(),
				pushSettingsCacheProvider.get());
	}

	/**
	 * Static entry point equivalent to the constructor. It adds no checks or memoisation, so two
	 * create calls give two independent factories over the same providers.
	 */
	public static CacheHelper_Factory create(Provider<SettingsCache> settingsCacheProvider, Provider<AbandonedCartCache> abandonedCartCacheProvider, Provider<ActivityLogCache> activityLogCacheProvider, Provider<CommerceOverviewCache> commerceOverviewCacheProvider, Provider<PopularContentCache> popularContentCacheProvider, Provider<ProductsCache> productsCacheProvider, Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider, Provider<SubscribersCache> subscribersCacheProvider, Provider<TrafficOverviewCache> trafficOverviewCacheProvider, Provider<TrafficSourcesCache> trafficSourcesCacheProvider, Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider, Provider<GeographyOverviewCache> geographyOverviewCacheProvider, Provider<ConversionsCache> conversionsCacheProvider, Provider<SitesCache> sitesCacheProvider, Provider<GoogleSearchCache> googleSearchCacheProvider, Provider<AnomalyReportCache> anomalyReportCacheProvider, Provider<PushSettingsCache> pushSettingsCacheProvider) {
		return new CacheHelper_Factory(settingsCacheProvider, abandonedCartCacheProvider, activityLogCacheProvider, commerceOverviewCacheProvider, popularContentCacheProvider, productsCacheProvider, purchaseFunnelCacheProvider, subscribersCacheProvider, trafficOverviewCacheProvider, trafficSourcesCacheProvider, filteredPurchaseFunnelCacheProvider, geographyOverviewCacheProvider, conversionsCacheProvider, sitesCacheProvider, googleSearchCacheProvider, anomalyReportCacheProvider, pushSettingsCacheProvider);
	}

	/**
	 * Builds CacheHelper directly from ready instances, bypassing the providers; get() routes
	 * through here. Arguments are passed positionally in the order received, so this list and the
	 * CacheHelper constructor must stay aligned.
	 */
	public static CacheHelper newInstance(SettingsCache settingsCache, AbandonedCartCache abandonedCartCache, ActivityLogCache activityLogCache, CommerceOverviewCache commerceOverviewCache, PopularContentCache popularContentCache, ProductsCache productsCache, PurchaseFunnelCache purchaseFunnelCache, SubscribersCache subscribersCache, TrafficOverviewCache trafficOverviewCache, TrafficSourcesCache trafficSourcesCache, FilteredPurchaseFunnelCache filteredPurchaseFunnelCache, GeographyOverviewCache geographyOverviewCache, ConversionsCache conversionsCache, SitesCache sitesCache, GoogleSearchCache googleSearchCache, AnomalyReportCache anomalyReportCache, PushSettingsCache pushSettingsCache) {
		return new CacheHelper(settingsCache, abandonedCartCache, activityLogCache, commerceOverviewCache, popularContentCache, productsCache, purchaseFunnelCache, subscribersCache, trafficOverviewCache, trafficSourcesCache, filteredPurchaseFunnelCache, geographyOverviewCache, conversionsCache, sitesCache, googleSearchCache, anomalyReportCache, pushSettingsCache);
	}
}
