package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderContactBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderCustomSaleItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsAdditionalInfoBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsNotesListBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsOrderActivityBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDetailsSummaryItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderDiscountListItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderGiftCardItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderLocalDeliveryInfoItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentMethodSummaryItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderPaymentSummaryItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderPickupInformationItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderProductItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemOrderShippingInformationItemBinding
import com.lorroza.android.commerce.databinding.LayoutItemSectionDividerBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.CustomSaleItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.DiscountListItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.GiftCardItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemAdditionalInfoRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderContactRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.LocalDeliveryInfoItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.NoteListNoteListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.OrderActivityListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.OrderSummaryListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.PaymentMethodListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.PaymentSummaryItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.PickupInfoItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ProductItemListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ProductItemWithFormListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.SectionDividerListItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ShippingInfoItemListItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

/**
 * Maps each order-detail renderable type to its own layout and view type. Each delegate claims
 * items by their runtime class and leaves all drawing to the renderable's bind(binding), so no
 * view logic lives in this adapter.
 */
class OrderDetailAdapter : ListItemRenderableAsyncListAdapter() {
    init {
        // The inflate lambdas pass false for attachToParent because RecyclerView attaches item
        // views itself. Root is still given so the layout's params resolve against the list.
        val sectionDividerDelegate =
            adapterDelegateViewBinding<SectionDividerListItemRenderable, ListItemRenderable, LayoutItemSectionDividerBinding>(
                { layoutInflater, root -> LayoutItemSectionDividerBinding.inflate(layoutInflater, root, false) }
            ) {
                // bind runs on every onBindViewHolder, including recycled holders that last showed
                // another item of the same type. Any view that item.bind leaves untouched keeps
                // the previous item's state.
                bind { item.bind(binding) }
            }

        val orderSummaryDelegate =
            adapterDelegateViewBinding<OrderSummaryListItemRenderable, ListItemRenderable, LayoutItemOrderDetailsSummaryItemBinding>(
                { layoutInflater, root -> LayoutItemOrderDetailsSummaryItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val productItemDelegate =
            adapterDelegateViewBinding<ProductItemListItemRenderable, ListItemRenderable, LayoutItemOrderProductItemBinding>(
                { layoutInflater, root -> LayoutItemOrderProductItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Uses a named inflater object instead of a lambda. It inflates the same way, with
        // attachToParent false.
        val customSaleItemDelegate =
            adapterDelegateViewBinding<CustomSaleItemListItemRenderable, ListItemRenderable, LayoutItemOrderCustomSaleItemBinding>(
                CustomSaleItemInflater
            ) {
                bind { item.bind(binding) }
            }

        val giftCardItemDelegate =
            adapterDelegateViewBinding<GiftCardItemListItemRenderable, ListItemRenderable, LayoutItemOrderGiftCardItemBinding>(
                { layoutInflater, root -> LayoutItemOrderGiftCardItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Shares LayoutItemOrderProductItemBinding with productItemDelegate but is a separate
        // delegate. It therefore gets its own view type, and holders are never recycled between
        // plain and with-form product rows.
        val productItemWithFormDelegate =
            adapterDelegateViewBinding<ProductItemWithFormListItemRenderable, ListItemRenderable, LayoutItemOrderProductItemBinding>(
                { layoutInflater, root -> LayoutItemOrderProductItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val shippingInfoDelegate =
            adapterDelegateViewBinding<ShippingInfoItemListItemRenderable, ListItemRenderable, LayoutItemOrderShippingInformationItemBinding>(
                { layoutInflater, root -> LayoutItemOrderShippingInformationItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // The block argument runs once per created view holder, not once per item.
        // AdditionalInfoBinder only registers the per-bind callback there, and contactDelegate
        // below works the same way.
        val additionalInfoDelegate =
            adapterDelegateViewBinding<ListItemAdditionalInfoRenderable, ListItemRenderable, LayoutItemOrderDetailsAdditionalInfoBinding>(
                AdditionalInfoInflater,
                block = AdditionalInfoBinder
            )

        val contactDelegate =
            adapterDelegateViewBinding<ListItemOrderContactRenderable, ListItemRenderable, LayoutItemOrderContactBinding>(
                ContactInflater,
                block = ContactBinder
            )

        val pickupInfoDelegate =
            adapterDelegateViewBinding<PickupInfoItemListItemRenderable, ListItemRenderable, LayoutItemOrderPickupInformationItemBinding>(
                { layoutInflater, root -> LayoutItemOrderPickupInformationItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val localDeliveryInfoDelegate =
            adapterDelegateViewBinding<LocalDeliveryInfoItemListItemRenderable, ListItemRenderable, LayoutItemOrderLocalDeliveryInfoItemBinding>(
                { layoutInflater, root -> LayoutItemOrderLocalDeliveryInfoItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val paymentSummaryDelegate =
            adapterDelegateViewBinding<PaymentSummaryItemListItemRenderable, ListItemRenderable, LayoutItemOrderPaymentSummaryItemBinding>(
                { layoutInflater, root -> LayoutItemOrderPaymentSummaryItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val paymentMethodDelegate =
            adapterDelegateViewBinding<PaymentMethodListItemRenderable, ListItemRenderable, LayoutItemOrderPaymentMethodSummaryItemBinding>(
                { layoutInflater, root -> LayoutItemOrderPaymentMethodSummaryItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val discountListDelegate =
            adapterDelegateViewBinding<DiscountListItemListItemRenderable, ListItemRenderable, LayoutItemOrderDiscountListItemBinding>(
                { layoutInflater, root -> LayoutItemOrderDiscountListItemBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val orderActivityDelegate =
            adapterDelegateViewBinding<OrderActivityListItemRenderable, ListItemRenderable, LayoutItemOrderDetailsOrderActivityBinding>(
                { layoutInflater, root -> LayoutItemOrderDetailsOrderActivityBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        val noteListDelegate =
            adapterDelegateViewBinding<NoteListNoteListItemRenderable, ListItemRenderable, LayoutItemOrderDetailsNotesListBinding>(
                { layoutInflater, root -> LayoutItemOrderDetailsNotesListBinding.inflate(layoutInflater, root, false) }
            ) {
                bind { item.bind(binding) }
            }

        // Each addDelegate takes the next free integer view type, so reordering changes the
        // numbers. With an empty manager the divider would be 0 and the notes list 15. The manager
        // picks the first registered delegate whose type check matches an item, and an item that
        // matches none throws when its view type is requested.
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
