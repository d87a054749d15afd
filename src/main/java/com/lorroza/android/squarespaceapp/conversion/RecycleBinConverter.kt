/*
 * Turns recycle-bin page entities into one flat list of renderables: a header, then a demo-pages
 * section, then a deleted-pages section. convertWithSections splits the input by isDemoPage and
 * maps each entity through convertEntityToRenderable. It then lets createSection drop any group
 * that is empty. Each item carries its page, title, formatted update date, a template icon and a
 * menu callback bound to that page.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.siteconfig.datamodel.TemplateInstallation
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageEntity
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.templateIcon

import javax.inject.Inject

import org.joda.time.format.DateTimeFormat

/*
    Converts a list of RecycleBinPageEntity to renderables.
 */
class RecycleBinConverter @Inject constructor() {

    /**
     * Icon used when the page id has no entry in the installation's collection mappings.
     */
    private val defaultTemplateIcon: Int = R.drawable.ic_template_page

    fun convertWithSections(
            pages: List<RecycleBinPageEntity>,
            templateInstallation: TemplateInstallation,
            siteVersion: SiteVersion,
            onMenuItemClick: (RecycleBinPageEntity, menuId: Int) -> Boolean
    ): List<RecycleBinItemRenderable> {
        // Filtering twice keeps input order inside each group; pages [A demo, B, C demo] give demo
        // [A, C] and deleted [B].
        val demoPages = pages
                .filter { it.isDemoPage }
                .map { entity -> convertEntityToRenderable(entity, templateInstallation, siteVersion, onMenuItemClick) }
        val nonDemoPages = pages
                .filter { !it.isDemoPage }
                .map { entity -> convertEntityToRenderable(entity, templateInstallation, siteVersion, onMenuItemClick) }
        // The header is always added, so an empty page list still yields a one-element list.
        return listOf(RecycleBinItemRenderable.Header(HEADER_DESCRIPTION)) +
                createSection(SECTION_TITLE_DEMO_PAGES, demoPages) +
                createSection(SECTION_TITLE_DELETED_PAGES, nonDemoPages)
    }

    internal fun createSection(titleRes: Int, pages: List<RecycleBinItemRenderable>): List<RecycleBinItemRenderable> =
            if (pages.isEmpty()) {
                // An empty group adds no title row, so a section header never appears without
                // items under it.
                listOf()
            } else {
                listOf(RecycleBinItemRenderable.Section(titleRes)) + pages
            }

    internal fun convertEntityToRenderable(
            page: RecycleBinPageEntity,
            templateInstallation: TemplateInstallation,
            siteVersion: SiteVersion,
            onMenuItemClick: (RecycleBinPageEntity, menuId: Int) -> Boolean
    ): RecycleBinItemRenderable.Item {
        return RecycleBinItemRenderable.Item(
                page,
                page.title,
                timestampToDate(page.updatedOn),
                templateInstallation.collectionMappings[page.id]?.let { collectionId ->
                    TemplateItemType.fromString(collectionId).templateIcon(siteVersion)
                } ?: defaultTemplateIcon) {
            // The item's callback gets only the menu id; this lambda adds the page so the caller
            // knows which entry was clicked.
            onMenuItemClick(page, it)
        }
    }

    private fun timestampToDate(timestamp: Long): String {
        // Reads updatedOn as epoch milliseconds and prints it in Joda-Time's medium date style for
        // the default locale.
        return DateTimeFormat.mediumDate().print(timestamp)
    }

    companion object {
        const val HEADER_DESCRIPTION = R.string.recycle_bin_section_description
        const val SECTION_TITLE_DELETED_PAGES = R.string.recycle_bin_section_title_pages
        const val SECTION_TITLE_DEMO_PAGES = R.string.recycle_bin_section_title_demo_pages
    }
}
