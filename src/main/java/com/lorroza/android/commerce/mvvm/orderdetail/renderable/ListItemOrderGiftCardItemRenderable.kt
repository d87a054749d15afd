/*
 * Holds one gift card line of an order and writes its four fields as plain text into a typed
 * binding; the holder-based bind does nothing.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.databinding.LayoutItemOrderGiftCardItemBinding
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderGiftCardItemRenderable(
    val name: String,
    val price: String,
    val quantity: Int,
    val recipientEmail: String
) : ListItemRenderable {

    /**
     * Reading onClick before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: () -> Unit

    /**
     * Identity is name plus recipientEmail, so a change in price or quantity keeps the same item
     * and shows up through areContentsTheSame.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        val item = other as? ListItemOrderGiftCardItemRenderable
        // The next line only runs when other is this type: the non-null name never
        // equals null, so the `&&` stops first.
        return name == item?.name &&
                recipientEmail == other.recipientEmail
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return this == other
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // NOOP
    }

    fun bind(binding: LayoutItemOrderGiftCardItemBinding) {
        binding.apply {
            nameTextView.text = name
            priceTextView.text = price
            // Quantity is shown as its decimal digits, so 3 becomes "3".
            quantityTextView.text = quantity.toString()
            recipientEmailTextView.text = recipientEmail
        }
    }
}
