/*
 * Holds preformatted payment-summary strings for one order and writes them into a payment-summary
 * layout, hiding each optional row whose value is null. bind(binding) is the path that fills the
 * views, since bind(holder) does nothing. The two click callbacks must be assigned before a click
 * reaches the billing-address container. For RecyclerView diffing, grandTotal decides item
 * identity and data-class equality decides content.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentSummaryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.factory.TaxDisplayInfo
import com.lorroza.android.commerce.mvvm.orderdetail.ui.StartEndTextView
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderPaymentSummaryRenderable(
    val billingAddress: String? = null,
    val subtotal: String,
    val salesTaxList: List<TaxDisplayInfo> = emptyList(),
    val shippingCost: String? = null,
    val discountAmount: String? = null,
    val giftCardAmount: String? = null,
    val grandTotal: String,
    val amountRefunded: String? = null
) : ListItemRenderable {

    /**
     * Reading either callback before it is assigned throws UninitializedPropertyAccessException.
     * Because these are body properties, data-class equality ignores them.
     */
    lateinit var onBillingAddressClick: () -> Unit
    lateinit var onBillingAddressLongClick: () -> Unit

    // Views are filled through bind(binding) instead of the view holder.
    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderPaymentSummaryBinding) {
        with(binding) {
            billingAddressGroup.isVisible = billingAddress != null
            // Listeners are attached only when an address exists, so a null address leaves the
            // hidden group without listeners.
            billingAddress?.let {
                billingAddressContent.text = it
                billingAddressContainer.apply {
                    setOnClickListener {
                        onBillingAddressClick()
                    }
                    setOnLongClickListener {
                        onBillingAddressLongClick()
                        // Returning true marks the long click as consumed.
                        true
                    }
                }
            }
            subtotalContainer.contentText = subtotal
            // Tax rows are rebuilt on every bind, so clearing first keeps a rebound layout from
            // piling up old rows.
            salesTaxLayout.removeAllViews()
            if (salesTaxList.isNotEmpty()) {
                salesTaxList.forEach {
                    // Adds one row per tax entry, so two entries give two rows, each labelled with
                    // its rate.
                    salesTaxLayout.addTextView(
                        context = root.context,
                        labelText =  root.context.getString(R.string.order_details_sales_tax, it.rate),
                        contentText = it.amount
                    )
                }
            }
            shippingContainer.isVisible = shippingCost != null
            shippingContainer.contentText = shippingCost
            discountContainer.isVisible = discountAmount != null
            // The amount is passed through a string resource for formatting, and the row's
            // visibility is set on the line above.
            discountContainer.contentText = root.context.getString(R.string.order_details_discount_value, discountAmount)
            giftCardContainer.isVisible = giftCardAmount != null
            giftCardContainer.contentText = giftCardAmount
            grandTotalAmount.text = grandTotal
            amountRefundedGroup.isVisible = amountRefunded != null
            amountRefundedContainer.contentText = amountRefunded
        }
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // Two items match only when both are this type and their grand totals are equal, because a
        // failed cast yields null and null never equals the non-null grandTotal.
        return grandTotal == (other as? ListItemOrderPaymentSummaryRenderable)?.grandTotal
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // Compares all constructor values, including salesTaxList element by element.
        return this == other
    }

    private fun LinearLayout.addTextView(
        context: Context,
        labelText: String,
        contentText: String) {

        val textView = StartEndTextView(context)
        textView.labelText = labelText
        textView.contentText = contentText
        addView(textView)
    }
}
