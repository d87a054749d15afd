/*
 * Shows email, SMS and call buttons in an order row, and hides each button whose contact data is
 * absent. The caller assigns six callbacks, and the binding-based bind wires the click and
 * long-click listeners of each visible button to them. Each long-click listener returns true, so
 * the long press counts as handled and no ordinary click follows it.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.databinding.LayoutItemOrderContactBinding
import com.lorroza.android.renderables.ListItemRenderable

/**
 * Renders contact buttons for email, SMS and phone calls.
 *
 * @see ListItemRenderable
 */
data class ListItemOrderContactRenderable(
    val hasEmail: Boolean,
    val hasPhoneNumber: Boolean
) : ListItemRenderable {
    /**
     * These callbacks run only from listeners, so those for a hidden channel may stay unassigned
     * without throwing.
     */
    lateinit var onContactDialClick: () -> Unit
    lateinit var onContactDialLongClick: () -> Unit

    lateinit var onContactSmsClick: () -> Unit
    lateinit var onContactSmsLongClick: () -> Unit

    lateinit var onContactEmailClick: () -> Unit
    lateinit var onContactEmailLongClick: () -> Unit

    /**
     * Compares only hasEmail and hasPhoneNumber, because the callbacks are body properties outside
     * data-class equality.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderContactBinding) {
        with(binding) {
            emailContactBtn.visibility = if (hasEmail) View.VISIBLE else View.GONE
            // Listeners are set only for a shown button; a reused binding may keep older listeners
            // on a hidden button, but GONE makes them unreachable.
            if (hasEmail) {
                emailContactBtn.setOnClickListener { onContactEmailClick() }
                emailContactBtn.setOnLongClickListener {
                    onContactEmailLongClick()
                    true
                }
            }

            callContactBtn.visibility = if (hasPhoneNumber) View.VISIBLE else View.GONE
            // SMS and call share one flag, so both show or neither does; for example,
            // hasEmail=false with hasPhoneNumber=true leaves two buttons.
            textContactBtn.visibility = if (hasPhoneNumber) View.VISIBLE else View.GONE
            if (hasPhoneNumber) {
                textContactBtn.setOnClickListener { onContactSmsClick() }
                textContactBtn.setOnLongClickListener {
                    onContactSmsLongClick()
                    true
                }

                callContactBtn.setOnClickListener { onContactDialClick() }
                callContactBtn.setOnLongClickListener {
                    onContactDialLongClick()
                    true
                }
            }
        }
    }
}
