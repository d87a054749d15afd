/*
 * Dagger module that builds the analytics stores and caches as singletons, each over its own
 * qualified SharedPreferences binding wrapped in a new PreferenceAccessor. Caches that hold JSON
 * also receive the shared Gson, while plain stores take only preferences. The migrator is the
 * exception: it is assembled from other stores rather than from preferences, so Dagger must build
 * those stores first.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.store.CommerceOverviewCache;
import com.lorroza.android.analytics.store.ConversionsCache;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.GeographyOverviewCache;
import com.lorroza.android.analytics.store.GoogleSearchCache;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.store.PopularContentCache;
import com.lorroza.android.analytics.store.ProductsCache;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;
import com.lorroza.android.analytics.store.PushSettingsCache;
import com.lorroza.android.analytics.store.SelectedComparisonStore;
import com.lorroza.android.analytics.store.SelectedGranularityStore;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.store.SelectedMetricStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.SiteConfigStore;
import com.lorroza.android.analytics.store.SitesCache;
import com.lorroza.android.analytics.store.SubscribersCache;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.store.TrafficOverviewCache;
import com.lorroza.android.analytics.store.TrafficSourcesCache;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.authstore.UserStore;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Declared abstract with only static provider methods, so Dagger never needs an instance of the
 * module; the generated factories call these methods directly.
 */
@dagger.Module
public abstract class StoreModule {

    @Provides
    @Singleton
    static TimePeriodStore providesTimePeriodStore(@Named("time_period_store") SharedPreferences sharedPreferences) {
        // The accessor is created inside the provider, so with singleton scope each store owns
        // exactly one accessor over its preferences.
        return new TimePeriodStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * Gson-backed caches, like TrafficOverviewCache, use this instance to turn values into JSON
     * strings before writing them through the accessor.
     */
    @Provides
    @Singleton
    static PopularContentCache providesPopularContentCache(@Named("popular_content_store") SharedPreferences sharedPreferences, Gson gson) {
        return new PopularContentCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * TrafficOverviewCache writes both its general entry and its per-site entries with their
     * timestamp keys into this one preferences binding.
     */
    @Provides
    @Singleton
    static TrafficOverviewCache providesTrafficOverviewCache(@Named("traffic_overview_store") SharedPreferences sharedPreferences, Gson gson) {
        return new TrafficOverviewCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static CommerceOverviewCache providesCommerceOverviewCache(@Named("commerce_overview_store") SharedPreferences sharedPreferences, Gson gson) {
        return new CommerceOverviewCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static AbandonedCartCache providesAbandonedCartCache(
            @Named("abandoned_cart_store") SharedPreferences sharedPreferences, Gson gson) {
        return new AbandonedCartCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * Purchase funnel and filtered purchase funnel use different qualifiers, so each cache is
     * backed by its own SharedPreferences binding.
     */
    @Provides
    @Singleton
    static PurchaseFunnelCache providesPurchaseFunnelCache(
            @Named("purchase_funnel_store") SharedPreferences sharedPreferences, Gson gson) {
        return new PurchaseFunnelCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static FilteredPurchaseFunnelCache providesFilteredPurchaseFunnelCache(
            @Named("filtered_purchase_funnel_store") SharedPreferences sharedPreferences, Gson gson) {
        return new FilteredPurchaseFunnelCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static TrafficSourcesCache providesTrafficSourcesCache(@Named("traffic_sources_store") SharedPreferences sharedPreferences, Gson gson) {
        return new TrafficSourcesCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static ActivityLogCache providesActivityLogCache(@Named("activity_log_store") SharedPreferences sharedPreferences, Gson gson) {
        return new ActivityLogCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * GeneralDataStore is a singleton injected both directly and into the migrator below, so both
     * receive the same instance within a component.
     */
    @Provides
    @Singleton
    static GeneralDataStore providesGeneralDataStore(@Named("general_store") SharedPreferences sharedPreferences) {
        return new GeneralDataStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * The method name differs from the returned type; Dagger binds by return type and qualifier,
     * so the name only shapes the generated factory's class name.
     */
    @Provides
    @Singleton
    static SiteConfigStore providesSiteConfigDataStore(@Named("site_config_store") SharedPreferences sharedPreferences) {
        return new SiteConfigStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static MetaDataStore providesMetaDataStore(@Named("meta_store") SharedPreferences sharedPreferences) {
        return new MetaDataStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static SelectedMetricStore providesSelectedMetricStore(@Named("selected_metric_store") SharedPreferences sharedPreferences) {
        return new SelectedMetricStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static SettingsCache providesSettingsCache(@Named("settings_store") SharedPreferences sharedPreferences, Gson gson) {
        return new SettingsCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static SelectedIpStore providesSelectedIpStore(@Named("selected_ip_store") SharedPreferences sharedPreferences) {
        return new SelectedIpStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static ProductsCache providesProductsCache(@Named("products_store") SharedPreferences sharedPreferences, Gson gson) {
        return new ProductsCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static SubscribersCache providesSubscribersCache(@Named("subscribers_store") SharedPreferences sharedPreferences, Gson gson) {
        return new SubscribersCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * Builds the migrator from already-provided stores instead of preferences. GeneralDataStore
     * and SiteConfigStore come from this module, while UserStore and AuthStore must be bound by
     * another module in the same component or the graph fails to compile.
     */
    @Provides
    @Singleton
    static DataStoreMigrator providesMigrator(GeneralDataStore generalDataStore, UserStore userStore, AuthStore authStore, SiteConfigStore siteConfigStore) {
        return new DataStoreMigrator(generalDataStore, userStore, authStore, siteConfigStore);
    }

    @Provides
    @Singleton
    static SelectedGranularityStore providesSelectedGranularityStore(@Named("granularity_store") SharedPreferences sharedPreferences) {
        return new SelectedGranularityStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static SelectedComparisonStore providesSelectedComparisonStore(@Named("comparison_store") SharedPreferences sharedPreferences) {
        return new SelectedComparisonStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static GeographyOverviewCache providesGeographyOverviewCache(@Named("geography_overview_store") SharedPreferences sharedPreferences, Gson gson) {
        return new GeographyOverviewCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static ConversionsCache providesConversionsCache(@Named("conversions_store") SharedPreferences sharedPreferences, Gson gson) {
        return new ConversionsCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static SitesCache providesSitesCache(@Named("sites_store") SharedPreferences sharedPreferences, Gson gson) {
        return new SitesCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static GoogleSearchCache providesGoogleSearchCache(@Named("google_search_store") SharedPreferences sharedPreferences, Gson gson) {
        return new GoogleSearchCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static AnomalyReportCache providesAnomalyReportCache(@Named("anomaly_report_store") SharedPreferences sharedPreferences, Gson gson) {
        return new AnomalyReportCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * Unlike the other types named Cache here, PushSettingsCache is built without Gson and takes
     * only the accessor.
     */
    @Provides
    @Singleton
    static PushSettingsCache providesPushSettingsCache(@Named("analytics_push_settings_store") SharedPreferences sharedPreferences) {
        return new PushSettingsCache(new PreferenceAccessor(sharedPreferences));
    }
}
