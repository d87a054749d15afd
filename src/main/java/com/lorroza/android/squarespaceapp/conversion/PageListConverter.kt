/*
 * Turns site metadata into the flat, ordered row list for a pages screen, and builds the confirm
 * and error dialogs that screen shows. convertPagesList sorts sections with SectionComparator and
 * walks each section's node tree depth first into Item rows tagged with index paths. It adds
 * section headers, add-collection rows and a description row for the "_hidden" section, binds the
 * caller's callbacks, and ends with a recycle bin section. The permission given to
 * convertPagesList is kept in a field that onEditModeChanged reads later, so a list should be
 * converted before edit mode is toggled; until then the field holds RESTRICTED_ACCESS and no
 * overflow menus appear. onEditModeChanged copies existing rows with new visibility flags and
 * binds callbacks again to the copies.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.PageConfig
import com.lorroza.android.siteconfig.datamodel.PagePermissionType
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode.Collection
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode.Link
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode.MemberArea
import com.lorroza.android.siteconfig.datamodel.SiteLayoutSection
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.isFolder
import com.lorroza.android.siteconfig.datamodel.isMemberArea
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.PagesRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.templateIcon
import com.lorroza.android.squarespaceapp.util.ternary
import com.lorroza.android.squarespaceapp.util.vs
import java.util.Locale

import javax.inject.Inject

/**
 * One instance carries state between calls: the permission of its last conversion.
 * ContentCapabilities decides only whether collection and link rows show a settings control.
 */
class PageListConverter @Inject constructor(
    private val contentCapabilities: ContentCapabilities
) {
    /**
     * The permission of the last converted list, so leaving edit mode shows only the menus it allows.
     */
    private var accountPermission = AccountPermission.RESTRICTED_ACCESS

    /**
     * Both title and message format the node's title into their strings; Cancel has no handler, so
     * it only dismisses.
     */
    fun createDeletePageRenderable(item: SiteLayoutNode, onConfirm: () -> Unit): AlertRenderable = AlertRenderable.Horizontal(
        TextRenderable.StringRes(R.string.pages_edit_dialog_delete_title, item.title),
        message = TextRenderable.StringRes(R.string.pages_edit_dialog_delete_message, item.title),
        positiveButton = AlertRenderable.ButtonRenderable(
            TextRenderable.StringRes(R.string.dialog_button_delete),
            onPressed = onConfirm
        ),
        negativeButton = AlertRenderable.ButtonRenderable(
            TextRenderable.StringRes(R.string.dialog_button_cancel)
        )
    )

    /**
     * Unlike the delete dialog, both buttons carry callbacks, so the caller hears about a cancel
     * as well as a confirm.
     */
    fun createMovePagePaywalledToMemberSiteRenderable(onConfirm: () -> Unit, onCancel: () -> Unit): AlertRenderable =
        AlertRenderable.Horizontal(
            TextRenderable.StringRes(R.string.pages_edit_dialog_paywall_move_to_member_site_title),
            message = TextRenderable.StringRes(R.string.pages_edit_dialog_paywall_move_to_member_site_message),
            positiveButton = AlertRenderable.ButtonRenderable(
                TextRenderable.StringRes(R.string.dialog_button_confirm),
                onPressed = onConfirm
            ),
            negativeButton = AlertRenderable.ButtonRenderable(
                TextRenderable.StringRes(R.string.dialog_button_cancel),
                onPressed = onCancel
            )
        )

    /**
     * title is a string resource id used as is; the message is fixed, Try again runs
     * positiveAction and Cancel has no handler.
     */
    fun createErrorRenderable(
        title: Int,
        positiveAction: () -> Unit
    ): AlertRenderable = AlertRenderable.Horizontal(
        TextRenderable.StringRes(title),
        message = TextRenderable.StringRes(R.string.dialog_pages_error_message),
        positiveButton = AlertRenderable.ButtonRenderable(
            TextRenderable.StringRes(R.string.dialog_button_try_again),
            onPressed = positiveAction
        ),
        negativeButton = AlertRenderable.ButtonRenderable(TextRenderable.StringRes(R.string.dialog_button_cancel))
    )

    /**
     * Returns the rows in display order. Each sorted section gives a header, its flattened nodes,
     * an optional add-collection row and an optional description row; the recycle bin header and
     * row come last.
     */
    fun convertPagesList(
        siteMetadata: SiteMetadata,
        accountPermission: AccountPermission,
        onClick: (PageListItemRenderable.Item) -> Unit,
        onMenuItemClick: (Int, PageListItemRenderable.Item) -> Boolean,
        isCollapsed: (PageListItemRenderable.Item) -> Boolean,
        onCollapse: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit,
        onExpand: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit,
        onRecycleBinClick: () -> Unit,
        onAddCollectionClick: (sectionId: String, parentCollectionId: String?) -> Unit
    ): PagesRenderable {
        // Stored first so later onEditModeChanged calls use the same permission as the rows built
        // here.
        this.accountPermission = accountPermission
        // Sections follow the order of the template's navigation names, then come member areas,
        // and "_hidden" goes last. A section id missing from the names gets indexOf -1, so it
        // sorts ahead of listed ones: with names [main, secondary], "footer" against "main" gives
        // -1 - 0 = -1.
        val sectionOrder =
            siteMetadata.siteLayout.layout.sortedWith(SectionComparator(siteMetadata.template.navigations.map { it.name }))
        // index is the position after sorting, so every index path starts with the sorted section
        // position, not the position in siteLayout.layout.
        val renderables = sectionOrder.mapIndexed { index, section ->
            sectionToList(
                index,
                section,
                siteMetadata.template.pageConfigs,
                siteMetadata.siteVersion,
                accountPermission,
                onAddCollectionClick
            )
        }
            .flatten()
            .map {
                // attachCallbacks mutates Item rows in place and returns the same object; section,
                // add-collection and description rows pass through untouched.
                it.attachCallbacks(
                    onClick = onClick,
                    onMenuItemClick = onMenuItemClick,
                    isCollapsed = isCollapsed,
                    onCollapse = onCollapse,
                    onExpand = onExpand
                )
            }

        // The recycle bin rows are added after callbacks are bound, so they keep their own click
        // handler. The identifier list is taken from the unsorted layout, in its original order.
        return PagesRenderable(
            renderables + createRecycleBinSection(onRecycleBinClick),
            siteMetadata.siteLayout.layout.map { it.identifier },
            siteMetadata.template.collectionConfigs,
            siteMetadata.templateInstallation.templateId
        )
    }

    /**
     * Builds a fixed header with an empty index path and the id "deletedPages", followed by the
     * recycle bin row.
     */
    private fun createRecycleBinSection(onRecycleBinClick: () -> Unit): List<PageListItemRenderable> {
        val recycleBin = PageListItemRenderable.RecycleBin(TextRenderable.StringRes(R.string.pages_recycle_bin_row_title))
        // Set here because attachCallbacks only handles Item rows and is not applied to these
        // rows.
        recycleBin.onClick = { onRecycleBinClick() }
        return listOf<PageListItemRenderable>(
            PageListItemRenderable.Section(
                label = TextRenderable.StringRes(R.string.pages_recycle_bin_section_title),
                indexPath = emptyList(),
                id = "deletedPages",
                identifier = "deletedPages",
                index = false
            ), recycleBin
        )
    }

    private fun sectionToList(
        sectionIndex: Int,
        section: SiteLayoutSection,
        pageConfigs: Map<String, PageConfig>,
        siteVersion: SiteVersion,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit
    ): List<PageListItemRenderable> {
        // Index paths start as [sectionIndex, linkIndex], and each nesting level appends one more
        // index. So [0, 2] is a top-level row and [0, 2, 1] is its second child; isIndented relies on
        // a size above 2.
        val flattenedHierarchy = section.links.flatMapIndexed { index, node ->
            flattenHierarchy(
                section,
                node,
                pageConfigs,
                mutableListOf(
                    sectionIndex,
                    index
                ),
                siteVersion,
                accountPermission,
                onAddCollectionClick
            )
        }
        // A member area section with no rows is dropped entirely, header included; other empty
        // sections still show their header and add row.
        if (section.isMemberArea() && flattenedHierarchy.isEmpty()) {
            // Don't display the empty member area section
            return emptyList()
        }
        // Wrapping in a one-element list lets the add-collection and description steps run as
        // maps. The result is header, node rows, section-level add row, then description. The
        // section-level add row passes no node, so it is not indented and sends a null parent id.
        return listOf(
            listOf(
                convertSection(section, sectionIndex)
            ) + flattenedHierarchy
        )
            .map { plusAddCollectionRenderable(it, section, accountPermission = accountPermission, onAddCollectionClick = onAddCollectionClick) }
            .map { plusSectionDescriptionRenderable(it, section.identifier) }
            .flatten()
    }

    /**
     * Headers get a one-element path [index], one shorter than any top-level node row.
     */
    private fun convertSection(
        section: SiteLayoutSection,
        index: Int
    ) = PageListItemRenderable.Section(
        indexPath = listOf(index),
        identifier = section.identifier,
        id = section.identifier,
        label = getSectionName(section.identifier, section.name),
        index = section.index
    )

    /**
     * The match ignores case, so "_HIDDEN" also gets the not-linked label, while SectionComparator
     * matches "_hidden" exactly.
     */
    private fun getSectionName(identifier: String, headerText: String): TextRenderable = when {
        identifier.lowercase(Locale.getDefault()) == "_hidden" -> TextRenderable.StringRes(R.string.pages_header_label_not_linked)
        else -> TextRenderable.Literal(headerText)
    }

    /**
     * Null children yield null rather than an empty list, so callers add orEmpty. Each child's
     * path is the parent's path plus its own index, which is how [0, 2] becomes [0, 2, 1].
     */
    private fun List<SiteLayoutNode>?.flattenHierarchyNodes(
        converter: PageListConverter,
        section: SiteLayoutSection,
        pageConfigs: Map<String, PageConfig>,
        indexPath: List<Int>,
        siteVersion: SiteVersion,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit
    ): List<PageListItemRenderable>? = this?.flatMapIndexed { index, node ->
        converter.flattenHierarchy(
            section,
            node,
            pageConfigs,
            indexPath + index,
            siteVersion,
            accountPermission,
            onAddCollectionClick
        )
    }

    /**
     * Gives a collection's descendants followed by one indented add-collection row whose parent id
     * is the collection id. plusAddCollectionRenderable leaves that row out for limited
     * permission, a demo collection or a member-area section.
     */
    private fun flattenChildren(
        collection: Collection,
        converter: PageListConverter,
        section: SiteLayoutSection,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit,
        pageConfigs: Map<String, PageConfig>,
        indexPath: List<Int>,
        siteVersion: SiteVersion
    ): List<PageListItemRenderable> = collection.children.flattenHierarchyNodes(
        converter,
        section,
        pageConfigs,
        indexPath,
        siteVersion,
        accountPermission,
        onAddCollectionClick
    )
        .orEmpty()
        .let {
            converter.plusAddCollectionRenderable(
                it,
                section,
                collection,
                accountPermission,
                onAddCollectionClick
            )
        }

    /**
     * Same walk for a member area, but node is statically a MemberArea, so the member-area
     * overload of plusAddCollectionRenderable is chosen and only permission can suppress the add
     * row.
     */
    private fun flattenChildrenMemberArea(
        collection: MemberArea,
        converter: PageListConverter,
        section: SiteLayoutSection,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit,
        pageConfigs: Map<String, PageConfig>,
        indexPath: List<Int>,
        siteVersion: SiteVersion
    ): List<PageListItemRenderable> = collection.children.flattenHierarchyNodes(
        converter,
        section,
        pageConfigs,
        indexPath,
        siteVersion,
        accountPermission,
        onAddCollectionClick
    )
        .orEmpty()
        .let {
            converter.plusAddCollectionRenderable(
                list = it,
                section = section,
                node = collection,
                accountPermission = accountPermission,
                onAddCollectionClick = onAddCollectionClick
            )
        }

    /**
     * Pre-order: the node's own row comes first, then its descendants. A collection's children are
     * listed only if its type is a folder or INDEX; other collections show no children. Member
     * areas list theirs whatever their type. Example: an expandable collection at [0, 1] with two
     * children gives rows [0, 1], [0, 1, 0], [0, 1, 1], then its add row with full access.
     */
    private fun flattenHierarchy(
        section: SiteLayoutSection,
        node: SiteLayoutNode,
        pageConfigs: Map<String, PageConfig>,
        indexPath: List<Int>,
        siteVersion: SiteVersion,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit
    ): List<PageListItemRenderable> =
        listOf(node.toRenderable(pageConfigs, indexPath, accountPermission, siteVersion)) +
            ((node as? Collection)
                ?.takeIf { isExpandable(it.type) }
                ?.let {
                    flattenChildren(
                        it,
                        this,
                        section,
                        accountPermission,
                        onAddCollectionClick,
                        pageConfigs,
                        indexPath,
                        siteVersion
                    )
                })
                .orEmpty() +
            ((node as? MemberArea)?.let {
                flattenChildrenMemberArea(
                    collection = it,
                    converter = this,
                    section = section,
                    accountPermission = accountPermission,
                    onAddCollectionClick = onAddCollectionClick,
                    pageConfigs = pageConfigs,
                    indexPath = indexPath,
                    siteVersion = siteVersion
                )
            }).orEmpty()

    /**
     * With node null this is the section-level add row; with a collection it is that collection's
     * indented add row. Each guard returns the list unchanged.
     */
    private fun plusAddCollectionRenderable(
        list: List<PageListItemRenderable>,
        section: SiteLayoutSection,
        node: Collection? = null,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit
    ): List<PageListItemRenderable> {
        // Only full access may create collections.
        if (accountPermission != AccountPermission.FULL_ACCESS) return list
        // Demo collections get no add row below them; with node null this check is skipped.
        if (node?.isDemo == true) return list
        // Member-area sections get no section-level or collection-level add row here; their member
        // area nodes use the other overload.
        if (section.isMemberArea()) return list
        return list + PageListItemRenderable.AddCollection(
            label = TextRenderable.StringRes(R.string.title_new_collection),
            isIndented = node != null
        ).apply {
            // Captures the section id and, for nested rows, the collection id; the section-level
            // row passes null as the parent.
            onClick = { onAddCollectionClick.invoke(section.identifier, node?.collectionId) }
        }
    }

    /**
     * This member area overload is chosen by the MemberArea type of node. It checks only
     * permission, so isIndented is always true and the parent id is the memberAreaId.
     */
    private fun plusAddCollectionRenderable(
        list: List<PageListItemRenderable>,
        section: SiteLayoutSection,
        node: MemberArea,
        accountPermission: AccountPermission,
        onAddCollectionClick: (String, String?) -> Unit
    ): List<PageListItemRenderable> {
        if (accountPermission != AccountPermission.FULL_ACCESS) return list
        return list + PageListItemRenderable.AddCollection(
            label = TextRenderable.StringRes(R.string.title_new_collection),
            isIndented = node != null
        ).apply {
            onClick = { onAddCollectionClick.invoke(section.identifier, node.memberAreaId) }
        }
    }

    /**
     * Adds the explanatory row after the add row, only for the hidden section, matched ignoring
     * case as in getSectionName.
     */
    private fun plusSectionDescriptionRenderable(
        list: List<PageListItemRenderable>,
        sectionIdentifier: String
    ): List<PageListItemRenderable> = when {
        sectionIdentifier.lowercase(Locale.getDefault()) == "_hidden" -> {
            list + PageListItemRenderable.SectionDescription(
                label = TextRenderable.StringRes(R.string.pages_header_label_not_linked_description)
            )
        }
        else -> list
    }

    /**
     * The when has no else, so it must cover every SiteLayoutNode subtype; a new subtype will not
     * compile until it gets a branch here.
     */
    internal fun SiteLayoutNode.toRenderable(
        pageConfigs: Map<String, PageConfig>,
        indexPath: List<Int>,
        accountPermission: AccountPermission,
        siteVersion: SiteVersion
    ): PageListItemRenderable = when (this) {
        is Collection -> toCollectionRenderable(
            this,
            pageConfigs,
            indexPath,
            accountPermission,
            siteVersion
        )
        is Link -> toLinkRenderable(this, indexPath, accountPermission, siteVersion)
        is MemberArea -> toMemberAreaRenderable(this, indexPath)
    }

    /**
     * Row flags come from the collection. The paywall label shows only for PRICING_PLAN
     * permission, and the demo label only on demo collections that are not folders. Paths longer
     * than two, such as [0, 2, 1], indent the row.
     */
    private fun toCollectionRenderable(
        collection: Collection,
        pageConfigs: Map<String, PageConfig>,
        indexPath: List<Int>,
        accountPermission: AccountPermission,
        siteVersion: SiteVersion
    ): PageListItemRenderable.Item {
        // Computed once and used for both the icon and itemType, so the two always agree.
        val templateItemType = collection.getTemplateType(pageConfigs)
        return PageListItemRenderable.Item(
            TextRenderable.Literal(collection.title),
            indexPath,
            isIndented = indexPath.size > 2,
            model = collection,
            iconId = templateItemType.templateIcon(siteVersion, collection.pagePermissionType),
            itemType = templateItemType,
            isEnabled = collection.enabled,
            isPaywallLabelVisible = collection.pagePermissionType == PagePermissionType.PRICING_PLAN,
            isDemoLabelVisible = collection.isDemo && !templateItemType.isFolder(),
            isHomeIconVisible = collection.isHome,
            isLockIconVisible = collection.passwordProtected,
            isSettingsVisible = contentCapabilities.collectionHasSettings(templateItemType),
            isOverflowMenuVisible = shouldShowOverflowMenu(accountPermission)
        )
    }

    /**
     * Links are always of type LINK and leave the home, lock, paywall and demo flags at their
     * defaults; only settings and menu vary.
     */
    private fun toLinkRenderable(link: Link, indexPath: List<Int>, accountPermission: AccountPermission, siteVersion: SiteVersion) =
        PageListItemRenderable.Item(
            TextRenderable.Literal(link.title),
            indexPath,
            isIndented = indexPath.size > 2,
            model = link,
            iconId = TemplateItemType.LINK.templateIcon(siteVersion),
            itemType = TemplateItemType.LINK,
            isSettingsVisible = contentCapabilities.linkHasSettings(),
            isOverflowMenuVisible = shouldShowOverflowMenu(accountPermission)
        )

    /**
     * Member area rows are always disabled and without options or menu. isIndented is left
     * at its default rather than taken from the path length.
     */
    private fun toMemberAreaRenderable(collection: MemberArea, indexPath: List<Int>) =
        PageListItemRenderable.Item(
            TextRenderable.Literal(collection.title),
            indexPath,
            model = collection,
            iconId = R.drawable.ic_template_person,
            itemType = TemplateItemType.PAGE,
            isEnabled = false,
            isSettingsVisible = false,
            isOverflowMenuVisible = false
        )

    /**
     * Only FULL_ACCESS shows the overflow menu; every other permission hides it.
     */
    private fun shouldShowOverflowMenu(
        accountPermission: AccountPermission
    ) = accountPermission == AccountPermission.FULL_ACCESS

    /**
     * Edit mode hides the home and password badges and the menu, and shows expand toggles only on
     * expandable rows. Drag handles appear on every item except member areas. Leaving edit mode
     * restores the badges from the model, and the menu where the last list's permission allows it
     * (never on member areas).
     */
    fun onEditModeChanged(
        renderables: List<PageListItemRenderable>,
        isEditMode: Boolean,
        onClick: (PageListItemRenderable.Item) -> Unit,
        onMenuItemClick: (Int, PageListItemRenderable.Item) -> Boolean,
        isCollapsed: (PageListItemRenderable.Item) -> Boolean,
        onCollapse: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit,
        onExpand: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit
    ): MutableList<PageListItemRenderable> =
        renderables.map { renderable ->
            when (renderable) {
                is PageListItemRenderable.Item -> renderable.copy(
                    isHomeIconVisible = isHome(renderable) && !isEditMode,
                    isLockIconVisible = isPasswordProtected(renderable) && !isEditMode,
                    isOverflowMenuVisible = !isEditMode && !renderable.isMemberArea && shouldShowOverflowMenu(accountPermission),
                    isExpandIconVisible = isExpandable(renderable.itemType) && isEditMode,
                    isDragIconVisible = isEditMode && !renderable.isMemberArea
                )
                is PageListItemRenderable.RecycleBin -> renderable.copy(isEnabled = !isEditMode).apply {
                    // Keeps the existing click handler on the copy, so the row still opens the
                    // recycle bin once it is enabled again.
                    this.onClick = renderable.onClick
                }
                else -> renderable
            }
        }.map {
            // Callbacks bound earlier captured the old row objects, so they are bound again here
            // and hand the new copies to the caller.
            it.attachCallbacks(
                onClick = onClick,
                onMenuItemClick = onMenuItemClick,
                isCollapsed = isCollapsed,
                onCollapse = onCollapse,
                onExpand = onExpand
            )
        }
            .toMutableList()

    /**
     * Only collections carry a home flag; links and member areas count as not home.
     */
    private fun isHome(item: PageListItemRenderable.Item) = (item.model as? Collection)?.isHome ?: false

    /**
     * Same rule for the lock badge: only a collection's passwordProtected flag counts.
     */
    private fun isPasswordProtected(item: PageListItemRenderable.Item) = (item.model as? Collection)?.passwordProtected ?: false

    /**
     * A null type is not expandable; folder types and INDEX are. The same test decides both
     * whether children are listed and whether edit mode shows an expand toggle.
     */
    private fun isExpandable(type: TemplateItemType?): Boolean {
        return ((type?.isFolder() ?: false) || (type == TemplateItemType.INDEX))
    }

    /**
     * Orders sections for display; a null section sorts first.
     */
    class SectionComparator(private val sectionOrder: List<String>) : Comparator<SiteLayoutSection> {
        override fun compare(a: SiteLayoutSection?, b: SiteLayoutSection?) = when {
            a == null && b == null -> 0
            a == null -> -1
            b == null -> 1
            // The "_hidden" checks run before the member-area checks, so hidden sorts after member
            // areas as well. Two hidden or two member-area sections compare equal and keep their
            // input order, since sortedWith is stable.
            a.identifier == "_hidden" && b.identifier == "_hidden" -> 0
            a.identifier == "_hidden" -> 1
            b.identifier == "_hidden" -> -1
            a.isMemberArea() && b.isMemberArea() -> 0
            a.isMemberArea() -> 1
            b.isMemberArea() -> -1
            else -> sectionOrder.indexOf(a.identifier) - sectionOrder.indexOf(b.identifier)
        }
    }

    /**
     * In the companion, the extension needs no converter instance; toCollectionRenderable relies
     * on it for the row's type and icon.
     */
    companion object {
        // Falls back to the template page type when the collection's type has a page config
        fun Collection.getTemplateType(pageConfigs: Map<String, PageConfig>): TemplateItemType =
            ternary(pageConfigs.containsKey(type.value)) { TemplateItemType.TEMPLATE_PAGE.vs(type) }
    }
}

/**
 * Each lambda captures the row itself, so the caller's callback receives the exact row that was
 * tapped, expanded or collapsed. Calling this again replaces the earlier handlers.
 */
private fun PageListItemRenderable.attachCallbacks(
        onClick: (PageListItemRenderable.Item) -> Unit,
        onMenuItemClick: (Int, PageListItemRenderable.Item) -> Boolean,
        isCollapsed: (PageListItemRenderable.Item) -> Boolean,
        onCollapse: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit,
        onExpand: (PageListItemRenderable.Item, (Int, Int) -> Unit) -> Unit)
        : PageListItemRenderable {
    // Callbacks are only attached to Item renderables; other renderables are returned unchanged.
    if (this is PageListItemRenderable.Item) {
        this.onClick = { onClick(this) }
        this.onMenuItemClick = { onMenuItemClick(it, this) }
        this.isCollapsed = { isCollapsed(this) }
        this.onCollapse = { onCollapse(this, it) }
        this.onExpand = { onExpand(this, it) }
    }
    // Returns the same instance, so it can sit inside a map without copying.
    return this
}
