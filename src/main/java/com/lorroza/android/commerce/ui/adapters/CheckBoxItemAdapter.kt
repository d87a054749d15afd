/*
 * Shows a RecyclerView list of checkbox rows, each titled with an item's name and checked
 * according to its isSelected flag. updateData swaps the whole list and triggers a full rebind.
 * Every bind routes both a checkbox change and a tap anywhere on the row to onItemClickListener
 * with that row's item, so the listener must be assigned before any row can be used.
 */
package com.lorroza.android.commerce.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.CheckBoxItemRenderable
import com.lorroza.android.commerce.ui.view.CheckBoxInputView
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject

class CheckBoxItemAdapter @Inject constructor(
    loggerFactory: Logger.Factory
) : RecyclerView.Adapter<CheckBoxItemAdapter.ViewHolder>() {

    private val logger = loggerFactory.create(this)
    /**
     * The adapter's own list; updateData copies the caller's items into it, so later edits to the
     * caller's collection do not reach the adapter until the next update.
     */
    private val data = mutableListOf<CheckBoxItemRenderable>()

    /**
     * Reading this before it is assigned throws, which happens on the first checkbox change or row
     * tap.
     */
    lateinit var onItemClickListener: ((CheckBoxItemRenderable) -> Unit)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBoxInput: CheckBoxInputView = itemView.findViewById(R.id.checkBoxInput)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.layout_item_entity_tag,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val renderable = data[position]
        val checkBoxInput = holder.checkBoxInput
        checkBoxInput.title = renderable.name
        checkBoxInput.checkedKt = renderable.isSelected
        // Captures the item bound at this moment; when a recycled holder is rebound, this listener
        // is replaced, so a click never reports a stale item.
        checkBoxInput.onInputChangedListener = { onItemClickListener.invoke(renderable) }
        holder.itemView.setOnClickListener { onItemClickListener.invoke(renderable) }
    }

    override fun getItemCount(): Int = data.size

    fun updateData(
        data: Collection<CheckBoxItemRenderable>
    ) {
        try {
            // Clearing before adding replaces the list rather than appending to it.
            // notifyDataSetChanged then rebinds every row, since no per-item diff is computed.
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        } catch (error: Throwable) {
            logger.error(
                error,
                error.localizedMessage
            )
        }
    }
}
