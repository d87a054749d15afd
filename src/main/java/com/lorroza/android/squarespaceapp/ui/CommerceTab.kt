/*
 * Defines the commerce section's tabs, each pairing a title string resource with the Fragment
 * class shown for that tab.
 */
package com.lorroza.android.squarespaceapp.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.mvvm.discount.DiscountListFragment
import com.lorroza.android.commerce.ui.fragment.order.OrderListFragment
import com.lorroza.android.inventory.ui.fragments.InventoryListFragment
import com.lorroza.android.payments.ui.payment.list.PaymentListFragment
import com.lorroza.android.payments.ui.payout.list.PayoutListFragment
import com.lorroza.android.squarespaceapp.R
import kotlin.reflect.KClass

enum class CommerceTab(
   @StringRes val titleResId: Int,
   val fragmentClass: KClass<out Fragment>
) {
   ORDERS(R.string.orders_title, OrderListFragment::class),
   INVENTORY(R.string.products_title, InventoryListFragment::class),
   DISCOUNTS(R.string.discounts_title, DiscountListFragment::class),
   PAYMENTS(R.string.tab_payments_title, PaymentListFragment::class),
   PAYOUTS(R.string.tab_payouts_title, PayoutListFragment::class)
}
