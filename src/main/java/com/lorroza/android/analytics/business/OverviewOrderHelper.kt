/*
 * Decides which analytics overview cards a site shows and in what order, and persists the user's
 * order for each website. Features are first turned into a set of OverviewType values by
 * mapFeatureToOverviewType. getOrder then reconciles that set with the saved order read through
 * deserialize, falling back to a default order. getDefaultOrder picks that default from the
 * feature flag and, when the flag is on, from the site's commerce setting. The reconciled order is
 * written back through serialize, so the comma-separated id string is the state shared between
 * calls and across launches.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.features.flags.AnalyticsCardSortingFeatureFlag
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.model.Feature
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.settings.FeatureQualifier
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.store.SiteConfigStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OverviewOrderHelper @Inject constructor(
    private val userStore: UserStore,
    private val siteConfigStore: SiteConfigStore,
    private val siteConfigRepository: SiteConfigRepository,
    private val featureFlag: AnalyticsCardSortingFeatureFlag
) {

    /**
     * Both default lists hold each of the 14 types that mapFeatureToOverviewType can produce, so
     * every newly available card gets a position; RMA and the two details types appear in neither
     * list.
     */
    companion object {
        /**
         * Separates numeric OverviewType ids in the stored string; serialize and deserialize must
         * agree on it, or orders saved with the old separator fail to parse and fall back to the
         * default order.
         */
        private const val DELIMITER = ","

        private val LOG = Logger(OverviewOrderHelper::class.java)

        // Default order to show our overviews
        private val DEFAULT_ORDER = listOf(
            OverviewType.TRAFFIC,
            OverviewType.ACTIVITY_LOG,
            OverviewType.GEOGRAPHY,
            OverviewType.TRAFFIC_SOURCES,
            OverviewType.GOOGLE_SEARCH,
            OverviewType.POPULAR_CONTENT,
            OverviewType.BUTTON_CONVERSIONS,
            OverviewType.FORM_CONVERSIONS,
            OverviewType.SUBSCRIBERS,
            OverviewType.DEVICE_TYPE,
            OverviewType.COMMERCE,
            OverviewType.TOP_PRODUCTS,
            OverviewType.ABANDONED_CART,
            OverviewType.PURCHASE_FUNNEL
        )

        // Default order for Commerce enabled websites
        private val DEFAULT_SELLER_ORDER = listOf(
            OverviewType.COMMERCE,
            OverviewType.TRAFFIC,
            OverviewType.ACTIVITY_LOG,
            OverviewType.GEOGRAPHY,
            OverviewType.TRAFFIC_SOURCES,
            OverviewType.POPULAR_CONTENT,
            OverviewType.GOOGLE_SEARCH,
            OverviewType.PURCHASE_FUNNEL,
            OverviewType.FORM_CONVERSIONS,
            OverviewType.SUBSCRIBERS,
            OverviewType.DEVICE_TYPE,
            OverviewType.BUTTON_CONVERSIONS,
            OverviewType.TOP_PRODUCTS,
            OverviewType.ABANDONED_CART
        )
    }

    /**
     * Preserves the previous order of the overview cards that the user may have used last time
     *
     * - Remove cards from the user ordered list whose features were removed
     * - Positions newly added cards to the top of the list
     */
    fun getOrder(featuresList: List<Feature>): Single<List<OverviewType>> {
        // websiteId is read once, so the order loaded here and the one written back inside map
        // belong to the same site.
        val websiteId = userStore.websiteId
        // Missing or unparseable stored data yields an empty mutable list, which selects the
        // default-order branch below.
        val savedOrder = deserialize(siteConfigStore.getOverviewOrder(websiteId))

        val savedOrderSet = savedOrder.toSet()
        val overviewSet = overviewSetFromFeatureList(featuresList)

        // Reconciliation and the write-back happen inside map, so nothing is persisted until the
        // returned Single is subscribed. Example: saved [GEOGRAPHY, TRAFFIC, SUBSCRIBERS],
        // features giving {TRAFFIC, GEOGRAPHY, ACTIVITY_LOG, COMMERCE} and the non-seller default;
        // SUBSCRIBERS is dropped, ACTIVITY_LOG and COMMERCE are new and keep their default order,
        // giving [ACTIVITY_LOG, COMMERCE, GEOGRAPHY, TRAFFIC].
        return getDefaultOrder(overviewSet)
            .map { defaultOrder ->
                if (savedOrder.isNotEmpty()) {
                    // determine which cards are newly added or removed
                    val removedCards = savedOrderSet - overviewSet
                    val newCards = overviewSet - savedOrderSet

                    // shrink order of previous cards to remove previous cards that were removed and add new cards to the beginning of the list
                    savedOrder.removeAll(removedCards)
                    // Taking the new cards from defaultOrder rather than from the unordered set
                    // gives them a deterministic relative order.
                    val newCardsInOrder = defaultOrder.filter { newCards.contains(it) }

                    savedOrder.addAll(0, newCardsInOrder)

                    // save result back for later
                    siteConfigStore.setOverviewOrder(websiteId, serialize(savedOrder))
                    savedOrder
                } else {
                    // The default order is returned without being stored, so a site keeps
                    // following the default until setOrder stores an order.
                    defaultOrder
                }
            }
    }

    private fun getDefaultOrder(overviewTypes: Set<OverviewType>): Single<List<OverviewType>> {
        // With the flag off no repository call is made and the Single completes immediately.
        if (!featureFlag.value) {
            return Single.just(DEFAULT_ORDER.filter { overviewTypes.contains(it) })
        }
        // The site config's commerce setting selects the seller order, which puts COMMERCE first;
        // an error from the repository propagates through the returned Single to getOrder's
        // subscriber.
        return siteConfigRepository.get().toSingle()
            .map { it.features.enabledFeatures.commerce }
            .map { isSeller ->
                if (isSeller) {
                    DEFAULT_SELLER_ORDER.filter { overviewTypes.contains(it) }
                } else {
                    DEFAULT_ORDER.filter { overviewTypes.contains(it) }
                }
            }
    }

    /**
     * Given an overview card in the form of a data model, this determines if the card is
     * available given a list of features the user has access to.
     *
     * Note: This filters for features that are present at some point in time.  Not necessarily
     * the app currently has the data synced for the given date range
     */
    fun <T : DataModel> dataTypeAvailableForFeatures(
        dataType: Class<T>,
        overviewTypes: Set<OverviewType>
    ): Boolean {
        // Classes are compared by exact equality, so a class not listed here, including a subclass
        // of a listed one, returns false.
        return when {
            // settings should always be true
            dataType == AnalyticsSettings::class.java -> true

            // otherwise determine if model is available for access given the list of features this site can access
            dataType == CommerceOverview::class.java -> overviewTypes.contains(OverviewType.COMMERCE)
            dataType == AbandonedCart::class.java -> overviewTypes.contains(OverviewType.ABANDONED_CART)
            dataType == PurchaseFunnel::class.java -> overviewTypes.contains(OverviewType.PURCHASE_FUNNEL)
            dataType == PopularContent::class.java -> overviewTypes.contains(OverviewType.POPULAR_CONTENT)
            dataType == Products::class.java -> overviewTypes.contains(OverviewType.PURCHASE_FUNNEL)
            dataType == TrafficOverview::class.java -> overviewTypes.contains(OverviewType.TRAFFIC)
            dataType == TrafficSources::class.java -> overviewTypes.contains(OverviewType.TRAFFIC_SOURCES)
            dataType == ActivityLog::class.java -> overviewTypes.contains(OverviewType.ACTIVITY_LOG)
            // Conversions data backs both conversion cards, so either one being available is
            // enough.
            dataType == Conversions::class.java -> {
                overviewTypes.contains(OverviewType.BUTTON_CONVERSIONS)
                    || overviewTypes.contains(OverviewType.FORM_CONVERSIONS)
            }
            dataType == SubscribersOverview::class.java -> overviewTypes.contains(OverviewType.SUBSCRIBERS)
            dataType == GeographyOverview::class.java -> overviewTypes.contains(OverviewType.GEOGRAPHY)
            dataType == GoogleSearch::class.java -> overviewTypes.contains(OverviewType.GOOGLE_SEARCH)

            else -> false
        }
    }

    /**
     * Overwrites the stored order for the current website; an empty list serializes to null, and
     * that null is what gets passed to the store.
     */
    fun setOrder(types: List<OverviewType>) {
        LOG.debug("Setting list order")
        val serialized = serialize(types)
        siteConfigStore.setOverviewOrder(userStore.websiteId, serialized)
    }

    /**
     * The returned set has no order; ordering comes only from the saved or default lists in
     * getOrder.
     */
    fun overviewSetFromFeatureList(featuresList: List<Feature>): Set<OverviewType> {
        return featuresList.flatMap { mapFeatureToOverviewType(it) }
            // Get rid of any dupes (like conversions card)
            .toSet()
    }

    /**
     * Returns a list because one feature can back several cards or none: CONVERSIONS yields two,
     * while SITE_SEARCH, OTHER_SEARCH and any unlisted feature yield none.
     */
    private fun mapFeatureToOverviewType(analyticsFeature: Feature): List<OverviewType> {
        return when (analyticsFeature.feature) {
            AnalyticsFeature.SALES_OVERVIEW -> listOf(OverviewType.COMMERCE)
            AnalyticsFeature.TRAFFIC_OVERVIEW -> listOf(OverviewType.TRAFFIC)
            AnalyticsFeature.TRAFFIC_SOURCES -> listOf(OverviewType.TRAFFIC_SOURCES)
            AnalyticsFeature.TOP_PRODUCTS -> listOf(OverviewType.TOP_PRODUCTS)
            AnalyticsFeature.POPULAR_CONTENT -> listOf(OverviewType.POPULAR_CONTENT)
            AnalyticsFeature.GEOGRAPHY -> listOf(OverviewType.GEOGRAPHY)
            AnalyticsFeature.CONVERSIONS -> listOf(OverviewType.FORM_CONVERSIONS, OverviewType.BUTTON_CONVERSIONS)
            AnalyticsFeature.PURCHASE_FUNNEL -> {
                // A purchase funnel feature carrying SAMPLE_DATA produces no card.
                if (analyticsFeature.qualifiers.contains(FeatureQualifier.SAMPLE_DATA)) {
                    emptyList()
                } else {
                    listOf(OverviewType.PURCHASE_FUNNEL)
                }
            }
            AnalyticsFeature.ACTIVITY_LOG -> listOf(OverviewType.ACTIVITY_LOG)
            AnalyticsFeature.RSS_SUBSCRIBERS -> listOf(OverviewType.SUBSCRIBERS)
            AnalyticsFeature.DEVICE_TYPE -> listOf(OverviewType.DEVICE_TYPE)
            AnalyticsFeature.SITE_SEARCH -> emptyList()
            AnalyticsFeature.GOOGLE_SEARCH -> listOf(OverviewType.GOOGLE_SEARCH)
            AnalyticsFeature.OTHER_SEARCH -> emptyList()
            AnalyticsFeature.ABANDONED_CART -> {
                // An abandoned-cart feature carrying UPGRADE_BANNER produces no card.
                if (analyticsFeature.qualifiers.contains(FeatureQualifier.UPGRADE_BANNER)) {
                    emptyList()
                } else {
                    listOf(OverviewType.ABANDONED_CART)
                }
            }
            else -> emptyList()
        }
    }

    /**
     * True only when some TRAFFIC_SOURCES feature carries the ADD_COMMERCE qualifier; an empty
     * list gives false.
     */
    fun showFullTrafficSources(featuresList: List<Feature>): Boolean {
        if (featuresList.isEmpty()) {
            return false
        }

        return featuresList.any {
            it.feature == AnalyticsFeature.TRAFFIC_SOURCES && it.qualifiers.contains(FeatureQualifier.ADD_COMMERCE)
        }
    }

    /**
     * Joins ids with DELIMITER and no trailing separator, so [COMMERCE, TRAFFIC, GEOGRAPHY]
     * becomes "0,1,11"; a null or empty list gives null.
     */
    fun serialize(types: List<OverviewType>?): String? {
        if (types.isNullOrEmpty()) {
            return null
        }
        var result = ""
        // The loop stops one short of the end so that the last id is appended below without a
        // separator.
        for (i in 0 until types.size - 1) {
            result += "${types[i].id}$DELIMITER"
        }
        return result + types[types.size - 1].id
    }

    fun deserialize(serialized: String?): MutableList<OverviewType> {
        if (serialized.isNullOrEmpty()) return ArrayList()
        // Entries are parsed independently, so a bad entry is skipped without losing the rest;
        // "0,1,11," splits into four entries, trimEnd drops the trailing empty one, and the result
        // is [COMMERCE, TRAFFIC, GEOGRAPHY].
        return (serialized.split(DELIMITER).trimEnd().mapNotNull { id ->
            try {
                // An empty or non-numeric entry throws NumberFormatException, and an id with no
                // matching constant throws IllegalArgumentException; both are logged and mapped to
                // null so that mapNotNull drops them.
                OverviewType.valueOf(Integer.parseInt(id))
            } catch (e: NumberFormatException) {
                LOG.error("Error deserializing overview order", e)
                null
            } catch (e: IllegalArgumentException) {
                LOG.error("Couldn't find a previously saved overview type", e)
                null
            }
        }).toMutableList()
    }

    // Drops trailing empty entries
    private fun List<String>.trimEnd(): List<String> {
        // The iterator starts past the last element and walks backwards; once previous() returns
        // the last non-empty entry, nextIndex() equals that entry's index, so take keeps
        // everything up to and including it. For ["0", "1", ""] the first two are kept; a list
        // whose entries are all empty gives an empty list.
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous().isNotEmpty()) {
                return take(iterator.nextIndex() + 1)
            }
        }
        return emptyList()
    }
}
