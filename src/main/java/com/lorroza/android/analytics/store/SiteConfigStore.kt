package com.lorroza.android.analytics.store

import com.lorroza.android.authstore.PreferenceAccessor

class SiteConfigStore(val preferenceAccessor: PreferenceAccessor) {

    companion object {
        private const val OVERVIEW_ORDER = "overviewOrder"
        private const val DEFAULT_IDENTIFIER = ""
    }

    /**
     * Each website keeps its own overview order because the key is scoped by websiteId.
     */
    fun getOverviewOrder(websiteId: String?): String? {
        return preferenceAccessor.getString(formatKey(websiteId, OVERVIEW_ORDER))
    }

    fun setOverviewOrder(websiteId: String?, overviewOrder: String?) {
        preferenceAccessor.set(formatKey(websiteId, OVERVIEW_ORDER), overviewOrder)
    }

    /**
     * Prefixes the key with the websiteId; the websiteId defaults to an
     * empty identifier when it is not given.
     */
    private fun formatKey(websiteId: String? = DEFAULT_IDENTIFIER, key: String): String {
        // For example, websiteId "abc" gives "abc.overviewOrder". A null websiteId is rendered as
        // "null", giving "null.overviewOrder".
        return "$websiteId.$key"
    }

    fun clear() {
        preferenceAccessor.clear()
    }
}
