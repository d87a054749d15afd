/*
 * Holds the site's WebsiteRole values as a set, so duplicates collapse.
 */
package com.lorroza.android.siteconfig.datamodel

import com.lorroza.android.squarespaceapi.model.WebsiteRole

data class Permissions(
        val websiteRoles: Set<WebsiteRole>
)
