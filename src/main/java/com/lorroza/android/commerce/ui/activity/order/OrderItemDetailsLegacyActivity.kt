/*
 * Starts from an intent carrying an order id and first shows OrderDetailsFragment in the content
 * container. As that fragment's Callback, it shows and hides the progress overlay, sets the
 * toolbar title, and pushes the payment, fulfilled and activity screens in place. Each pushed
 * screen goes on the back stack, so back returns to the details. When the order is updated, the
 * activity simply closes.
 */
package com.lorroza.android.commerce.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.ActivityDelegates.intentExtra
import com.lorroza.android.commerce.common.ui.view.ProgressView
import com.lorroza.android.commerce.ui.fragment.order.OrderActivityFragment
import com.lorroza.android.commerce.ui.fragment.order.OrderCompleteFragment
import com.lorroza.android.commerce.ui.fragment.order.OrderDetailsFragment
import com.lorroza.android.commerce.ui.fragment.order.OrderPaymentDetailsFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the legacy order details ([OrderDetailsFragment]) and the legacy screens it opens in place.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OrderItemDetailsLegacyActivity : Hilt_OrderItemDetailsLegacyActivity(R.layout.activity_order_item_details_legacy),
    OrderDetailsFragment.Callback {

    companion object {
        /**
         * The "ORDER_ID" literal is repeated in the delegate below, so both must be changed
         * together.
         */
        fun createIntent(context: Activity, orderId: String): Intent =
            Intent(context, OrderItemDetailsLegacyActivity::class.java).putExtra("ORDER_ID", orderId)
    }

    val orderId: String by intentExtra<String>("ORDER_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbarView))
        // After recreation the fragment manager restores the shown fragments and back stack
        // itself, so adding the details fragment again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, OrderDetailsFragment.create(orderId), OrderDetailsFragment.TAG).commit()
        }
    }

    private fun show(fragment: Fragment) {
        // The transaction has no tag and a null back stack name, so the only way to leave a pushed
        // screen is a back press, which pops one entry at a time.
        supportFragmentManager.beginTransaction().replace(R.id.contentContainer, fragment).addToBackStack(null).commit()
    }

    /**
     * The progress view is looked up again on every call rather than being cached.
     */
    override fun showProgress() = findViewById<ProgressView>(R.id.progress_container).fadeIn()

    override fun dismissProgress() = findViewById<ProgressView>(R.id.progress_container).fadeOut()

    override fun showOrderPaymentMethodFragment() = show(OrderPaymentDetailsFragment.create(orderId))

    override fun showOrderFulfilledFragment(trackingNumber: String?) = show(OrderCompleteFragment.create(orderId, trackingNumber))

    /**
     * This uses the orderId parameter passed by the fragment, which shadows the intent's id that
     * the other two screens use.
     */
    override fun showOrderActivityFragment(orderId: String) = show(OrderActivityFragment.create(orderId))

    override fun onOrderUpdated() = finish()

    override fun updateToolbarTitle(orderStatus: Int) {
        // orderStatus is passed to the Int overload of setTitle, so the fragment must hand over a
        // string resource id, not a status code.
        supportActionBar?.setTitle(orderStatus)
    }
}
