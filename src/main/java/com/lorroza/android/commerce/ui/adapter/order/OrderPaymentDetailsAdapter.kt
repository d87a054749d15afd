/*
 * Shows a list of order payment entries by registering one view-binding delegate for each payment
 * kind with the inherited delegates manager. For each item it displays, the manager picks the
 * delegate whose item type the item is an instance of. That delegate inflates its own layout
 * binding and passes the binding to the item's bind method, so each payment kind fills in its own
 * views. The adapter only routes items to layouts; the field values come from the item types.
 */
package com.lorroza.android.commerce.ui.adapter.order

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentCashBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentCreditCardDetailsBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentGiftCardBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentPaypalBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentSqspGenericDetailsBinding
import com.lorroza.android.commerce.databinding.ItemOrderPaymentThirdPartyDetailsBinding
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

/**
 * Each delegate below has the same shape: the first type argument decides which items it claims,
 * and the third names the layout binding it inflates.
 */
class OrderPaymentDetailsAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        // The manager checks delegates in the order they are added, so an item that matched more
        // than one type would go to the earliest one.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<OrderPaymentViewModel.CreditCard, ListItemRenderable, ItemOrderPaymentCreditCardDetailsBinding>(
                { inflater, container -> ItemOrderPaymentCreditCardDetailsBinding.inflate(inflater, container, false) },
                block = {
                    bind {
                        // Here item is already typed as CreditCard, so it needs no cast before
                        // binding.
                        item.bind(binding)
                    }
                }
            )
        )
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<OrderPaymentViewModel.GiftCard, ListItemRenderable, ItemOrderPaymentGiftCardBinding>(
                { inflater, container -> ItemOrderPaymentGiftCardBinding.inflate(inflater, container, false) },
                block = {
                    bind {
                        item.bind(binding)
                    }
                }
            )
        )
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<OrderPaymentViewModel.PayPal, ListItemRenderable, ItemOrderPaymentPaypalBinding>(
                { inflater, container -> ItemOrderPaymentPaypalBinding.inflate(inflater, container, false) },
                block = {
                    bind {
                        item.bind(binding)
                    }
                }
            )
        )
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<OrderPaymentViewModel.Cash, ListItemRenderable, ItemOrderPaymentCashBinding>(
                { inflater, container -> ItemOrderPaymentCashBinding.inflate(inflater, container, false) },
                block = {
                    bind {
                        item.bind(binding)
                    }
                }
            )
        )
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<OrderPaymentViewModel.ThirdParty, ListItemRenderable, ItemOrderPaymentThirdPartyDetailsBinding>(
                { inflater, container -> ItemOrderPaymentThirdPartyDetailsBinding.inflate(inflater, container, false) },
                block = {
                    bind {
                        item.bind(binding)
                    }
                }
            )
        )
        // A payment kind with no delegate in this init block has no layout to be shown with, so
        // each new kind needs its own entry here.
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<OrderPaymentViewModel.SqspPayment, ListItemRenderable, ItemOrderPaymentSqspGenericDetailsBinding>(
                { inflater, container -> ItemOrderPaymentSqspGenericDetailsBinding.inflate(inflater, container, false) },
                block = {
                    bind {
                        item.bind(binding)
                    }
                }
            )
        )
    }
}
