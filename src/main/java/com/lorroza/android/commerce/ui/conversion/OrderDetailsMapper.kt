/*
 * Converts a domain Order into the display models of the order details screen: an ordered list of
 * rows, a set of overflow menu entries, a fulfil button and a toolbar title.
 * toOrderItemDetailsViewModel builds most sections first through small private builders, then
 * appends them with Divider and SectionSpacer separators and skips sections that came back empty
 * or null. Click lambdas from the caller are stored on the row and menu models, so taps later
 * report ids, addresses or emails back. Two injected flags switch the local pickup row and
 * shipping label visibility. Form data is rendered as styled spannable text using the injected
 * Context and ColorResolver.
 */
package com.lorroza.android.commerce.ui.conversion

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.StringRes

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties
import com.lorroza.android.commerce.common.resources.ColorResolver
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.formatAddress
import com.lorroza.android.commerce.db.entities.OrderTaxEntity
import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.FormFieldData
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity
import com.lorroza.android.commerce.model.order.OrderItem
import com.lorroza.android.commerce.model.order.OrderPayment
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.model.order.SubmissionActorType
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commerce.ui.viewmodel.order.OrderDetailsMenuViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderDetailsViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderFulfillViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.Divider
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.LocalPickup
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.OrderInfo
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.OrderInfoForm
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.SectionSpacer
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.Shipping
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.SingleLine
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel.TwoLine
import com.lorroza.android.commerce.util.OrderUtils
import com.lorroza.android.money.format
import com.lorroza.android.money.isGreaterThanZero
import com.lorroza.android.squarespaceapi.inventory.model.Money

import javax.inject.Inject

/**
 * Appended to an item's image URL to form the thumbnail address; an item with a null image URL
 * gets no URL at all.
 */
private const val IMAGE_THUMBNAIL_SUFFIX = "?format=300w"

/**
 * localPickupIsEnabled decides whether orders that need no shipping show a pickup row instead of
 * the shipping block. isShippingLabelsEnabled gates the shipping label link.
 */
class OrderDetailsMapper @Inject constructor(
    private val stringResolver: StringResolver,
    private val colorResolver: ColorResolver,
    private val context: Context,
    private val localPickupIsEnabled: Boolean,
    private val isShippingLabelsEnabled: Boolean
) {
    /**
     * Assembles the whole screen model. Every callback is only stored inside row, button or menu
     * models and runs later on user action. The toolbar title is the resource id carried by the
     * order's status.
     */
    fun toOrderDetailsViewModel(
        order: Order,
        onOrderItemClicked: (productId: String) -> Unit,
        onAddressClicked: (address: String) -> Unit,
        onAddressLongClicked: (address: String) -> Unit,
        onTrackingNumberClicked: (url: String) -> Unit,
        onShippingLabelClicked: (id: String) -> Unit,
        onEmailClicked: (email: String, orderNumber: String) -> Unit,
        onNotesClicked: (orderId: String, status: Status) -> Unit,
        onPaymentMethodClicked: () -> Unit,
        onPhoneNumberClicked: (phoneNumber: String) -> Unit,
        onFulfillOrderClicked: () -> Unit,
        onMenuItemClicked: (order: Order, menuOptionId: Int) -> Unit,
        ordersTrackingProperties: OrdersTrackingProperties
    ): OrderDetailsViewModel =
        OrderDetailsViewModel(
            itemDetails = toOrderItemDetailsViewModel(
                order,
                onOrderItemClicked,
                onAddressClicked,
                onAddressLongClicked,
                onTrackingNumberClicked,
                onShippingLabelClicked,
                onEmailClicked,
                onNotesClicked,
                onPaymentMethodClicked,
                onPhoneNumberClicked
            ),
            menuItems = toOrderMenuViewModel(order, onMenuItemClicked),
            fulfillButton = toOrderFulfillViewModel(order, onFulfillOrderClicked),
            toolbarTitle = order.status.stringResId,
            ordersTrackingProperties = ordersTrackingProperties
        )

    /**
    Returns the list of [OrderItemDetailsViewModel] for the provided Order.
    See [OrderDetailsViewModel.itemDetails]
     */
    fun toOrderItemDetailsViewModel(
        order: Order,
        onOrderItemClicked: (productId: String) -> Unit,
        onAddressClicked: (address: String) -> Unit,
        onAddressLongClicked: (address: String) -> Unit,
        onTrackingNumberClicked: (url: String) -> Unit,
        onShippingLabelClicked: (id: String) -> Unit,
        onEmailClicked: (email: String, orderNumber: String) -> Unit,
        onNotesClicked: (orderId: String, status: Status) -> Unit,
        onPaymentMethodClicked: () -> Unit,
        onPhoneNumberClicked: (phoneNumber: String) -> Unit
    ): List<OrderItemDetailsViewModel> {
        // A list, so the shared Divider and SectionSpacer rows repeat; the order of the add calls
        // below is the order the rows are shown in.
        val orderItems = mutableListOf<OrderItemDetailsViewModel>()

        // Most sections are built before any row is appended; the pickup and shipping blocks are
        // built inside the branch below instead.
        val orderInfo = toOrderInfoViewModel(order)
        val orderWithThirdPartyIntegration = toThirdPartyInfoViewModel(order)
        val productDetails = toOrderProductsViewModelSet(order.items.toSet(), onOrderItemClicked)
        val orderForm = toOrderFormViewModelSet(order)
        val orderEmail = toOrderEmailViewModelSet(order.number, order.customerEmail, onEmailClicked)
        val orderPhoneNumber = toOrderPhoneViewModelSet(order.shippingPhone, onPhoneNumberClicked)
        val paymentDetails = toPaymentDetailsViewModelSet(order, onPaymentMethodClicked)
        val orderSubtotal = toSubtotalViewModel(order.subtotal)
        val totalOrderDiscount = toTotalDiscountViewModel(order.discounts)
        val salesTax = toSalesTaxViewModel(order.taxes)
        val shippingTotal = toShippingTotalViewModel(order)
        val giftcardTotal = toGiftCardBalanceViewModel(order.giftCardTotal)
        val total = toTotalViewModel(order.grandTotal)
        val orderRefund = toRefundedViewModel(order.refundTotal)
        val orderDiscountCodes = toDiscountCodesViewModelSet(order.discounts)

        // The notes row shows the note count as text; for example, three notes render as 3.
        val orderNotes = toInternalNotesViewModelList(order, order.notes.size, onNotesClicked)

        orderItems.add(orderInfo)
        orderItems.add(Divider)

        // Third-party orders get a second info block with its own divider; for every other channel
        // the builder returned null.
        if (orderWithThirdPartyIntegration != null) {
            orderItems.add(orderWithThirdPartyIntegration)
            orderItems.add(Divider)
        }

        orderItems.add(SectionSpacer)

        orderItems.addAll(productDetails)

        // Local pickup replaces the shipping block only when the order needs no shipping and the
        // pickup flag is on. Otherwise the shipping branch runs, which itself shows nothing
        // without a shipping city. For example, an order that needs no shipping but has the flag
        // off still reaches the shipping branch.
        if (!order.isRequiresShipping && localPickupIsEnabled) {
            val localPickupModel = toLocalPickupViewModel(order)
            if (localPickupModel != null) {
                orderItems.add(SectionSpacer)
                orderItems.add(localPickupModel)
            }
        } else {
            val orderShippingList = toOrderShippingViewModelList(
                order,
                onAddressClicked,
                onAddressLongClicked,
                onTrackingNumberClicked,
                onShippingLabelClicked
            )
            if (orderShippingList.isNotEmpty()) {
                orderItems.add(SectionSpacer)
                orderItems.addAll(orderShippingList)
            }
        }

        if (orderForm.isNotEmpty()) {
            orderItems.add(SectionSpacer)
            orderItems.addAll(orderForm)
        }

        // One spacer covers the email, phone and payment rows together, and it is skipped when all
        // three are empty.
        if (orderEmail.isNotEmpty() || orderPhoneNumber.isNotEmpty() || paymentDetails.isNotEmpty()) {
            orderItems.add(SectionSpacer)
        }
        orderItems.addAll(orderEmail)
        orderItems.addAll(orderPhoneNumber)
        orderItems.addAll(paymentDetails)

        // The totals block always holds the subtotal and total rows. Discount, tax, shipping, gift
        // card and refund rows slot in around them only when their builders returned entries.
        orderItems.add(SectionSpacer)

        orderItems.add(orderSubtotal)
        orderItems.addAll(totalOrderDiscount)
        orderItems.addAll(salesTax)

        if (shippingTotal.isNotEmpty()) {
            orderItems.addAll(shippingTotal)
        }

        orderItems.addAll(giftcardTotal)
        orderItems.add(total)
        orderItems.addAll(orderRefund)

        if (orderDiscountCodes.isNotEmpty()) {
            orderItems.add(SectionSpacer)
            orderItems.addAll(orderDiscountCodes)
        }

        if (orderNotes.isNotEmpty()) {
            orderItems.add(SectionSpacer)
            orderItems.addAll(orderNotes)
        }

        // A trailing spacer closes the list.
        orderItems.add(SectionSpacer)

        return orderItems
    }

    /**
     * Builds the overflow menu; a mutable set keeps insertion order. Print and resend confirmation
     * are always present, and the rest depend on status and order content. For example, a
     * refundable COMPLETED order with history that is not a gift card order gets print, resend
     * confirmation, activity, refund, move to pending and resend fulfilled, plus resend digital
     * goods if it holds any. Each onClick passes the order and the same id the entry was built
     * with.
     */
    private fun toOrderMenuViewModel(
        order: Order,
        onMenuItemClicked: (order: Order, menuOptionId: Int) -> Unit
    ): Set<OrderDetailsMenuViewModel> {
        val menuItems = mutableSetOf<OrderDetailsMenuViewModel>()
        menuItems.add(
            OrderDetailsMenuViewModel(R.id.opt_print).apply {
                onClick = { onMenuItemClicked(order, R.id.opt_print) }
            }
        )
        menuItems.add(
            OrderDetailsMenuViewModel(R.id.opt_resend_confirmation).apply {
                onClick = { onMenuItemClicked(order, R.id.opt_resend_confirmation) }
            }
        )
        if (order.histories.isNotEmpty()) {
            menuItems.add(
                OrderDetailsMenuViewModel(R.id.opt_order_activity).apply {
                    onClick = { onMenuItemClicked(order, R.id.opt_order_activity) }
                }
            )
        }
        // Refund is offered for any refundable order that is not cancelled and is not a gift card
        // order.
        if (order.status != Status.CANCELLED && order.isRefundable && !order.isGiftCardOrder) {
            menuItems.add(
                OrderDetailsMenuViewModel(R.id.opt_refund).apply {
                    onClick = { onMenuItemClicked(order, R.id.opt_refund) }
                }
            )
        }
        // Cancel is offered only while the order is pending.
        if (order.status == Status.PENDING) {
            menuItems.add(
                OrderDetailsMenuViewModel(R.id.opt_cancel_order).apply {
                    onClick = { onMenuItemClicked(order, R.id.opt_cancel_order) }
                }
            )
        }
        if (order.status == Status.COMPLETED && !order.isGiftCardOrder) {
            menuItems.add(
                OrderDetailsMenuViewModel(R.id.opt_move_to_pending).apply {
                    onClick = { onMenuItemClicked(order, R.id.opt_move_to_pending) }
                }
            )
        }
        if (order.status == Status.COMPLETED) {
            menuItems.add(
                OrderDetailsMenuViewModel(R.id.opt_resend_fulfilled).apply {
                    onClick = { onMenuItemClicked(order, R.id.opt_resend_fulfilled) }
                }
            )
        }

        if (OrderUtils.hasOrderDigitalGoods(order)) {
            menuItems.add(
                OrderDetailsMenuViewModel(R.id.opt_resend_digital_good).apply {
                    onClick = { onMenuItemClicked(order, R.id.opt_resend_digital_good) }
                }
            )
        }

        return menuItems
    }

    /**
     * The button model is built with true only for PENDING orders, and its onClick is the caller's
     * fulfil callback.
     */
    private fun toOrderFulfillViewModel(order: Order, onFulfillOrderClicked: () -> Unit) =
        OrderFulfillViewModel(order.status == Status.PENDING).also { model ->
            model.onClick = onFulfillOrderClicked
        }

    /**
     * The title carries the order number and the right subtitle the submission date. The subtitle
     * comes from getMadeViaText and may be null.
     */
    private fun toOrderInfoViewModel(order: Order): OrderInfo {
        return OrderInfo(
            title = stringResolver.getString(R.string.order_details_order_number, order.number),
            subtitleRight = FormatUtils.formatOrderDetailDate(order.submittedOn),
            subtitle = getMadeViaText(order)
        )
    }

    /**
     * Returns null for every channel other than THIRD_PARTY. A third-party order must carry an
     * external order number, because the !! throws otherwise. A missing extension name falls back
     * to the custom integration string.
     */
    private fun toThirdPartyInfoViewModel(order: Order): OrderInfo? {
        if (order.channelType != ChannelType.THIRD_PARTY) {
            return null
        }

        return OrderInfo(
            title = stringResolver.getString(R.string.order_details_third_party_imported_order),
            subtitleRight = order.externalOrderNumber!!,
            subtitle = order.extensionName
                ?: stringResolver.getString(R.string
                    .order_details_third_party_custom_integration)
        )
    }

    /**
     * The POS shopper check comes first, so such an order gets the POS text even when its channel
     * is third party. Third-party orders need a channel name, and all other orders get no
     * subtitle.
     */
    private fun getMadeViaText(order: Order): String? {
        return if (order.submissionActorType == SubmissionActorType.POS_SHOPPER) {
            stringResolver.getString(R.string.order_details_order_made_via_pos)
        } else if (order.channelType == ChannelType.THIRD_PARTY) {
            stringResolver.getString(R.string.order_details_order_made_via, order.channelName!!)
        } else {
            null
        }
    }

    /**
     * Each item yields its product or custom amount row, at most one form field row, a gift card
     * recipient row when a recipient email exists, and then a Divider. The items arrive as a Set,
     * so items that compare equal are shown once.
     */
    private fun toOrderProductsViewModelSet(
        orderItems: Set<OrderItem>,
        onClick: (productId: String) -> Unit
    ): List<OrderItemDetailsViewModel> {
        val productDetails = mutableListOf<OrderItemDetailsViewModel>()
        orderItems.forEach { item ->
            productDetails.add(
                toOrderItemViewModel(item, onClick)
            )
            productDetails.addAll(
                toOrderItemFormFieldViewModelSet(item.formFields.toSet())
            )
            item.recipientEmail?.let {
                productDetails.add(toOrderProductGiftCardRecipient(it))
            }
            productDetails.add(Divider)
        }
        return productDetails
    }

    /**
     * Only an empty name falls back to the resource string; a name made of spaces is kept.
     */
    private fun String.orFallbackIfEmpty(@StringRes fallback: Int) = this.ifEmpty { stringResolver.getString(fallback) }

    /**
     * Custom sale items become CustomAmount rows, and no click handler is set on them here. Other
     * items become Product rows with a thumbnail URL, and their click passes item.productId to the
     * caller.
     */
    private fun toOrderItemViewModel(item: OrderItem, onClick: (productId: String) -> Unit): OrderItemDetailsViewModel.OrderItem =
        if (OrderUtils.isOrderItemCustomSale(item)) {
            OrderItemDetailsViewModel.OrderItem.CustomAmount(
                name = item.name.orFallbackIfEmpty(R.string.order_details_custom_amount_fallback_name),
                price = format(item.itemTotal),
                quantity = item.quantity,
                description = item.description
            )
        } else {
            OrderItemDetailsViewModel.OrderItem.Product(
                productId = item.id,
                name = item.name.orFallbackIfEmpty(R.string.order_details_product_fallback_name),
                price = format(item.itemTotal),
                quantity = item.quantity,
                variant = item.variantOptions,
                sku = item.sku,
                imageUrl = item.imageUrl?.plus(IMAGE_THUMBNAIL_SUFFIX)
            ).also { model ->
                model.onClick = { onClick.invoke(item.productId) }
            }
        }

    /**
     * Packs all fields of one item into a single spannable. Each field is its label in the title
     * appearance, a newline, then its value in the value appearance and gray_400 colour. Fields
     * are separated by a blank line: fields Size=L and Color=Red give Size, newline, L, blank
     * line, Color, newline, Red. An empty field set returns an empty set rather than an empty row.
     */
    private fun toOrderItemFormFieldViewModelSet(
        formFields: Set<FormFieldData>
    ): Set<OrderItemDetailsViewModel.OrderItemFormField> {
        val spannableStringBuilder =
            SpannableStringBuilder()

        formFields.forEachIndexed { index, formField ->
            val label = formField.label
            val value = FormatUtils.formatFormDataValue(formField)

            // Together with the newline appended after every field but the last, this leaves
            // exactly one blank line between fields.
            if (index != 0) spannableStringBuilder.append("\n")

            spannableStringBuilder.append(
                label,
                getFormDataTitleTextAppearance(context),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append("\n")

            spannableStringBuilder.append(
                value,
                getFormDataValueTextAppearance(context),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour span covers only the value just appended, from the current length minus
            // the value's length up to the current length.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    colorResolver.getColor(R.color.gray_400)
                ),
                spannableStringBuilder.length - value.length,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (index != formFields.size - 1) spannableStringBuilder.append("\n")
        }
        if (formFields.isNotEmpty()) {
            return setOf(
                OrderItemDetailsViewModel.OrderItemFormField(
                    itemFormData = spannableStringBuilder
                )
            )
        } else {
            return setOf()
        }
    }

    private fun toOrderProductGiftCardRecipient(recipientEmail: String) =
        toTwoLineViewModel(stringResolver.getString(R.string.order_details_gift_card_recipient), recipientEmail)

    private fun toOrderShippingViewModelList(
        order: Order,
        onAddressClicked: (address: String) -> Unit,
        onAddressLongClicked: (address: String) -> Unit,
        onTrackingNumberClicked: (url: String) -> Unit,
        onShippingLabelClicked: (id: String) -> Unit
    ): List<OrderItemDetailsViewModel> {
        // The shipping block appears only when the shipping city is not blank. A tap passes the
        // address formatted without the recipient name, and a long tap passes it with the name.
        return if (!order.shippingCity.isNullOrBlank()) {
            listOf(
                Shipping(
                    address = order.shippingAddress.formatAddress(order.shippingName),
                    deliveryOption = order.shippingOption,
                    carrier = order.carrierName,
                    trackingNumber = order.trackingNumber,
                    isShippingLabelVisible = isShippingLabelsEnabled && !order.shippingLabelId.isNullOrBlank(),
                ).apply {
                    addressOnClick = { onAddressClicked.invoke(order.shippingAddress.formatAddress()) }
                    addressOnLongClick = { onAddressLongClicked.invoke(order.shippingAddress.formatAddress(order.shippingName)) }
                    trackingNumberOnClick = { onTrackingNumberClicked.invoke(order.trackingUrl) }
                    shippingLabelOnClick = { onShippingLabelClicked.invoke(order.shippingLabelId) }
                }
            )
        } else {
            listOf()
        }
    }

    /**
     * Returns null, and so no pickup row, when the order has no shipping option. Otherwise that
     * option becomes the pickup name and the fulfilment instruction its instructions.
     */
    private fun toLocalPickupViewModel(order: Order): OrderItemDetailsViewModel? =
        if (order.shippingOption == null) {
            null
        } else {
            LocalPickup(
                checkNotNull(order.shippingOption) {
                    "OrderItemDetailsViewModel.LocalPickup data class cannot be created with a null pickupOptionName!"
                },
                pickupOptionInstructions = order.fulfillmentInstruction
            )
        }

    /**
    Returns a set of [OrderItemDetailsViewModel] from the provided [Order.formFields].
     */
    private fun toOrderFormViewModelSet(order: Order): Set<OrderInfoForm> {
        // Builds the order-level form the same way as the item form fields. The result also
        // carries formDataName as its title, and emptiness is judged from the built text rather
        // than from the field count.
        val formName = order.formDataName
        val spannableStringBuilder =
            SpannableStringBuilder()
        order.formFields.forEachIndexed { index, formField ->

            val label = formField.label
            val value = FormatUtils.formatFormDataValue(formField)

            if (index != 0) spannableStringBuilder.append("\n")

            spannableStringBuilder.append(
                label,
                getFormDataTitleTextAppearance(context),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append("\n")

            spannableStringBuilder.append(
                value,
                getFormDataValueTextAppearance(context),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    colorResolver.getColor(R.color.gray_400)
                ),
                spannableStringBuilder.length - value.length,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (index != order.formFields.size - 1) spannableStringBuilder.append("\n")
        }
        if (spannableStringBuilder.isNotEmpty()) {
            return setOf(
                OrderInfoForm(
                    formTitle = formName,
                    formDataFields = spannableStringBuilder
                )
            )
        } else {
            return setOf()
        }
    }

    /**
     * The email and phone rows each come with their own Divider and are skipped for null or blank
     * values. The email tap also passes the order number.
     */
    private fun toOrderEmailViewModelSet(
        orderNumber: String,
        billingEmail: String?,
        onEmailClicked: (email: String, orderNumber: String) -> Unit
    ): Set<OrderItemDetailsViewModel> {
        return if (!billingEmail.isNullOrBlank()) {
            setOf(
                toTwoLineViewModel(stringResolver.getString(R.string.order_details_email),
                    billingEmail,
                    { onEmailClicked.invoke(billingEmail, orderNumber) }),
                Divider
            )
        } else {
            setOf()
        }
    }

    private fun toOrderPhoneViewModelSet(
        phoneNumber: String?,
        onPhoneNumberClicked: (phoneNumber: String) -> Unit
    ): Set<OrderItemDetailsViewModel> {
        return if (!phoneNumber.isNullOrBlank()) {
            setOf(
                toTwoLineViewModel(stringResolver.getString(R.string.order_details_phone_number),
                    phoneNumber,
                    { onPhoneNumberClicked.invoke(phoneNumber) }),
                Divider
            )
        } else {
            setOf()
        }
    }

    /**
    Returns a list of [OrderItemDetailsViewModel] from the [Order.payments] list.
     */
    private fun toPaymentDetailsViewModelSet(
        order: Order,
        onPaymentMethodClicked: () -> Unit
    ): List<OrderItemDetailsViewModel> {
        // Third-party orders without a billing country show no payment rows.
        if (order.channelType == ChannelType.THIRD_PARTY && order.billingAddress?.country == null) {
            return emptyList()
        }

        // Payments of type 5 are dropped. Each remaining payment yields one row and a Divider, and
        // every row fires the same callback without saying which payment was tapped.
        return order.payments
            .filter { it.paymentType != 5 }
            .flatMap { payment ->
            listOf(
                toPaymentDetailsViewModel(order, payment, onPaymentMethodClicked),
                Divider
            )
        }
    }

    private fun toPaymentDetailsViewModel(
        order: Order,
        payment: OrderPayment,
        onPaymentMethodClicked: () -> Unit
    ) = toTwoLineViewModel(
        stringResolver.getString(R.string.order_details_payment_details),
        toPaymentSubtitle(payment, order),
        onPaymentMethodClicked
    )

    private fun sanitizedCreditCardNumber(payment: OrderPayment) =
        stringResolver.getString(R.string.order_payments_last_four_digits, payment.last4Digits)

    /**
     * Used for payment type 7. Maps the payment method to a label, with card payments showing
     * their last four digits, and returns defaultValue for any other method.
     */
    private fun squareSubtitle(
        payment: OrderPayment,
        defaultValue: String
    ) =
        payment.run {
            when (paymentMethodType) {
                OrderPayment.PaymentMethodType.PAYMENT_CARD -> sanitizedCreditCardNumber(this)
                OrderPayment.PaymentMethodType.CASH -> stringResolver.getString(R.string.order_payments_cash)
                OrderPayment.PaymentMethodType.PAYPAL -> stringResolver.getString(R.string.order_payments_paypal)
                OrderPayment.PaymentMethodType.APPLE_PAY -> stringResolver.getString(R.string.order_payments_apple_pay)
                OrderPayment.PaymentMethodType.THIRD_PARTY_CHANNEL ->
                    stringResolver.getString(R.string.order_payments_third_party)
                else -> defaultValue
            }
        }

    /**
     * Picks the payment row subtitle by paymentType. For type 1, present last four digits win over
     * the method check, so a card with digits never shows the fallback label. Type 2 gets a fixed
     * label and type 3 the raw last four digits. Type 8 gets the channel name in a template, or an
     * empty string when there is no channel name. Unlisted types get an empty string.
     */
    fun toPaymentSubtitle(payment: OrderPayment, order: Order): String {
        return when (payment.paymentType) {
            1 -> {
                when {
                    payment.last4Digits != null -> sanitizedCreditCardNumber(payment)
                    payment.paymentMethodType == OrderPayment.PaymentMethodType.AFTERPAY_CLEARPAY ->
                        stringResolver.getString(R.string.order_payments_afterpay)
                    else -> stringResolver.getString(R.string.order_payments_stripe)
                }
            }
            2 -> stringResolver.getString(R.string.order_payments_paypal)
            3 -> payment.last4Digits
            7 -> squareSubtitle(payment, "")
            8 ->
                order.channelName?.let {
                    stringResolver.getString(R.string.order_payments_third_party_subtitle, it)
                } ?: ""
            else -> ""
        }
    }

    private fun toSubtotalViewModel(subtotal: Money) =
        toSingleLineViewModel(
            stringResolver.getString(R.string.order_details_subtotal),
            format(subtotal)
        )

    /**
     * Produces one row for all discounts, summed by OrderUtils.getTotalDiscount and put into the
     * discount value template. There is no row when the list is empty.
     */
    private fun toTotalDiscountViewModel(discounts: List<OrderDiscountEntity>): List<SingleLine> {
        if (discounts.isNotEmpty()) {
            return listOf(
                toSingleLineViewModel(
                    title = stringResolver.getString(R.string.order_details_discounts),
                    subtitle = stringResolver.getString(
                        R.string.order_details_discount_value,
                        format(
                            OrderUtils.getTotalDiscount(discounts)
                        )
                    )
                )
            )
        } else return emptyList()
    }

    /**
     * Produces one row per tax entity, titled from a template that combines the sales tax label
     * with that entity's rate.
     */
    private fun toSalesTaxViewModel(taxesList: List<OrderTaxEntity>): List<SingleLine> {
        return taxesList.map { taxEntity ->
            toSingleLineViewModel(
                title = stringResolver.getString(
                    R.string.order_details_tax,
                    stringResolver.getString(R.string.sales_tax),
                    taxEntity.taxRate
                ),
                subtitle = format(taxEntity.tax)
            )
        }
    }

    /**
     * Uses the same non-blank shipping city test as the shipping block, so the shipping total row
     * and the address show together. This runs even when the order takes the local pickup path.
     */
    private fun toShippingTotalViewModel(order: Order): List<SingleLine> {
        return if (!order.shippingCity.isNullOrBlank()) {
            listOf(
                toSingleLineViewModel(
                    stringResolver.getString(R.string.order_details_shipping),
                    format(order.shippingTotal)
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * A gift card row appears only when the gift card total is above zero.
     */
    private fun toGiftCardBalanceViewModel(giftCardBalance: Money): List<SingleLine> {
        return if (giftCardBalance.isGreaterThanZero()) {
            listOf(
                toSingleLineViewModel(
                    stringResolver.getString(R.string.order_details_gift_card),
                    format(giftCardBalance)
                )
            )
        } else {
            listOf()
        }
    }

    private fun toTotalViewModel(grandTotal: Money) =
        toSingleLineViewModel(
            stringResolver.getString(R.string.order_details_total),
            format(grandTotal)
        )

    /**
     * A refunded row appears only when the refund total is above zero.
     */
    private fun toRefundedViewModel(refundAmount: Money): List<SingleLine> {
        return if (refundAmount.isGreaterThanZero()) {
            listOf(
                toSingleLineViewModel(
                    stringResolver.getString(R.string.order_details_refunded),
                    format(refundAmount)
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * Produces one row per discount, each with its own amount, collected into a set so that rows
     * comparing equal are shown once.
     */
    private fun toDiscountCodesViewModelSet(discountList: List<OrderDiscountEntity>): Set<SingleLine> {
        return if (discountList.isNotEmpty()) {
            discountList.map { toDiscountCodesViewModel(it) }.toSet()
        } else {
            setOf()
        }
    }

    private fun toDiscountCodesViewModel(orderDiscount: OrderDiscountEntity) =
        toSingleLineViewModel(
            discountLabel(orderDiscount),
            stringResolver.getString(R.string.order_details_discount_value, format(orderDiscount.discount))
        )

    /**
     * Always returns the notes row and a Divider, even when the count is zero. Tapping the row
     * passes the order id and status.
     */
    private fun toInternalNotesViewModelList(
        order: Order,
        notesCount: Int,
        onNotesClicked: (orderId: String, status: Status) -> Unit
    ): List<OrderItemDetailsViewModel> {
        return listOf(
            toTwoLineViewModel(stringResolver.getString(R.string.order_details_internal_notes),
                notesCount.toString(),
                { onNotesClicked.invoke(order.id, order.status) }),
            Divider
        )
    }

    /**
     * onClick defaults to null, so a row built without a handler carries none.
     */
    private fun toSingleLineViewModel(title: String, subtitle: String, onClick: (() -> Unit)? = null) =
        SingleLine(title, subtitle).also { model ->
            model.onClick = onClick
        }

    private fun toTwoLineViewModel(title: String, subtitle: String, onClick: (() -> Unit)? = null) =
        TwoLine(title, subtitle).also { model ->
            model.onClick = onClick
        }

    /**
     * A discount with a non-empty code gets its name and code combined through the format
     * template; otherwise it shows just its name.
     */
    private fun discountLabel(orderDiscount: OrderDiscountEntity) =
        orderDiscount.discountCode.takeIf { !it.isNullOrEmpty() }?.let { code ->
            stringResolver.getString(R.string.order_details_discount_format, orderDiscount.discountName, code)
        } ?: orderDiscount.discountName

    /**
     * A fresh span is created on each call because Android attaches one span instance to only one
     * range of a Spannable. Reusing a single instance would move it off the earlier labels.
     */
    private fun getFormDataTitleTextAppearance(
        context: Context
    ): TextAppearanceSpan = TextAppearanceSpan(context, R.style.TextAppearance_Squarespace_Body_Book)

    private fun getFormDataValueTextAppearance(
        context: Context
    ): TextAppearanceSpan = TextAppearanceSpan(context, R.style.TextAppearance_Squarespace_BodySmall_Book)
}
