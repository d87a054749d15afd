/*
 * Builds the order detail list adapter by registering one view-binding delegate per row renderable
 * type, so a mixed list of ListItemRenderable items can show summary, product, shipping, payment,
 * note and other rows. Each delegate pairs a layout inflater with a bind step. At bind time, the
 * delegate matched to an item calls the renderable's own bind with the inflated binding, so all
 * view filling lives in the renderables. The delegates are created and added to the inherited
 * delegatesManager in the constructor, before any list is shown.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderContactBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderCustomSaleItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsAdditionalInfoBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderFormDataItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderNoteListBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderActivityBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderSummaryBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDiscountListBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderGiftCardItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderLocalDeliveryInfoBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentMethodBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentSummaryBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderPickupInfoBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderProductItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderShippingInfoBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderSectionDividerBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderCustomSaleItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderDiscountListRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderGiftCardItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemAdditionalInfoRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderContactRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderLocalDeliveryInfoRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderNoteListRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderActivityRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSummaryRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentMethodRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPaymentSummaryRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderPickupInfoRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderProductItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemWithFormDataRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderSectionDividerRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderShippingInfoRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

/**
 * Subclasses the shared renderable list adapter and only adds row delegates, so the list handling
 * stays in the base class.
 */
class OrderDetailAdapter : ListItemRenderableAsyncListAdapter() {
    /**
     * Delegates are registered in init, so the manager is complete before the adapter can be
     * handed any items.
     */
    init {
        // The divider layout is static, so no bind step is registered and the view keeps its
        // inflated state for every item.
        val sectionDividerDelegate =
            adapterDelegateViewBinding<ListItemOrderSectionDividerRenderable, ListItemRenderable, LayoutItemOrderSectionDividerBinding>(
                { layoutInflater, root -> LayoutItemOrderSectionDividerBinding.inflate(layoutInflater, root, false) }
            ) {
            }

        // The three type arguments are the row renderable this delegate accepts, the list's
        // element type and the layout binding. By default the delegate matches an item only when
        // the item is an instance of the first type.
        val orderSummaryDelegate =
            adapterDelegateViewBinding<ListItemOrderSummaryRenderable, ListItemRenderable, LayoutItemOrderSummaryBinding>(
                { layoutInflater, root -> LayoutItemOrderSummaryBinding.inflate(layoutInflater, root, false) }
            ) {
                // bind runs on every onBindViewHolder, so a recycled summary view is refilled from
                // the new item each time.
                bind { item.bind(binding) }
            }

        // Inflation happens once per created holder; after that only the bind step runs when the
        // holder is reused.
        val productItemDelegate =
            adapterDelegateViewBinding<ListItemOrderProductItemRenderable, ListItemRenderable, LayoutItemOrderProductItemBinding>(
                { layoutInflater, root -> LayoutItemOrderProductItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Uses the CustomSaleItemInflater object in place of an inline lambda; both have the same
        // (LayoutInflater, ViewGroup) function type, so the delegate treats them alike.
        val customSaleItemDelegate =
            adapterDelegateViewBinding<ListItemOrderCustomSaleItemRenderable, ListItemRenderable, LayoutItemOrderCustomSaleItemBinding>(
                CustomSaleItemInflater
            ) {
                bind { item.bind(binding) }
            }

        // Gift card rows get their own layout and are matched only when the item is a
        // ListItemOrderGiftCardItemRenderable.
        val giftCardItemDelegate =
            adapterDelegateViewBinding<ListItemOrderGiftCardItemRenderable, ListItemRenderable, LayoutItemOrderGiftCardItemBinding>(
                { layoutInflater, root -> LayoutItemOrderGiftCardItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Form-data rows are matched by ListItemWithFormDataRenderable, a renderable class
        // separate from plain product rows, and use their own form data layout.
        val productItemWithFormDelegate =
            adapterDelegateViewBinding<ListItemWithFormDataRenderable, ListItemRenderable, LayoutItemOrderFormDataItemBinding>(
                { layoutInflater, root -> LayoutItemOrderFormDataItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Shipping, pickup and local delivery info each have their own delegate, so an order list
        // can carry any mix of these rows.
        val shippingInfoDelegate =
            adapterDelegateViewBinding<ListItemOrderShippingInfoRenderable, ListItemRenderable, LayoutItemOrderShippingInfoBinding>(
                { layoutInflater, root -> LayoutItemOrderShippingInfoBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Here both the inflater and the block are shared objects. block must be named because the
        // item-matching parameter sits between it and the inflater, so a second positional
        // argument would not land on block.
        val additionalInfoDelegate =
            adapterDelegateViewBinding<ListItemAdditionalInfoRenderable, ListItemRenderable, LayoutItemOrderDetailsAdditionalInfoBinding>(
                AdditionalInfoInflater,
                block = AdditionalInfoBinder
            )

        // Follows the same pattern as additional info: ContactInflater builds the view and
        // ContactBinder defers to the renderable at bind time.
        val contactDelegate =
            adapterDelegateViewBinding<ListItemOrderContactRenderable, ListItemRenderable, LayoutItemOrderContactBinding>(
                ContactInflater,
                block = ContactBinder
            )

        val pickupInfoDelegate =
            adapterDelegateViewBinding<ListItemOrderPickupInfoRenderable, ListItemRenderable, LayoutItemOrderPickupInfoBinding>(
                { layoutInflater, root -> LayoutItemOrderPickupInfoBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val localDeliveryInfoDelegate =
            adapterDelegateViewBinding<ListItemOrderLocalDeliveryInfoRenderable, ListItemRenderable, LayoutItemOrderLocalDeliveryInfoBinding>(
                { layoutInflater, root -> LayoutItemOrderLocalDeliveryInfoBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Payment summary and payment method are separate renderable types, so each needs its own
        // delegate and layout.
        val paymentSummaryDelegate =
            adapterDelegateViewBinding<ListItemOrderPaymentSummaryRenderable, ListItemRenderable, LayoutItemOrderPaymentSummaryBinding>(
                { layoutInflater, root -> LayoutItemOrderPaymentSummaryBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val paymentMethodDelegate =
            adapterDelegateViewBinding<ListItemOrderPaymentMethodRenderable, ListItemRenderable, LayoutItemOrderPaymentMethodBinding>(
                { layoutInflater, root -> LayoutItemOrderPaymentMethodBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // A single discount-list item maps to one row, and how many discounts it shows is up to
        // the renderable's bind.
        val discountListDelegate =
            adapterDelegateViewBinding<ListItemOrderDiscountListRenderable, ListItemRenderable, LayoutItemOrderDiscountListBinding>(
                { layoutInflater, root -> LayoutItemOrderDiscountListBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Activity and note list rows follow the same inflate-then-delegate-bind pattern as the
        // rest.
        val orderActivityDelegate =
            adapterDelegateViewBinding<ListItemOrderActivityRenderable, ListItemRenderable, LayoutItemOrderActivityBinding>(
                { layoutInflater, root -> LayoutItemOrderActivityBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val noteListDelegate =
            adapterDelegateViewBinding<ListItemOrderNoteListRenderable, ListItemRenderable, LayoutItemOrderNoteListBinding>(
                { layoutInflater, root -> LayoutItemOrderNoteListBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Each addDelegate call without an explicit view type takes the next free view-type
        // number, so reordering these calls renumbers the view types. Any delegate built above but
        // left out of this chain is never used.
        delegatesManager
            .addDelegate(sectionDividerDelegate)
            .addDelegate(orderSummaryDelegate)
            .addDelegate(productItemDelegate)
            .addDelegate(customSaleItemDelegate)
            .addDelegate(giftCardItemDelegate)
            .addDelegate(productItemWithFormDelegate)
            .addDelegate(shippingInfoDelegate)
            .addDelegate(additionalInfoDelegate)
            .addDelegate(contactDelegate)
            .addDelegate(pickupInfoDelegate)
            .addDelegate(localDeliveryInfoDelegate)
            .addDelegate(paymentSummaryDelegate)
            .addDelegate(paymentMethodDelegate)
            .addDelegate(discountListDelegate)
            .addDelegate(orderActivityDelegate)
            .addDelegate(noteListDelegate)
    }
}
