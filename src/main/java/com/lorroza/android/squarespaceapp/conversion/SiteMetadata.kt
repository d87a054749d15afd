/*
 * Bundles a site's layout, template, template installation and version into one immutable value,
 * with data-class equality across all four.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.Template
import com.lorroza.android.siteconfig.datamodel.TemplateInstallation
import com.lorroza.android.squarespaceapi.model.SiteVersion

data class SiteMetadata(
    val siteLayout: SiteLayout,
    val template: Template,
    val templateInstallation: TemplateInstallation,
    val siteVersion: SiteVersion
)
