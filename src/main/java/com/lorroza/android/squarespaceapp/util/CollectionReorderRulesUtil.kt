package com.lorroza.android.squarespaceapp.util

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.TemplateRule
import com.lorroza.android.siteconfig.datamodel.isFolder
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.PageListRenderableIndentable

/**
 * A class that provides utilities for how to reorder pages and content within collections.
 */
class CollectionReorderRulesUtil(collectionConfigs: Map<String, TemplateRule>) {

    /**
     * Provided configs override defaults with the same key, and FOLDER and FOLDERS are then always
     * replaced by the inferred folder rule.
     */
    internal val templateRules: Map<String, TemplateRule>

    init {
        // Merge the default rules with the provided configs, then add the inferred rule for the
        // two FOLDER item types.
        val altConfig = DEFAULT_RULES + collectionConfigs
        // The folder rule is built from the merged map, so a provided config can add or remove
        // accepted child types.
        val folderRules = createFolderRules(altConfig)
        // Later pairs win, so any FOLDER or FOLDERS entry in the provided configs is discarded
        // here.
        this.templateRules = altConfig + mapOf(
            TemplateItemType.FOLDER.value to folderRules,
            TemplateItemType.FOLDERS.value to folderRules
        )
    }

    /**
     * Determines if the given PageListItemRenderable.Item can be moved between the two provided
     * PageListItemRenderables (item above, item below).
     */
    fun canMoveBetween(
        movingItem: PageListItemRenderable.Item,
        aboveItem: PageListItemRenderable?,
        belowItem: PageListItemRenderable?,
        sectionItems: List<PageListItemRenderable>
    ): Boolean {

        // Items can't be moved next to the recycle bin.
        if (belowItem is PageListItemRenderable.RecycleBin
            || aboveItem is PageListItemRenderable.RecycleBin) {
            return false
        }

        // If we're trying to move an item directly below the "Member Area" section header,
        // disallow it.
        if (aboveItem is PageListItemRenderable.Section && aboveItem.isMemberAreaSection) {
            return false
        }

        // If we're trying to move an item directly above a Member Area item, disallow it.
        if (belowItem is PageListItemRenderable.Item && belowItem.isMemberArea) {
            return false
        }

        // If we're trying to move an item in to the position *under* the "Not Linked" section, we
        // should disallow this as well.
        if (belowItem is PageListItemRenderable.Section && belowItem.isNotLinkedPagesSection) {
            return false
        }

        // If we didn't specify an item above, moving to the very top is disallowed.
        if (aboveItem == null) {
            return false
        }

        // If we didn't specify an item below, this moving item is at the bottom. Everything else
        // is *between* two elements.
        if (belowItem == null) {
            // This returns before the home page, Member Area and accepted-type checks, so a move
            // to the bottom skips all of them.
            return true
        }

        // Retrieve the parent of the item below (if it exists)
        val parentOfBelowItem = (belowItem as? PageListRenderableIndentable)?.takeIf { it.isIndented }
            ?.let { getParentOf(it, sectionItems) }

        // Whether the item being moved is the home page.
        val isMovingHomePage = (movingItem.model as? SiteLayoutNode.Collection)?.isHome == true

        // The home page can't be moved into a folder whose parent is an index.
        val isMovingImmediatelyIntoAFolderCap = isMovingHomePage
            && parentOfBelowItem?.itemType == TemplateItemType.INDEX

        // Whether the section being reordered is the Member Area section.
        val isAttemptingToMoveIntoAFolderCapInMemberArea =
            (sectionItems.firstOrNull() as? PageListItemRenderable.Item)?.isMemberArea == true

        // The home page can't be moved within the Member Area section.
        val isAttemptingToMoveHomePageIntoAFolderCapInMemberArea = isMovingHomePage
            && isAttemptingToMoveIntoAFolderCapInMemberArea

        // Folders can't be moved within the Member Area section.
        val isAttemptingToMoveAFolderIntoAMemberAreaFolder = isAttemptingToMoveIntoAFolderCapInMemberArea
            && movingItem.itemType.isFolder()

        // Any of these three conditions rejects the move, whatever the parent accepts.
        return if (isMovingImmediatelyIntoAFolderCap
            || isAttemptingToMoveHomePageIntoAFolderCapInMemberArea
            || isAttemptingToMoveAFolderIntoAMemberAreaFolder) {
            false

        } else {
            // Otherwise, if we're trying to move an item into a folder or index, ensure the moving
            // item is part of the parent's accepted types. Without such a parent, the move is ok.
            parentOfBelowItem?.itemType
                ?.let { templateRules[it.value] }
                ?.takeIf { it.folder || it.index }
                ?.acceptTypes
                ?.contains(movingItem.itemType.value)
                ?: true
        }
    }

    /**
     * Create an inferred [TemplateRule] for "FOLDER(S)" scenarios.
     *
     * Every configured template that isn't itself a folder or index rule and isn't in
     * [INVALID_TEMPLATE_TYPES] is accepted as a child, along with links.
     */
    internal fun createFolderRules(collectionConfigs: Map<String, TemplateRule>): TemplateRule {
        // Keys follow the merged map's insertion order and LINK is appended last. With only
        // DEFAULT_RULES, GALLERY_BLOCK and SUBSCRIPTION are always dropped here.
        return collectionConfigs
            .filterValues { !it.folder && !it.index } // Filter out any previously filled templates
            .filterKeys { !INVALID_TEMPLATE_TYPES.contains(it) } // Filter out any explicitly invalid templates
            .keys
            .toList()
            .plus(TemplateItemType.LINK.value)
            .let { TemplateRule(index = false, folder = true, acceptTypes = it) }
    }

    companion object {

        // Template types that folders don't accept as children.
        private val INVALID_TEMPLATE_TYPES: List<String> = listOf(
            TemplateItemType.SUBSCRIPTION,
            TemplateItemType.GALLERY_BLOCK
        ).map { it.value }

        /**
         * The default (hardcoded) set of [TemplateRule]s.
         */
        internal val DEFAULT_RULES = mapOf<String, TemplateRule>(
            TemplateItemType.PAGE.value to TemplateRule(),
            TemplateItemType.GALLERY_BLOCK.value to TemplateRule(acceptTypes = listOf(
                TemplateItemType.IMAGE.value,
                TemplateItemType.VIDEO.value)),
            TemplateItemType.PRODUCTS.value to TemplateRule(acceptTypes = listOf(
                TemplateItemType.STORE_ITEM.value)),
            TemplateItemType.TEMPLATE_PAGE.value to TemplateRule(),
            TemplateItemType.COVER_PAGE.value to TemplateRule(),
            TemplateItemType.SUBSCRIPTION.value to TemplateRule()
        )

        /**
         * Determine the [PageListRenderableIndentable]'s parent. This is the nearest collection
         * item before the element that is not itself indented.
         */
        internal fun getParentOf(
            item: PageListRenderableIndentable,
            data: List<PageListItemRenderable>
        ): PageListItemRenderable.Item? {
            // A non-indented item sits at the top level and has no parent.
            if (!item.isIndented) { return null }
            // This matches by identity, so an equal but distinct instance is not found and gives
            // null.
            val itemIndex = data.indexOfFirst { it === item }
            if (itemIndex < 0) { return null }
            // This is the closest earlier non-indented collection item. It is null when nothing
            // above qualifies.
            return data
                .take(itemIndex)
                .filterIsInstance<PageListItemRenderable.Item>()
                .filter { it.model is SiteLayoutNode.Collection }
                .filterNot { it.isIndented }
                .asReversed()
                .getOrNull(0)
        }
    }
}
