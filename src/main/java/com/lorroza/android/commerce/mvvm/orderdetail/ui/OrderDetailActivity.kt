/*
 * Hosts the order detail screen and works out which order to show before adding
 * OrderDetailFragment on first creation. The order ID comes from an Intent extra or, failing that,
 * from the last path segment of a deeplink URI. A website ID is passed along when present and is
 * null otherwise. Both createIntent overloads write the same extras that these lazy properties
 * read.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.ActivityOrderDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class OrderDetailActivity : Hilt_OrderDetailActivity(R.layout.activity_order_detail) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityOrderDetailBinding.inflate(layoutInflater) }

    val orderId: String by lazy { initOrderId() }

    /**
     * Null when the Intent, its extras or the key is absent, or when the value is not a String.
     */
    val websiteId: String? by lazy {
        intent?.extras?.takeIf { it.containsKey(EXTRA_WEBSITE_ID) }?.get(EXTRA_WEBSITE_ID) as? String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Only on first creation, because after recreation the FragmentManager restores the
        // fragment with its arguments.
        if (savedInstanceState == null) {
            val fragment = OrderDetailFragment.newInstance(orderId, websiteId)
            supportFragmentManager.commit {
                replace(R.id.contentContainer, fragment, OrderDetailFragment.TAG)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // region Initialization Helpers

    private fun initOrderId(): String {
        // The extra wins when present, so an Intent from createIntent never falls back to the URI.
        // For a deeplink path /orders/123, pathSegments is [orders, 123] and the ID is 123. A URI
        // with no path segments throws.
        val intent = intent ?: throw IllegalArgumentException("($this) Could not find launching intent")

        // Preferred option, use the orderId from an extra
        val extra = intent.extras?.getString(EXTRA_ORDER_ID)
        if (extra != null) {
            return extra
        }

        // Else, assume that this was launched from a deeplink and grab the orderId from the uri
        val uri = intent.data
            ?: throw IllegalArgumentException("($this) Could not find deeplink uri (i.e. intent.data)")
        return uri.pathSegments.lastOrNull()
            ?: throw IllegalArgumentException("($this) Could not parse order ID from uri ($uri)")
    }

    // endregion

    companion object {
        private const val EXTRA_ORDER_ID = "ORDER_ID"
        private const val EXTRA_WEBSITE_ID = "WEBSITE_ID"

        /**
         * Creates an Intent for the Order Detail screen of the selected [orderId].
         */
        fun createIntent(context: Activity, orderId: String, websiteId: String? = null): Intent {
            return Intent(context, OrderDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)

                // The key is left out when websiteId is null, and the websiteId property reads
                // that as null.
                if (websiteId != null) {
                    putExtra(EXTRA_WEBSITE_ID, websiteId)
                }
            }
        }

        /**
         * Creates an Intent for the Order Detail screen of the selected [orderId].
         */
        fun createIntent(context: Context, orderId: String, websiteId: String? = null): Intent {
            // Same extras as the Activity overload, for callers that hold only a Context.
            return Intent(context, OrderDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)

                if (websiteId != null) {
                    putExtra(EXTRA_WEBSITE_ID, websiteId)
                }
            }
        }
    }
}
