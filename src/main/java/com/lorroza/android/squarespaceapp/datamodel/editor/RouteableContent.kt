/*
 * Target for routing to content: template item type, collection, optional item id, and a mode that
 * defaults to non-demo preview.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.lorroza.android.siteconfig.datamodel.TemplateItemType

data class RouteableContent(val type: TemplateItemType,
                            val collectionId: String,
                            val itemId: String? = null,
                            val mode: ContentMode = ContentMode.Preview())
