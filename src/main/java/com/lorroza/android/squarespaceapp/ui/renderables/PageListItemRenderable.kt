/*
 * Models each row of a page list as one sealed hierarchy: section headers, page items, section
 * descriptions, an add-collection row and a recycle-bin row. Every row exposes a label and an
 * index path, and Item and AddCollection also report indentation through
 * PageListRenderableIndentable. Click and collapse handlers are lateinit vars assigned after
 * construction, so reading one before it is set throws UninitializedPropertyAccessException.
 * Because they sit outside the constructor, they are left out of equals, hashCode, toString and
 * copy.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.R

sealed class PageListItemRenderable {
    abstract val label: TextRenderable
    /**
     * SectionDescription, AddCollection and RecycleBin default this to an empty list, so only
     * Section and Item must supply a position.
     */
    abstract val indexPath: List<Int>

    data class Section(
        override val label: TextRenderable,
        override val indexPath: List<Int>,
        val id: String,
        val identifier: String,
        val index: Boolean
    ) : PageListItemRenderable() {
        // Both flags are computed once at construction by exact, case-sensitive comparison of
        // identifier with fixed strings.
        val isMemberAreaSection = identifier == "_memberareas"
        val isNotLinkedPagesSection = identifier == "_hidden"
    }

    data class Item(
        override val label: TextRenderable,
        override val indexPath: List<Int>,
        override val isIndented: Boolean = false,
        val model: SiteLayoutNode,
        val iconId: Int?,
        val itemType: TemplateItemType,
        val isEnabled: Boolean = true,
        val isPaywallLabelVisible: Boolean = false,
        val isDemoLabelVisible: Boolean = false,
        val isHomeIconVisible: Boolean = false,
        val isLockIconVisible: Boolean = false,
        val isSettingsVisible: Boolean = false,
        val isOverflowMenuVisible: Boolean = true,
        val isExpandIconVisible: Boolean = false,
        val isDragIconVisible: Boolean = false,
        val isClickable: Boolean = true
    ) : PageListItemRenderable(), PageListRenderableIndentable {
        lateinit var onClick: () -> Unit
        lateinit var onMenuItemClick: (menuItemId: Int) -> Boolean
        lateinit var isCollapsed: () -> Boolean
        lateinit var onCollapse: ((Int, Int) -> Unit) -> Unit
        lateinit var onExpand: ((Int, Int) -> Unit) -> Unit

        /**
         * Set from the runtime type of model when the row is built, not from itemType.
         */
        val isMemberArea = model is SiteLayoutNode.MemberArea
    }

    data class SectionDescription(
        override val label: TextRenderable,
        override val indexPath: List<Int> = emptyList()
    ) : PageListItemRenderable()

    data class AddCollection(
        override val label: TextRenderable,
        override val indexPath: List<Int> = emptyList(),
        override val isIndented: Boolean = false
    ) : PageListItemRenderable(), PageListRenderableIndentable {
        lateinit var onClick: () -> Unit
    }

    /**
     * Defaults its icon to the trash drawable, unlike Item, whose iconId may be null.
     */
    data class RecycleBin(
        override val label: TextRenderable,
        override val indexPath: List<Int> = emptyList(),
        val iconId: Int = R.drawable.ic_trash_bin,
        val isEnabled: Boolean = true
    ) : PageListItemRenderable() {
        lateinit var onClick: () -> Unit
    }

}
