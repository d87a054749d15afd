/*
 * Hosts an OrderPrintFragment in a container layout and passes the toolbar's print action on to
 * it. The order ID is resolved lazily from the "ORDER_ID" string extra or, if that is absent, from
 * the last path segment of the intent's data URI. The optional "ORDER_STATUS" extra becomes the
 * toolbar title. On first creation the fragment is added under its TAG; after recreation it is
 * found again by that tag, so the menu handler always has a reference to it.
 */
package com.lorroza.android.commerce.ui.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.ActivityContainerBinding
import com.lorroza.android.commerce.ui.fragment.order.OrderPrintFragment
import com.lorroza.android.core.util.TransitionUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity providing simple print capabilities for commerce orders.
 * Entrypoint can come from either Android (by passing the extras in the Intent),
 * or as a deeplink, in which case the orderID is parsed from the last path segment.
 *
 * Launch with [OrderPrintActivity.createIntent]
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OrderPrintActivity : Hilt_OrderPrintActivity() {

    companion object {

        /**
         * Either argument may be null; a null order ID makes getString return null, so initOrderId
         * falls through to the intent's data URI.
         */
        fun createIntent(context: Context, orderId: String?, orderStatus: String?) =
                Intent(context, OrderPrintActivity::class.java)
                        .putExtra("ORDER_ID", orderId)
                        .putExtra("ORDER_STATUS", orderStatus)
    }

    // region Properties
    private lateinit var binding: ActivityContainerBinding
    private lateinit var orderPrintFragment: OrderPrintFragment

    /**
     * Resolved on first access, which is the fragment creation in onCreate when there is no saved
     * state.
     */
    val orderId by lazy { initOrderId() }

    // Optional extra: null when the launching intent has no String under this key
    private val orderStatus by lazy {
        intent?.extras?.takeIf { it.containsKey("ORDER_STATUS") }?.get("ORDER_STATUS") as? String
    }

    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupToolbar()

        // The fragment manager restores added fragments after recreation, so adding again here
        // would create a second fragment.
        if (savedInstanceState == null) {
            orderPrintFragment = OrderPrintFragment.create(orderId)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, orderPrintFragment, OrderPrintFragment.TAG)
                .commit()

            // Replaces the status title set by setupToolbar, but only on first creation; after
            // recreation the status remains the title.
            supportActionBar!!.setTitle(R.string.print)
        } else {
            // Recovers the restored instance so that opt_print still reaches it.
            orderPrintFragment = (supportFragmentManager.findFragmentByTag(OrderPrintFragment.TAG)
                    as OrderPrintFragment)
        }
    }

    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }
    // endregion

    // region Helpers

    private fun initOrderId(): String {
        val launchingIntent = intent ?: throw IllegalArgumentException("($this) Could not find launching intent")

        // Extras take precedence over the deeplink.
        launchingIntent.extras?.getString("ORDER_ID")?.let { return it }

        val deeplinkUri = launchingIntent.data
                ?: throw IllegalArgumentException("($this) Could not find deeplink uri (i.e. intent.data)")

        // For a URI whose path is /orders/123 this yields "123"; an empty path gives null and the
        // exception.
        return deeplinkUri.pathSegments.lastOrNull()
                ?: throw IllegalArgumentException("($this) Could not parse order ID from uri ($deeplinkUri)")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarView)
        supportActionBar!!.setTitle(orderStatus)
    }

    // endregion

    // region Menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is handled like a back press rather than by finishing directly.
                onBackPressed()
                true
            }
            R.id.opt_print -> {
                orderPrintFragment.print()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    // endregion
}
