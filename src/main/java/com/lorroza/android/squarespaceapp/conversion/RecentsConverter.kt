/*
 * Builds the short list of recently edited pages for a site. convertRecents flattens the layout's
 * links into collection nodes and drops demo ones. It ranks them by an edit timestamp that, for
 * index pages, comes from their newest child collection, and keeps the first few. Each survivor
 * becomes a RecentRenderable with title, formatted date, template icon and click callback. The
 * same timestamp helper feeds both the ranking and the displayed date, so the two always agree.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.PageConfig
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.ui.renderables.RecentRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.templateIcon
import javax.inject.Inject

class RecentsConverter @Inject constructor(private val timeConverter: TimeConverter) {

    /**
     * Returns the most recently modified non-demo collection pages of the site layout,
     * ordered by [SiteLayoutNode.Collection.updatedOn], newest first.
     *
     * For index pages, the timestamp of the most recently edited child collection is used
     * instead of the index's own timestamp.
     */
    fun convertRecents(siteConfig: SiteConfig,
                       siteVersion: SiteVersion,
                       onClick: (SiteLayoutNode.Collection, TemplateItemType) -> Unit
    ): List<RecentRenderable> {
        // Only the links of each top-level layout entry are ranked; an index page's children are
        // not listed themselves and only affect their parent's timestamp.
        return siteConfig.siteLayout.layout
                .flatMap { it.links }
                .filterIsInstance<SiteLayoutNode.Collection>()
                .filterNot { it.isDemo }
                .sortedByDescending { it.maxUpdatedOnIncludeChildren() }
                .take(MAX_NUM_RECENT_PAGES)
                .map { it.toRecentsNodeRenderable(siteConfig.template.pageConfigs, siteVersion, onClick) }
    }

    internal fun SiteLayoutNode.Collection.toRecentsNodeRenderable(
            pageConfigs: Map<String, PageConfig>,
            siteVersion: SiteVersion,
            onClick: (SiteLayoutNode.Collection, TemplateItemType) -> Unit
    ): RecentRenderable {
        // The resolved template type chooses the icon and is also the value handed back through
        // onClick.
        val templateType = with(PageListConverter) { getTemplateType(pageConfigs) }
        val maxUpdatedOnIncludeChildren = maxUpdatedOnIncludeChildren()
        return RecentRenderable(
                title = TextRenderable.Literal(this.title),
                subtitle = TextRenderable.Custom { maxUpdatedOnIncludeChildren.let(timeConverter::timestampToDate) },
                iconId = templateType.templateIcon(siteVersion, pagePermissionType),
                onClick = { onClick(this, templateType) })
    }

    /**
     * For an index, the newest child wins even if it is older than the index itself: an index at
     * 200 with children at 150 and 120 yields 150. An index with null children or no collection
     * children falls back to its own timestamp.
     */
    private fun SiteLayoutNode.Collection.maxUpdatedOnIncludeChildren(): Long {
        return if (type != TemplateItemType.INDEX)
            updatedOn
        else children?.filterIsInstance<SiteLayoutNode.Collection>()
                          ?.maxByOrNull { it.updatedOn }
                          ?.updatedOn ?: updatedOn
    }

    companion object {
        private const val MAX_NUM_RECENT_PAGES = 3
    }
}
