/*
 * Builds a site's preferences key from its id and identifier.
 */
package com.lorroza.android.analytics.ui.util

import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.squarespaceapi.model.Site

fun Site.toSitePreferencesId() = SitePreferencesId(
    id, identifier
)
