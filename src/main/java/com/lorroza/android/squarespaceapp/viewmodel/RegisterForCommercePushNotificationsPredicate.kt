/*
 * Decides from a Site alone whether to register for commerce push notifications. It returns true
 * only for a site that has not expired, is a commerce site, and where the user is an admin or
 * store manager.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteStatus
import com.lorroza.android.squarespaceapi.model.SiteType
import com.lorroza.android.squarespaceapi.model.WebsiteRole

object RegisterForCommercePushNotificationsPredicate : (Site) -> Boolean {
    override fun invoke(site: Site): Boolean =
        if (site.status == SiteStatus.EXPIRED) {
            false
        } else {
            // One matching role is enough, and an empty roles list gives false.
            val userHasRole = site.roles.any { it == WebsiteRole.ADMIN || it == WebsiteRole.STORE_MANAGER }
            userHasRole && site.type == SiteType.COMMERCE
        }
}
