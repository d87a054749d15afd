/*
 * Describes what a preview should show: either the content already on display or a specific
 * template item in a collection, each carrying a content mode.
 */
package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode

sealed class PreviewContent(open val mode: ContentMode) {
    data class Current(override val mode: ContentMode) : PreviewContent(mode)
    /**
     * itemId defaults to null when no single item is named.
     */
    data class New(val type: TemplateItemType,
                   val collectionId: String,
                   val itemId: String? = null,
                   override val mode: ContentMode) : PreviewContent(mode)
}
