package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode

/**
 * The type of data to be rendered alongside its standard parameters
 */
data class ContentRenderable(
    val type: TemplateItemType,
    val collectionId: String,
    val itemId: String?,
    val mode: ContentMode
)
