/*
 * Shows a grid menu of blocks built from three BlockRenderable kinds: headers, items and legacy
 * items. getItemViewType maps each renderable to a view-type constant, and onCreateViewHolder maps
 * that constant back to a matching holder. Each holder casts the renderable it is given to its own
 * kind and binds it. Span sizes come from integer resources and are applied through a
 * SpanSizeLookup that is installed when the adapter is attached to a RecyclerView. Item clicks
 * call the renderable's own onClick, and long clicks go to the constructor callback with the
 * item's type.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.HeaderBlockMenuBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlockMenuBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlockMenuLegacyBinding
import com.lorroza.android.squarespaceapp.extensions.withGlide
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable.Header
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable.Item
import com.lorroza.android.squarespaceapp.ui.renderables.BlockRenderable.ItemLegacy

/**
 * View-type codes. getItemViewType and onCreateViewHolder must use the same set, and an unmatched
 * code makes onCreateViewHolder throw.
 */
private const val HEADER = 0
@Deprecated("Use ITEM")
private const val ITEM_LEGACY = 1
private const val ITEM = 2

class BlockMenuAdapter(
    private val resources: Resources,
    private val onItemLongClick: (View, String) -> Boolean
) : ListAdapter<BlockRenderable, RenderableViewHolder<BlockRenderable>>(BlockRenderableDiffCallback()) {

    /**
     * Read from resources on first use, which is the first span lookup, so the value follows the
     * current configuration's resource qualifiers.
     */
    private val itemSpanCount: Int by lazy {
        resources.getInteger(R.integer.block_menu_grid_span_count_item)
    }
    private val headerSpanCount: Int by lazy {
        resources.getInteger(R.integer.block_menu_grid_span_count_header)
    }

    /**
     * Headers get headerSpanCount columns and every other row gets itemSpanCount. For example,
     * with a header span of 4 and an item span of 1 on a four-column grid, a header fills a whole
     * row and four items share the next one.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (getItemViewType(position) == HEADER) headerSpanCount else itemSpanCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenderableViewHolder<BlockRenderable> {
        return when(viewType) {
            HEADER -> HeaderViewHolder(HeaderBlockMenuBinding.inflate(LayoutInflater.from(parent.context)))
            ITEM_LEGACY -> ItemViewHolderLegacy(ItemBlockMenuLegacyBinding.inflate(LayoutInflater.from(parent.context)))
            ITEM -> ItemViewHolder(ItemBlockMenuBinding.inflate(LayoutInflater.from(parent.context)))
            else -> throw IllegalArgumentException("Unexpected viewType $viewType")
        }
    }

    /**
     * The holder was created for this position's view type, so the cast inside each bind matches
     * the renderable.
     */
    override fun onBindViewHolder(holder: RenderableViewHolder<BlockRenderable>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // This when has no else branch, so adding a new BlockRenderable subtype needs a new branch
        // here and a matching constant.
        return when(item) {
            is Header -> HEADER
            is ItemLegacy -> ITEM_LEGACY
            is Item -> ITEM
        }
    }

    /**
     * The RecyclerView's layoutManager must already be a GridLayoutManager when the adapter is
     * set, or this cast throws.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
    }

    /**
     * A nested class rather than inner, because headers need no long-click callback from the
     * adapter.
     */
    class HeaderViewHolder(private val binding: HeaderBlockMenuBinding) : RenderableViewHolder<BlockRenderable>(binding.root) {
        override fun bind(item: BlockRenderable) {
            item as Header
            with(binding) {
                blockMenuHeaderLabel.renderText(item.label)
                headerPremiumIcon.visibility = if (item.isPremiumIconVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Inner so that its long-click listener can reach the adapter's onItemLongClick.
     */
    @Deprecated(message = "Use ItemViewHolder")
    inner class ItemViewHolderLegacy(private val binding: ItemBlockMenuLegacyBinding) : RenderableViewHolder<BlockRenderable>(binding.root) {
        override fun bind(renderable: BlockRenderable) {
            renderable as ItemLegacy
            with(binding) {
                blockMenuLabel.renderText(renderable.label)
                blockMenuIcon.withGlide { load(renderable.iconUrl) }
                blockItem.setOnClickListener { renderable.onClick() }
                // Returning true marks the long press as handled, whatever the callback returns.
                blockItem.setOnLongClickListener { view ->
                    onItemLongClick(view, renderable.type)
                    true
                }
            }
        }
    }

    /**
     * Same as the legacy holder except that the icon comes from icon instead of iconUrl.
     */
    inner class ItemViewHolder(private val binding: ItemBlockMenuBinding) : RenderableViewHolder<BlockRenderable>(binding.root) {
        override fun bind(renderable: BlockRenderable) {
            renderable as Item
            with(binding) {
                blockMenuLabel.renderText(renderable.label)
                blockMenuIcon.withGlide { load(renderable.icon) }
                blockItem.setOnClickListener { renderable.onClick() }
                blockItem.setOnLongClickListener { view ->
                    onItemLongClick(view, renderable.type)
                    true
                }
            }
        }
    }

    class BlockRenderableDiffCallback : DiffUtil.ItemCallback<BlockRenderable>() {
        override fun areItemsTheSame(oldItem: BlockRenderable, newItem: BlockRenderable): Boolean {
            // Identity is the label, so two renderables with the same label count as one row, and
            // a change to any other field becomes a rebind rather than a remove and insert.
            return oldItem.label == newItem.label
        }

        override fun areContentsTheSame(oldItem: BlockRenderable, newItem: BlockRenderable): Boolean {
            return oldItem == newItem
        }
    }
}
