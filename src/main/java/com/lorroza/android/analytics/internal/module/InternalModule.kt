/*
 * Supplies the analytics code's SharedPreferences files to Dagger, one provider per store, each
 * qualified with @Named using the same constant that names the file on disk. A class that injects
 * @Named(X) SharedPreferences therefore reads and writes the file X in private mode. The names are
 * const vals because annotation arguments must be compile-time constants, and being public they
 * can be used at injection sites too. The providers are unscoped, but Android keeps one
 * SharedPreferences object per file name in a process, so repeated injections share the same
 * state.
 */
package com.lorroza.android.analytics.internal.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
object InternalModule {

    /**
     * Each string here is both a qualifier and a file name. Renaming one points the matching
     * injections at a new, empty file and leaves the old data unread, and two constants holding
     * the same string would share one file.
     */
    const val SITE_CONFIG_STORE = "site_config_store"
    const val META_STORE = "meta_store"
    const val AUTH_STORE = "auth_store"
    const val USER_STORE = "user_store"
    const val POPULAR_CONTENT_STORE = "popular_content_store"
    const val TIME_PERIOD_STORE = "time_period_store"
    const val TRAFFIC_OVERVIEW_STORE = "traffic_overview_store"
    const val COMMERCE_OVERVIEW_STORE = "commerce_overview_store"
    const val ABANDONED_CART_STORE = "abandoned_cart_store"
    const val PURCHASE_FUNNEL_STORE = "purchase_funnel_store"
    const val FILTERED_PURCHASE_FUNNEL_STORE = "filtered_purchase_funnel_store"
    const val TRAFFIC_SOURCES_STORE = "traffic_sources_store"
    const val SELECTED_METRIC_STORE = "selected_metric_store"
    const val SETTINGS_STORE = "settings_store"
    const val ACTIVITY_LOG_STORE = "activity_log_store"
    const val SELECTED_IP_STORE = "selected_ip_store"
    const val PRODUCTS_STORE = "products_store"
    const val SUBSCRIBERS_STORE = "subscribers_store"
    const val GRANULARITY_STORE = "granularity_store"
    const val COMPARISON_STORE = "comparison_store"
    const val GENERAL_STORE = "general_store"
    const val GEOGRAPHY_OVERVIEW_STORE = "geography_overview_store"
    const val CONVERSIONS_STORE = "conversions_store"
    const val SITES_STORE = "sites_store"
    const val GOOGLE_SEARCH_STORE = "google_search_store"
    const val ANOMALY_REPORT_STORE = "anomaly_report_store"
    const val ANALYTICS_PUSH_SETTINGS_STORE = "analytics_push_settings_store"

    /**
     * Needs an Application binding in the component, so the preferences are tied to the
     * application context rather than to any one screen. For example, SITE_CONFIG_STORE resolves
     * to site_config_store.xml in the app's shared_prefs directory, and MODE_PRIVATE limits access
     * to this app's user ID.
     */
    @Provides
    @Named(SITE_CONFIG_STORE)
    fun providesSiteConfigSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(SITE_CONFIG_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(META_STORE)
    fun provideMetaStoreSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(META_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(POPULAR_CONTENT_STORE)
    fun providePopularContentSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(POPULAR_CONTENT_STORE, Context.MODE_PRIVATE)
    }

    /**
     * Only the first call for a file name starts loading its XML from disk, and the first read
     * waits for that load to finish. Later calls get back the object already loaded.
     */
    @Provides
    @Named(TIME_PERIOD_STORE)
    fun provideTimePeriodSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(TIME_PERIOD_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(TRAFFIC_OVERVIEW_STORE)
    fun provideTrafficOverviewSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(TRAFFIC_OVERVIEW_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(COMMERCE_OVERVIEW_STORE)
    fun provideCommerceOverviewSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(COMMERCE_OVERVIEW_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(ABANDONED_CART_STORE)
    fun provideAbandonedCartSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(ABANDONED_CART_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(PURCHASE_FUNNEL_STORE)
    fun providePurchaseFunnelSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(PURCHASE_FUNNEL_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(FILTERED_PURCHASE_FUNNEL_STORE)
    fun providesFilteredPurchaseFunnelSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(FILTERED_PURCHASE_FUNNEL_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(TRAFFIC_SOURCES_STORE)
    fun provideTrafficSourcesSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(TRAFFIC_SOURCES_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(SELECTED_METRIC_STORE)
    fun provideSelectedMetricSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(SELECTED_METRIC_STORE, Context.MODE_PRIVATE)
    }

    /**
     * Settings live in their own file, so calling Editor.clear on another store's editor leaves
     * these values untouched; clear only empties the file its editor came from.
     */
    @Provides
    @Named(SETTINGS_STORE)
    fun provideSettingsSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(SETTINGS_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(ACTIVITY_LOG_STORE)
    fun providesActivityLogSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(ACTIVITY_LOG_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(SELECTED_IP_STORE)
    fun providesSelectedIpSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(SELECTED_IP_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(PRODUCTS_STORE)
    fun providesProductsSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(PRODUCTS_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(SUBSCRIBERS_STORE)
    fun providesSubscribersSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(SUBSCRIBERS_STORE, Context.MODE_PRIVATE)
    }

    /**
     * As with the other stores, a write here through apply or commit changes only
     * granularity_store. Every holder of this object in the process sees that write.
     */
    @Provides
    @Named(GRANULARITY_STORE)
    fun providesGranularitySharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(GRANULARITY_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(COMPARISON_STORE)
    fun providesComparisonSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(COMPARISON_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(GEOGRAPHY_OVERVIEW_STORE)
    fun providesGeographyOverviewSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(GEOGRAPHY_OVERVIEW_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(CONVERSIONS_STORE)
    fun providesConversionsSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(CONVERSIONS_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(SITES_STORE)
    fun providesSitesSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(SITES_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(GOOGLE_SEARCH_STORE)
    fun providesGoogleSearchSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(GOOGLE_SEARCH_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(ANOMALY_REPORT_STORE)
    fun providesAnomalyReportSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(ANOMALY_REPORT_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(ANALYTICS_PUSH_SETTINGS_STORE)
    fun providesAnalyticsPushSettingsSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(ANALYTICS_PUSH_SETTINGS_STORE, Context.MODE_PRIVATE)
    }
}
