package com.lorroza.android.features.refresh

/**
 * Determines if a feature refresh should be attempted or not.
 */
interface FeatureRefreshPolicy {
    /**
     * Is a request to fetch features ok to be made at this time or should we wait longer instead?
     *
     * @return true if a request to fetch features should be attempted, false if one should not.
     */
    fun shouldRefresh(): Boolean

    /**
     * Called each time a refresh is attempted, whether or not it was successful.
     */
    fun onRefreshed()
}
