/*
 * Wraps the site list and reports empty only when it has no sites.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SiteListViewModel(val sites: List<SiteViewModel>) : ViewModel{
    override fun isEmpty(): Boolean {
        return sites.isEmpty()
    }
}
