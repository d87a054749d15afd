package com.lorroza.android.commerce.common.extensions.model

import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.commerce.model.Website

/**
 * Passes the website's id first, then its identifier.
 */
fun Website.toSitePreferencesId() = SitePreferencesId(id, identifier)
