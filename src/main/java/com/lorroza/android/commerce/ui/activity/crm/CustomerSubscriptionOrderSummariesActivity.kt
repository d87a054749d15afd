/*
 * Shows the order summaries of one customer subscription. createIntent packs the customer ID,
 * subscription ID and subscription name into the intent, and onCreate reads them back to title the
 * toolbar and to build the fragment that holds the list. On first creation the fragment is added
 * under its tag; after recreation the restored instance is found by that tag instead. Every call
 * to finish also plays the exit transition.
 */
package com.lorroza.android.commerce.ui.activity.crm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.ActivityDelegates
import com.lorroza.android.commerce.databinding.ActivityCustomerSubscriptionsOrderSummariesBinding
import com.lorroza.android.commerce.ui.activity.crm.CustomerSubscriptionsOrderSummariesActivityExtras.SUBSCRIPTION_ID
import com.lorroza.android.commerce.ui.activity.crm.CustomerSubscriptionsOrderSummariesActivityExtras.SUBSCRIPTION_NAME
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionOrderSummariesFragment
import com.lorroza.android.core.util.TransitionUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection comes through the Hilt_ superclass, so AppCompatActivity is named in the
 * annotation rather than extended here.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CustomerSubscriptionOrderSummariesActivity : Hilt_CustomerSubscriptionOrderSummariesActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the NONE mode skips
     * locking, so access is assumed to be single-threaded.
     */
    private val binding: ActivityCustomerSubscriptionsOrderSummariesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCustomerSubscriptionsOrderSummariesBinding.inflate(layoutInflater)
    }

    private lateinit var subscriptionOrderSummariesFragment: CustomerSubscriptionOrderSummariesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // These keys must match those written by createIntent; the customer ID key is a bare
        // string literal, unlike the two keys taken from the extras object.
        val customerId by with(ActivityDelegates) { intentExtra<String>("CUSTOMER_ID") }
        val subscriptionId by with(ActivityDelegates) { intentExtra<String>(SUBSCRIPTION_ID) }
        val subscriptionName by with(ActivityDelegates) { intentExtra<String>(SUBSCRIPTION_NAME) }
        setupToolbar(subscriptionName)
        with(supportFragmentManager) {
            // A null bundle means first creation; after recreation the fragment manager already
            // restores the committed fragment, so replacing again would build a second instance.
            if (savedInstanceState == null) {
                subscriptionOrderSummariesFragment =
                    CustomerSubscriptionOrderSummariesFragment.create(customerId, subscriptionId)
                beginTransaction()
                    .replace(R.id.container, subscriptionOrderSummariesFragment, CustomerSubscriptionOrderSummariesFragment.TAG)
                    .commit()
            } else {
                // The non-null cast throws if no fragment carries this tag.
                subscriptionOrderSummariesFragment =
                    findFragmentByTag(CustomerSubscriptionOrderSummariesFragment.TAG) as CustomerSubscriptionOrderSummariesFragment
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar(subscriptionName: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = subscriptionName
    }

    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            customerId: String,
            subscriptionId: String,
            subscriptionName: String
        ): Intent =
            Intent(context, CustomerSubscriptionOrderSummariesActivity::class.java)
                .putExtra("CUSTOMER_ID", customerId)
                .putExtra(SUBSCRIPTION_ID, subscriptionId)
                .putExtra(SUBSCRIPTION_NAME, subscriptionName)
    }
}
