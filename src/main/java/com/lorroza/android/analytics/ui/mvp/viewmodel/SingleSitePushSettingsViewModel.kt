/*
 * Holds one site's name, identifier and push flag for display; it never reports itself as empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SingleSitePushSettingsViewModel(val siteName: String,
                                           val siteIdentifier: String,
                                           val isPushEnabled: Boolean): ViewModel{
    override fun isEmpty(): Boolean {
        return false
    }
}
