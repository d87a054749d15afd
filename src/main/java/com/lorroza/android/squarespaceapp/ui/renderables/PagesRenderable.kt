/*
 * Bundles page list items with a raw order of section ids, template rules keyed by string, and a
 * single template id.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.siteconfig.datamodel.TemplateRule

data class PagesRenderable(
        val renderables: List<PageListItemRenderable> = emptyList(),
        val sectionIdRawOrder: List<String> = emptyList(),
        val templateRules: Map<String, TemplateRule>,
        val templateId: String)
