/*
 * Holds a site's domain, URL, title and version; only primaryDomain may be null.
 */
package com.lorroza.android.authstore

import com.lorroza.android.squarespaceapi.model.SiteVersion

data class SiteDetails(
        val primaryDomain: String?,
        val authenticUrl: String,
        val title:  String,
        val version: SiteVersion
)
