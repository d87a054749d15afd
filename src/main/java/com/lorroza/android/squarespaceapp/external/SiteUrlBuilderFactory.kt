/*
 * Supplies the injected Env to each SiteUrlBuilder, so callers pass only the Site.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.api.environments.Env
import com.lorroza.android.squarespaceapi.model.Site
import javax.inject.Inject

class SiteUrlBuilderFactory @Inject constructor(
    private val environment: Env
) {
    fun create(site: Site) = SiteUrlBuilder(environment, site)

}
