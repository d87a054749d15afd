/*
 * Shows a list of checkbox rows, each bound from a CheckBoxItemRenderable. Callers replace the
 * whole list through updateData and receive taps through onItemClickListener. The adapter never
 * changes an item's selection itself, so a toggle appears only after the caller pushes updated
 * data.
 */
package com.lorroza.android.inventory.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.databinding.LayoutItemEntityTagNew2Binding
import com.lorroza.android.inventory.product.CheckBoxItemRenderable
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject

class CheckBoxItemAdapter @Inject constructor(loggerFactory: Logger.Factory) :
    RecyclerView.Adapter<CheckBoxItemAdapter.ViewHolder>() {
    private val logger: Logger = loggerFactory.create(this)
    private val data = mutableListOf<CheckBoxItemRenderable>()
    /**
     * Must be assigned before any row is bound and tapped, or reading the unset lateinit throws.
     */
    lateinit var onItemClickListener: (CheckBoxItemRenderable) -> Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemEntityTagNew2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        with(holder.binding.checkBoxInput) {
            title = item.name
            checked = item.isSelected
            // A checkbox change and a tap anywhere on the row both hand the same bound item to the
            // listener.
            onInputChangedListener = {
                onItemClickListener(item)
            }
        }
        holder.binding.root.setOnClickListener { onItemClickListener(item) }

    }

    fun updateData(data: Collection<CheckBoxItemRenderable>) {
        // Swaps in the new items and redraws every row; any exception is logged instead of
        // reaching the caller.
        runCatching {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }.onFailure {
            logger.error(it, it.localizedMessage)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(
        val binding: LayoutItemEntityTagNew2Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
