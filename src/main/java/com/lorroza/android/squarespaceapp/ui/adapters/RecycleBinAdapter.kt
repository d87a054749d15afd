/*
 * Shows the recycle bin as a mixed list of header captions, section titles and deleted items.
 * getItemViewType maps each renderable subtype to its layout id, onCreateViewHolder turns that id
 * back into the matching holder, and onBindViewHolder hands the renderable to that holder's bind.
 * Each holder checks the subtype itself and leaves the row untouched on a mismatch. Assigning data
 * replaces the list and rebinds every row, with no diffing.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemCaptionTextViewBinding
import com.lorroza.android.squarespaceapp.databinding.ItemRecycleBinListBinding
import com.lorroza.android.squarespaceapp.databinding.ListSectionHeaderBinding
import com.lorroza.android.squarespaceapp.extensions.setImageResourceWithGlide
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable.Header
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable.Item
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable.Section

class RecycleBinAdapter : RecyclerView.Adapter<RecycleBinAdapter.RecycleBinViewHolder>() {

    var data: List<RecycleBinItemRenderable> = emptyList()
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else branch, so it compiles only while these three
        // cases cover every subtype. Adding a subtype needs a branch here and a matching layout
        // case in onCreateViewHolder.
        return when (data[position]) {
            is Header -> HEADER_LAYOUT
            is Section -> SECTION_LAYOUT
            is Item -> ITEM_LAYOUT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleBinViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the three layout ids throws, which can only happen if
        // getItemViewType starts returning a new value.
        return when (viewType) {
            SECTION_LAYOUT -> SectionViewHolder(
                ListSectionHeaderBinding.inflate(inflater, parent, false)
            )
            ITEM_LAYOUT -> ItemViewHolder(
                ItemRecycleBinListBinding.inflate(inflater, parent, false)
            )
            HEADER_LAYOUT -> HeaderViewHolder(
                ItemCaptionTextViewBinding.inflate(inflater, parent, false)
            )
            else -> throw RuntimeException("Unexpected viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecycleBinViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * A shared base lets onBindViewHolder call bind without knowing the row kind. Each subclass
     * receives the base type and filters by subtype.
     */
    abstract class RecycleBinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: RecycleBinItemRenderable)
    }

    inner class HeaderViewHolder(val binding: ItemCaptionTextViewBinding) :
        RecycleBinViewHolder(binding.root) {

        override fun bind(item: RecycleBinItemRenderable) {
            if (item is Header) {
                binding.captionTextView.setText(item.textRes)
            }
        }
    }

    inner class SectionViewHolder(val binding: ListSectionHeaderBinding) :
        RecycleBinViewHolder(binding.root) {

        override fun bind(item: RecycleBinItemRenderable) {
            if (item is Section) {
                binding.headerText.setText(item.titleRes)
            }
        }
    }

    inner class ItemViewHolder(val binding: ItemRecycleBinListBinding) :
        RecycleBinViewHolder(binding.root) {

        override fun bind(item: RecycleBinItemRenderable) {
            if (item is Item) {
                binding.templateIcon.setImageResourceWithGlide(item.iconId)
                binding.title.setText(item.title)
                // The deletion date is passed as the format argument of the
                // recycle_bin_row_deleted_on string.
                binding.subtitle.setText(
                    itemView.resources.getString(R.string.recycle_bin_row_deleted_on, item.deletedOn)
                )
                // The listener returns whatever onMenuClick returns, which tells the menu whether
                // the click was handled. It is replaced on each bind, so a recycled row acts on
                // its current item.
                binding.actionMenu.setOnMenuItemClickListener { menuItem ->
                    item.onMenuClick(menuItem.itemId)
                }
            }
        }
    }

    /**
     * Layout resource ids serve as the view type constants, so each row kind gets a distinct type
     * with no separate numbering.
     */
    companion object {
        const val HEADER_LAYOUT = R.layout.item_caption_text_view
        const val SECTION_LAYOUT = R.layout.list_section_header
        const val ITEM_LAYOUT = R.layout.item_recycle_bin_list
    }
}
