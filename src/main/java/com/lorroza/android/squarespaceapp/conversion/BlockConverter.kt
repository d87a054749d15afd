/*
 * Turns add-block data into list renderables for a picker, with each item calling back with its
 * block type when clicked. The legacy path flattens categories into a header followed by that
 * category's items, with icon paths resolved to full site URLs. The current path maps each
 * AddBlock to one item, using a string resource label and passing its icon through unchanged.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable.Literal
import com.lorroza.android.mvvm.renderable.TextRenderable.StringRes
import com.lorroza.android.squarespaceapp.external.SiteUrlAssembler
import com.lorroza.android.squarespaceapp.ui.AddBlock
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable.Item
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable.ItemLegacy
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Block
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Category
import javax.inject.Inject

class BlockConverter @Inject constructor(private val siteUrlAssembler: SiteUrlAssembler) {

    @Deprecated("Use convertToRenderable")
    fun convertToRenderableLegacy(categories: List<Category>, onClick: (String) -> Unit): List<BlockRenderable> {
        val uiData = mutableListOf<BlockRenderable>()
        // Categories with no blocks are skipped entirely, so no header is emitted without items
        // beneath it.
        categories.filter { category -> category.blocks.isNotEmpty() }.forEach { category ->
            val header = BlockRenderable.Header(
                label = Literal(category.label),
                isPremiumIconVisible = category.premium
            )
            uiData += header
            // mapTo appends into uiData in place, keeping each category's items directly after its
            // header.
            category.blocks.mapTo(uiData) { item -> item.toItemRenderable(onClick) }
        }
        return uiData
    }

    fun convertToRenderable(blocks: List<AddBlock>, onClick: (String) -> Unit): List<BlockRenderable> {
        return blocks.map { block: AddBlock ->
            val item = Item(
                label = StringRes(block.label), 
                type = block.type, 
                icon = block.icon
            )
            item.onClick = { onClick(block.type) }
            item
        }
    }

    private fun Block.toItemRenderable(onClick: (String) -> Unit): BlockRenderable {
        return ItemLegacy(
            label = Literal(label),
            type = type,
            iconUrl = assembleIconUrl(icon)
        ).apply {
            // Inside apply, this is the ItemLegacy, so the label reaches back to the Block's type.
            this.onClick = { onClick(this@toItemRenderable.type) }
        }
    }

    private fun assembleIconUrl(iconPath: String): String {
        return siteUrlAssembler.assembleFromPath(iconPath).toUrl().toString()
    }
}
