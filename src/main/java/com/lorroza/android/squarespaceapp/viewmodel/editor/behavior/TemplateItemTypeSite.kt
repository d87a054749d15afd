package com.lorroza.android.squarespaceapp.viewmodel.editor.behavior

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.Site

/**
 * A collection's type together with the site it belongs to, as needed to pick a content item's
 * behavior.
 */
data class TemplateItemTypeSite(
    val itemType: TemplateItemType,
    val site: Site
)
