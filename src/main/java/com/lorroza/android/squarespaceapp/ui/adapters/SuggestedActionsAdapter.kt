/*
 * Shows suggested actions as RecyclerView rows. setData swaps in a new list, onBindViewHolder
 * passes the renderable at each position to its holder, and the holder fills the title, subtitle
 * and icon and routes row clicks to that renderable's onClick.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemSuggestedActionListBinding
import com.lorroza.android.squarespaceapp.extensions.setImageResourceWithGlide
import com.lorroza.android.squarespaceapp.ui.renderables.SuggestedActionRenderable

class SuggestedActionsAdapter(
) : RecyclerView.Adapter<SuggestedActionsAdapter.SuggestedActionViewHolder>() {

    private var data: List<SuggestedActionRenderable> = listOf()

    /**
     * Keeps the given list reference and signals a full change, so every visible row is rebound
     * with no per-item animations.
     */
    fun setData(data: List<SuggestedActionRenderable>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SuggestedActionViewHolder(
            ItemSuggestedActionListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: SuggestedActionViewHolder, position: Int) {
        holder.fillView(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * Every position returns the row layout id, so the adapter has exactly one view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_suggested_action_list

    class SuggestedActionViewHolder(val binding: ItemSuggestedActionListBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var renderable : SuggestedActionRenderable

        fun fillView(renderable: SuggestedActionRenderable){
            this.renderable = renderable
            binding.title.renderText(renderable.title)
            binding.subtitle.renderText(renderable.subtitle)
            binding.templateIcon.setImageResourceWithGlide(renderable.iconId)
            // Each bind replaces the listener, so a recycled row only fires the current item's
            // onClick.
            itemView.setOnClickListener {
                renderable.onClick.invoke()
            }
        }
    }

}
