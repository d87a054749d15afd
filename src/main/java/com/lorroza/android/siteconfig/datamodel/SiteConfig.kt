/*
 * Groups the parsed site sections with the complete JSON string they came from, and
 * SiteConfigAdapter handles the JSON conversion.
 */
package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.siteconfig.external.adapters.SiteConfigAdapter

@JsonAdapter(SiteConfigAdapter::class)
data class SiteConfig(
    val siteLayout: SiteLayout,
    val template: Template,
    val templateInstallation: TemplateInstallation,
    val templateVersion: String,
    val websiteSettings: WebsiteSettings,
    val website: Website,
    val permissions: Permissions,
    val authenticatedAccount: AuthenticatedAccount,
    val features: SiteFeatures,
    /**
     * [fullJson] holds the complete SiteConfig JSON string
     */
    val fullJson: String,
) {
    companion object {
        /**
         * A shared key string, spelled the same as the siteLayout property.
         */
        const val KEY_SITE_LAYOUT = "siteLayout"
    }
}
