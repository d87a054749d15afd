/*
 * Hosts OrderPaymentDetailsFragment for one order. createIntent puts the order id in an extra, and
 * onCreate reads it back through the orderId delegate and places the fragment in the content
 * container. The toolbar serves as the action bar, and its home button closes the screen through
 * finish, which also runs the exit transition.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.ActivityDelegates.intentExtra
import com.lorroza.android.commerce.databinding.ActivityOrderPaymentDetailBinding
import com.lorroza.android.commerce.ui.fragment.order.OrderPaymentDetailsFragment
import com.lorroza.android.core.util.TransitionUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class OrderPaymentDetailActivity : Hilt_OrderPaymentDetailActivity(R.layout.activity_order_payment_detail) {

    companion object {
        fun createIntent(context: Activity, orderId: String): Intent = Intent(context, OrderPaymentDetailActivity::class.java).putExtra("ORDER_ID", orderId)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOrderPaymentDetailBinding.inflate(layoutInflater) }

    val orderId: String by intentExtra<String>("ORDER_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = OrderPaymentDetailsFragment.create(orderId)
            supportFragmentManager.beginTransaction().replace(R.id.contentContainer, fragment, OrderPaymentDetailsFragment.TAG).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Overridden so that closing through the home button, or through any other call to finish,
     * also runs TransitionUtils.transitionOut.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }
}
