/*
 * Lists discount trigger types in a dialog. Each row shows a formatted title and description, and
 * its radio button is checked only for the type selected when the adapter was created. Tapping a
 * row hands its trigger type to listener; the adapter never moves the check itself.
 */
package com.lorroza.android.commerce.ui.dialog.discount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import com.lorroza.android.commerce.ui.util.DiscountFormatUtils

class DiscountTriggerTypeDialogAdapter(
    private val items: List<DiscountTriggerType>,
    private val initialSelection: DiscountTriggerType,
    private val stringResolver: StringResolver
) : RecyclerView.Adapter<DiscountTriggerTypeDialogAdapter.ViewHolder>() {

    /**
     * Stays null until the owner sets it, so taps before then do nothing.
     */
    var listener: ((DiscountTriggerType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_item_title_subtitle, parent, false),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Views are looked up on each bind because the ViewHolder stores no references to them.
        with(holder.itemView) {
            findViewById<TextView>(R.id.title).text = DiscountFormatUtils.formatDiscountTrigger(item, stringResolver)
            findViewById<TextView>(R.id.subtitle).text =
                DiscountFormatUtils.formatDiscountTriggerDescription(item, stringResolver)
            findViewById<AppCompatRadioButton>(R.id.radioButton).isChecked = item == initialSelection
            setOnClickListener {
                listener?.invoke(item)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
