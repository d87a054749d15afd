/*
 * Holds the push settings for each site.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PushSettingsViewModel(
        val sites: List<SitePushSettings>
) : ViewModel {
    /**
     * Reports empty when the list has no sites.
     */
    override fun isEmpty(): Boolean = sites.isEmpty()
}
