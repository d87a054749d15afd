/*
 * Turns a Sites list into a list view model with one entry per site, in the same order. Each entry
 * carries the site, its title, a display address and a flag that is set when the site's identifier
 * matches the one held in the user store.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteViewModel
import com.lorroza.android.authstore.UserStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteConverter @Inject constructor(
    val userStore: UserStore,
    val siteHelper: SiteHelper
) :
    Converter<Sites, SiteListViewModel> {

    override fun convert(data: Sites, timestamp: String?): SiteListViewModel {
        // The address falls back to authenticUrl only when primaryDomain is null, and
        // userStore.siteIdentifier is read again for every site during each conversion.
        val sites = data.sites.map { site ->
            SiteViewModel(
                site,
                site.title,
                site.primaryDomain ?: site.authenticUrl,
                userStore.siteIdentifier == site.identifier
            )
        }
        return SiteListViewModel(sites)
    }
}
