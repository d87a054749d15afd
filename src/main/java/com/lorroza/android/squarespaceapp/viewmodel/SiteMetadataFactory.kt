/*
 * Builds SiteMetadata from the config's layout, template and template installation plus the site's
 * version.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.conversion.SiteMetadata

/** Function to create [SiteMetadata] from [config] and [site]. */
internal object SiteMetadataFactory : (SiteConfig, Site) -> SiteMetadata {
  /**
   * Arguments are passed by position, so their order must match the SiteMetadata constructor.
   */
  override fun invoke(config: SiteConfig, site: Site) =
    SiteMetadata(
      config.siteLayout,
      config.template,
      config.templateInstallation,
      site.version
    )
}
