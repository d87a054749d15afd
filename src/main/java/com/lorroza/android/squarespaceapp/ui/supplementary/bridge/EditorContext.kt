/*
 * Bundles the editor's start-up state: an optional initial collection, the site configuration and
 * mode flags. The platform and block menu type fall back to fixed strings unless given.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.siteconfig.datamodel.SiteConfig

data class EditorContext(
    val initialCollectionId: String?,
    val config: SiteConfig,
    val startInEditMode: Boolean = false,
    val isNewPage: Boolean = false,
    val platform: String = "android",
    val blockMenuType: String = "native"
)
