/*
 * Models each kind of order payment as an immutable RecyclerView list item that carries formatted
 * text, visibility flags and click callbacks, and copies them onto its own generated view binding.
 * The ListItemRenderable bind(holder) override does nothing in every variant. A caller must
 * therefore cast to the variant and call its typed bind(binding) with the matching binding to fill
 * the row. List diffing relies on data-class equality, so the callback fields count toward whether
 * two items match.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.ItemOrderPaymentCashBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentCreditCardDetailsBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentGiftCardBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentPaypalBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentSqspGenericDetailsBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentThirdPartyDetailsBinding
import com.lorroza.android.renderables.ListItemRenderable

/**
 * Being sealed, the set of payment variants is closed, so a when over an OrderPaymentViewModel can
 * be exhaustive without an else branch.
 */
sealed class OrderPaymentViewModel : ListItemRenderable {

    data class CreditCard(
            val cardNumber: String,
            val billingAddress: String?,
            val isBillingAddressVisible: Boolean,
            val paymentTypeInfo: String,
            val onAddressClick: () -> Unit,
            val onAddressLongClick: () -> Unit,
            val onPaymentProviderClick: () -> Unit
    ) : OrderPaymentViewModel() {

        /**
         * Deliberately a no-op; the row is filled only through the typed bind below, which the
         * adapter must call with an ItemOrderPaymentCreditCardDetailsBinding.
         */
        override fun bind(holder: RecyclerView.ViewHolder) = Unit

        /**
         * Compares every constructor property, including the three lambdas, which in general
         * compare by identity, so an item rebuilt with fresh callbacks may not count as the same
         * content.
         */
        override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other


        /**
         * Writes every view and listener it touches on each call, so a recycled binding keeps no
         * text or click handler from the item it showed before.
         */
        fun bind(binding: ItemOrderPaymentCreditCardDetailsBinding) {
            // The label and the address container are toggled together so a heading never shows
            // without its address.
            binding.billingAddressLabel.isVisible = isBillingAddressVisible
            binding.paymentBillingAddressContainer.isVisible = isBillingAddressVisible
            binding.paymentBillingAddress.text = billingAddress
            binding.paymentBillingAddressContainer.setOnClickListener { onAddressClick() }
            binding.paymentBillingAddressContainer.setOnLongClickListener {
                onAddressLongClick()
                // Returning true consumes the long press, so the click listener above does not
                // also fire for the same gesture.
                return@setOnLongClickListener true
            }
            binding.cardDetails.subtitle = cardNumber
            // The external-payment container and the additional-info container are exclusive. For
            // example, an empty paymentTypeInfo hides the first and shows the second, while "Visa"
            // does the opposite.
            binding.externalPaymentContainer.isVisible = paymentTypeInfo.isNotEmpty()
            binding.externalPaymentView.text = paymentTypeInfo
            // The listener is attached even when the container is hidden; it can only be triggered
            // once paymentTypeInfo is non-empty.
            binding.externalPaymentView.setOnClickListener { onPaymentProviderClick() }
            binding.additionalInfoContainer.isVisible = paymentTypeInfo.isEmpty()
        }
    }

    data class GiftCard(
            val cardNumber: String,
            val amountUsed: String
    ) : OrderPaymentViewModel() {

        override fun bind(holder: RecyclerView.ViewHolder) = Unit

        override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

        /**
         * Only sets two subtitles and changes no visibility, so both rows always show whatever the
         * layout defines.
         */
        fun bind(binding: ItemOrderPaymentGiftCardBinding) {
            binding.giftCardDetails.subtitle = cardNumber
            binding.giftCardAmountUsed.subtitle = amountUsed
        }
    }

    data class PayPal(
            val email: String
    ) : OrderPaymentViewModel() {

        override fun bind(holder: RecyclerView.ViewHolder) = Unit

        override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

        fun bind(binding: ItemOrderPaymentPaypalBinding) {
            binding.paypalEmail.subtitle = email
        }
    }

    data class Cash(
            val cash: String?,
            val isCashVisible: Boolean,
            val change: String?,
            val isChangeVisible: Boolean,
            val paymentTypeInfo: String,
            val onPaymentProviderClick: () -> Unit
    ) : OrderPaymentViewModel() {

        override fun bind(holder: RecyclerView.ViewHolder) = Unit

        override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

        /**
         * Each amount row is shown or hidden together with its divider, so a hidden row leaves no
         * stray separator.
         */
        fun bind(binding: ItemOrderPaymentCashBinding) {
            binding.cashView.subtitle = cash
            binding.cashView.isVisible = isCashVisible
            binding.cashDivider.isVisible = isCashVisible
            binding.changeView.subtitle = change
            binding.changeView.isVisible = isChangeVisible
            binding.changeDivider.isVisible = isChangeVisible
            binding.externalPaymentView.text = paymentTypeInfo
            binding.externalPaymentView.setOnClickListener { onPaymentProviderClick() }
        }
    }

    data class ThirdParty(
            val billingAddress: String?,
            val isBillingAddressVisible: Boolean,
            val additionalInfo: String?,
            val onAddressClick: () -> Unit,
            val onAddressLongClick: () -> Unit
    ) : OrderPaymentViewModel() {

        override fun bind(holder: RecyclerView.ViewHolder) = Unit

        override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other

        /**
         * Unlike the card variants, only the address container is toggled here; there is no
         * separate label to hide.
         */
        fun bind(binding: ItemOrderPaymentThirdPartyDetailsBinding) {
            binding.paymentBillingAddressContainer.isVisible = isBillingAddressVisible
            binding.paymentBillingAddress.text = billingAddress
            binding.paymentBillingAddressContainer.setOnClickListener { onAddressClick() }
            binding.paymentBillingAddressContainer.setOnLongClickListener {
                onAddressLongClick()
                return@setOnLongClickListener true
            }
            // additionalInfo may be null, and it is always written so a reused view does not keep
            // older text.
            binding.thirdPartyAdditionalDetailsText.text = additionalInfo
        }
    }

    data class SqspPayment(
        val billingAddress: String?,
        val isBillingAddressVisible: Boolean,
        val paymentTypeInfo: String,
        val onAddressClick: () -> Unit,
        val onAddressLongClick: () -> Unit,
        val onPaymentProviderClick: () -> Unit
    ): OrderPaymentViewModel() {

        override fun bind(holder: RecyclerView.ViewHolder) = Unit

        override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other


        /**
         * Follows the same steps as CreditCard.bind, leaving out the card-number subtitle,
         * including the rule that the external-payment and additional-info containers are never
         * shown together.
         */
        fun bind(binding: ItemOrderPaymentSqspGenericDetailsBinding) {
            binding.billingAddressLabel.isVisible = isBillingAddressVisible
            binding.paymentBillingAddressContainer.isVisible = isBillingAddressVisible
            binding.paymentBillingAddress.text = billingAddress
            binding.paymentBillingAddressContainer.setOnClickListener { onAddressClick() }
            binding.paymentBillingAddressContainer.setOnLongClickListener {
                onAddressLongClick()
                return@setOnLongClickListener true
            }
            binding.externalPaymentContainer.isVisible = paymentTypeInfo.isNotEmpty()
            binding.externalPaymentView.text = paymentTypeInfo
            binding.externalPaymentView.setOnClickListener { onPaymentProviderClick() }
            binding.additionalInfoContainer.isVisible = paymentTypeInfo.isEmpty()
        }
    }

}
