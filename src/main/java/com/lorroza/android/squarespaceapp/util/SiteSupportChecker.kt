/*
 * Decides which site versions and site types the app accepts, each through an exhaustive when over
 * the enum.
 */
package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.squarespaceapi.model.SiteType
import com.lorroza.android.squarespaceapi.model.SiteVersion
import javax.inject.Inject

class SiteSupportChecker @Inject constructor() {

    /**
     * There is no else branch, so adding an enum constant stops compilation until it is sorted
     * into true or false here.
     */
    fun isVersionSupported(version: SiteVersion): Boolean =
        when (version) {
            SiteVersion.V6, SiteVersion.V7, SiteVersion.V7_1 -> true
            SiteVersion.V5, SiteVersion.V8, SiteVersion.UNKNOWN -> false
        }

    fun isTypeSupported(type: SiteType): Boolean =
        when (type) {
            SiteType.WEBSITE, SiteType.COMMERCE, SiteType.ENTERPRISE -> true
            SiteType.COVER_PAGE, SiteType.PARKING_PAGE, SiteType.UNKNOWN -> false
        }
}
