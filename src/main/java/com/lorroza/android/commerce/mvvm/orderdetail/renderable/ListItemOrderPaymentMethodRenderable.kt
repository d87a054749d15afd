/*
 * Binds the payment-method row: a pending-payment chip, an optional description, and a tap on the
 * whole row that goes to onClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentMethodBinding
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderPaymentMethodRenderable(
    val description: String? = null,
    val isPendingPayment: Boolean = false
) : ListItemRenderable {

    /**
     * This must be set before the row is tapped, or invoking it throws.
     */
    lateinit var onClick: () -> Unit

    fun bind(binding: LayoutItemOrderPaymentMethodBinding) {
        // payment status
        binding.pendingPaymentChip.visibility = if (isPendingPayment) View.VISIBLE else View.GONE

        // payment description
        binding.paymentDescriptionTextView.apply {
            // A null description hides the text view, and the text is set only when the
            // description is non-null.
            visibility = if (description == null) View.GONE else View.VISIBLE
            description?.also {
                binding.paymentDescriptionTextView.text = description
            }
        }

        // This view doesn't require any button be clicked
        // so we're setting item view as clickable
        binding.root.setOnClickListener {
            onClick.invoke()
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Equality covers only description and isPendingPayment, so a replaced onClick is not seen as
     * a change.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other as? ListItemOrderPaymentMethodRenderable
}
