/*
 * Adapts the flat list of PageListItemRenderable values supplied by PageListViewModel to a
 * RecyclerView, choosing one of five row layouts and holders by item subtype. Whole lists arrive
 * through dataObservable and replace the adapter's data, while dataRemovedObservable only reports
 * removed ranges for animation. Drag callbacks from ItemDragCompleteAdapter ask the view model
 * whether a move is allowed, then apply it, then either revert it or refresh the row. Page rows
 * expand or collapse their children through the item itself, which reports back the affected
 * position and count so the adapter can notify the right range.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemAddCollectionBinding
import com.lorroza.android.squarespaceapp.databinding.ItemPageListBinding
import com.lorroza.android.squarespaceapp.databinding.ItemRecycleBinSummaryBinding
import com.lorroza.android.squarespaceapp.databinding.ItemSectionDescriptionBinding
import com.lorroza.android.squarespaceapp.databinding.ListSectionHeaderBinding
import com.lorroza.android.squarespaceapp.extensions.setImageResourceWithGlide
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.android.squarespaceapp.util.ItemDragCompleteAdapter
import com.lorroza.android.squarespaceapp.viewmodel.PageListViewModel
import io.reactivex.disposables.CompositeDisposable

class PageListAdapter(
    private val viewModel: PageListViewModel
) : RecyclerView.Adapter<PageListAdapter.PageListViewHolder>(), ItemDragCompleteAdapter, RxView {

    /**
     * Layout resource IDs double as view type values, so getItemViewType and onCreateViewHolder
     * must use the same keys.
     */
    companion object {
        @LayoutRes private val ITEM_LAYOUT = R.layout.item_page_list
        @LayoutRes private val SECTION_HEADER_LAYOUT = R.layout.list_section_header
        @LayoutRes private val SECTION_DESCRIPTION_LAYOUT = R.layout.item_section_description
        @LayoutRes private val ADD_COLLECTION_LAYOUT = R.layout.item_add_collection
        @LayoutRes private val RECYCLE_BIN_LAYOUT = R.layout.item_recycle_bin_summary
    }

    override val compositeDisposable = CompositeDisposable()
    /**
     * Every assignment rebinds all rows through notifyDataSetChanged.
     */
    private var data: List<PageListItemRenderable> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * When null, touching a row's drag icon starts no drag.
     */
    var onDragListener: OnDragListener? = null

    init {
        // Each emission replaces the whole list and triggers a full refresh.
        viewModel.dataObservable.register { data = it }
        viewModel.dataRemovedObservable.register {
            // This only notifies; it does not reassign data, so getItemCount matches the removal
            // only if the list already held here reflects it.
            notifyItemRangeRemoved(it.startPosition, it.count)
        }
    }

    /**
     * CompositeDisposable.clear() disposes everything added so far but leaves the container
     * usable, unlike dispose().
     */
    fun destroy() = compositeDisposable.clear()

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it compiles only while these five branches cover every
        // PageListItemRenderable subtype. A new subtype needs a branch here and in
        // onCreateViewHolder.
        return when (data[position]) {
            is PageListItemRenderable.Section -> SECTION_HEADER_LAYOUT
            is PageListItemRenderable.SectionDescription -> SECTION_DESCRIPTION_LAYOUT
            is PageListItemRenderable.Item -> ITEM_LAYOUT
            is PageListItemRenderable.AddCollection -> ADD_COLLECTION_LAYOUT
            is PageListItemRenderable.RecycleBin -> RECYCLE_BIN_LAYOUT
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageListViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type not produced by getItemViewType ends in the RuntimeException below.
        val viewHolder = when (viewType) {
            // Rows are inflated without attaching to parent, because RecyclerView attaches them
            // itself.
            ITEM_LAYOUT -> ItemPageListBinding.inflate(inflater, parent, false).let(::ItemViewHolder)
            SECTION_HEADER_LAYOUT -> ListSectionHeaderBinding.inflate(inflater, parent, false).let(::SectionHeaderHolder)
            SECTION_DESCRIPTION_LAYOUT -> ItemSectionDescriptionBinding.inflate(inflater, parent, false).let(::SectionDescriptionViewHolder)
            ADD_COLLECTION_LAYOUT -> ItemAddCollectionBinding.inflate(inflater, parent, false).let(::AddCollectionViewHolder)
            RECYCLE_BIN_LAYOUT -> ItemRecycleBinSummaryBinding.inflate(inflater, parent, false).let(::RecycleBinViewHolder)
            else -> throw RuntimeException("Unexpected viewType $viewType")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: PageListViewHolder, position: Int) {
        // The holder was built for this position's view type, so fillView receives its matching
        // subtype, which ItemViewHolder relies on for its hard cast.
        holder.fillView(data[position])
    }

    override fun canItemMoveOver(currentPosition: Int, targetPosition: Int)
            = viewModel.canPageMoveBetween(currentPosition, targetPosition)

    /**
     * The view model reorders first, then notifyItemMoved animates the swap. Rebinding toPosition
     * refreshes the moved row's fields for its new place.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        viewModel.onPageMove(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        notifyItemChanged(toPosition)
    }

    /**
     * The view model chooses which callback to run. The first reverts by moving endPosition back
     * to startPosition, which calls onPageMove again. For example, a rejected drag from 2 to 5
     * runs onItemMove(5, 2); the second only rebinds row 5.
     */
    override fun onItemMoveComplete(startPosition: Int, endPosition: Int) {
        viewModel.onPageMoveComplete(startPosition,
                endPosition,
                { onItemMove(endPosition, startPosition) },
                { notifyItemChanged(endPosition) })
    }

    /**
     * Replaces any earlier listener with one that forwards to the given lambda.
     */
    fun setOnDragListener(onStartDrag: (RecyclerView.ViewHolder) -> Unit) {
        onDragListener = object : OnDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                onStartDrag.invoke(viewHolder)
            }
        }
    }

    /**
     * Only Item rows collapse. The callback's position is the first removed row, so position - 1
     * is the parent. For example, (5, 3) rebinds row 4 and removes rows 5 to 7.
     */
    private fun collapse(parentItem: PageListItemRenderable) {
        if (parentItem is PageListItemRenderable.Item) {
            parentItem.onCollapse({ position, count ->
                // Update the new parent expand button state and remove the item and children
                notifyItemChanged(position - 1)
                notifyItemRangeRemoved(position, count)
            })
        }
    }

    /**
     * This mirrors collapse. For example, (5, 3) rebinds parent row 4 and inserts rows 5 to 7.
     */
    private fun expand(parentItem: PageListItemRenderable) {
        if (parentItem is PageListItemRenderable.Item) {
            parentItem.onExpand({ position, count ->
                // Update the new parent expand button state and insert the item and children
                notifyItemChanged(position - 1)
                notifyItemRangeInserted(position, count)
            })
        }
    }

    /**
     * Lets the owner of the adapter control the drag behaviour of the item view holder.
     */
    interface OnDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }

    abstract class PageListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun fillView(item: PageListItemRenderable)
    }

    /**
     * View for a page item.
     */
    inner class ItemViewHolder(
        val binding: ItemPageListBinding
    ) : PageListViewHolder(binding.root) {

        /**
         * Assigned in fillView and read by the click, touch and menu listeners, so those handlers
         * depend on a bind having happened first.
         */
        lateinit var item: PageListItemRenderable.Item

        init {
            binding.root.setOnClickListener { onItemClicked() }
            // Drag starts on ACTION_DOWN; returning false leaves the touch unconsumed for other
            // handling.
            binding.dragIcon.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) onDragListener?.onStartDrag(this)
                return@setOnTouchListener false
            }
            binding.actionMenu.setOnMenuItemClickListener {
                // The item's Boolean result becomes the listener's "handled" result.
                item.onMenuItemClick(it.itemId)
            }
        }

        override fun fillView(item: PageListItemRenderable) {
            // The view type guarantees an Item here; any other subtype would throw
            // ClassCastException.
            this.item = item as PageListItemRenderable.Item
            // Set menu item visibility:
            binding.actionMenu.menu.findItem(R.id.action_settings).isVisible = this.item.isSettingsVisible
            binding.templateIcon.setImageResourceWithGlide(this.item.iconId)
            binding.mainText.renderText(item.label)
            // Demo label visibility
            binding.demoLabel.visibility = if (this.item.isDemoLabelVisible) View.VISIBLE else View.GONE
            binding.mainText.isEnabled = this.item.isEnabled
            binding.templateIcon.isEnabled = this.item.isEnabled
            binding.paywallLabel.visibility = if (this.item.isPaywallLabelVisible) View.VISIBLE else View.GONE
            binding.root.isClickable = this.item.isClickable
            binding.actionMenu.visibility = if (this.item.isOverflowMenuVisible) View.VISIBLE else View.GONE
            binding.itemStartSpacer.visibility = if (this.item.isIndented) View.VISIBLE else View.GONE
            binding.homeIcon.visibility = if (this.item.isHomeIconVisible) View.VISIBLE else View.GONE
            binding.lockIcon.visibility = if (this.item.isLockIconVisible) View.VISIBLE else View.GONE
            binding.expandToggle.visibility = if (this.item.isExpandIconVisible) View.VISIBLE else View.GONE

            // A hidden toggle keeps the checked state from an earlier bind. The drag-icon check
            // below ignores that state whenever the expand icon is hidden.
            if (binding.expandToggle.visibility == View.VISIBLE) {
                binding.expandToggle.isChecked = !this.item.isCollapsed()
            }

            // Show drag icon if the item is movable and either has no children or is collapsed:
            binding.dragIcon.visibility = if (this.item.isDragIconVisible && !(this.item.isExpandIconVisible && binding.expandToggle.isChecked)) View.VISIBLE else View.GONE
        }

        /**
         * Rows with an overflow menu delegate the click to the item. Otherwise expandable rows
         * toggle, and all others ignore the click.
         */
        private fun onItemClicked() = when {
            item.isOverflowMenuVisible -> item.onClick()
            item.isExpandIconVisible -> onExpandToggled()
            else -> Unit
        }

        /**
         * Checked means expanded, matching fillView's !isCollapsed(). The toggle is flipped before
         * expand or collapse fires the notifications that rebind the parent.
         */
        private fun onExpandToggled() {
            val shouldExpand = !binding.expandToggle.isChecked
            binding.expandToggle.isChecked = shouldExpand
            if (shouldExpand) expand(item) else collapse(item)
        }
    }

    /**
     * View for a section header item.
     */
    inner class SectionHeaderHolder(
        val binding: ListSectionHeaderBinding
    ) : PageListViewHolder(binding.root) {

        override fun fillView(item: PageListItemRenderable) {
            // A first element of 0 marks the first section, which shows only
            // expandedToolbarSpacer. An empty path or a later section such as [2] shows only
            // spacer.
            val position = item.indexPath
            // Don't draw extra spacer when the expanded toolbar spacer is already present
            binding.spacer.visibility = if (position.isEmpty() || position[0] > 0) View.VISIBLE else View.GONE
            // Don't draw expanded toolbar spacer if not the first position:
            binding.expandedToolbarSpacer.visibility = if (position.isNotEmpty() && position[0] == 0) View.VISIBLE else View.GONE
            binding.headerText.renderText(item.label)
        }
    }

    /**
     * View for a section description item.
     */
    inner class SectionDescriptionViewHolder(
        val binding: ItemSectionDescriptionBinding
    ) : PageListViewHolder(binding.root) {

        override fun fillView(item: PageListItemRenderable) {
            binding.sectionDescriptionText.renderText(item.label)
        }
    }

    inner class AddCollectionViewHolder(
        val binding: ItemAddCollectionBinding
    ) : PageListViewHolder(binding.root) {

        override fun fillView(item: PageListItemRenderable) {
            binding.addCollectionText.renderText(item.label)
            (item as? PageListItemRenderable.AddCollection)?.let {
                binding.addCollectionStartSpacer.visibility = if (it.isIndented) View.VISIBLE else View.GONE
                binding.root.setOnClickListener { _ -> it.onClick() }
            }
        }
    }

    inner class RecycleBinViewHolder(
        val binding: ItemRecycleBinSummaryBinding
    ) : PageListViewHolder(binding.root) {

        override fun fillView(item: PageListItemRenderable) {
            binding.recycleBinRowTitle.renderText(item.label)
            (item as? PageListItemRenderable.RecycleBin)?.let {
                // A disabled root view does not dispatch clicks, so the listener below fires only
                // while the item is enabled.
                binding.root.isEnabled = it.isEnabled
                binding.recycleBinRowTitle.isEnabled = it.isEnabled
                binding.root.setOnClickListener { _ -> it.onClick() }
            }
        }
    }
}
