/*
 * Lists a customer's subscriptions. createIntent stores the customer ID under a plain string key,
 * and onCreate reads it back to build the fragment that shows the list, under a fixed toolbar
 * title. The fragment is added under its tag only on first creation and is looked up by that tag
 * after recreation, and every call to finish plays the exit transition.
 */
package com.lorroza.android.commerce.ui.activity.crm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.ActivityDelegates
import com.lorroza.android.commerce.databinding.ActivityCustomerSubscriptionBinding
import com.lorroza.android.commerce.ui.fragment.crm.CustomerSubscriptionsFragment
import com.lorroza.android.core.util.TransitionUtils

class CustomerSubscriptionsActivity : AppCompatActivity() {

    private val binding: ActivityCustomerSubscriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCustomerSubscriptionBinding.inflate(layoutInflater)
    }
    private lateinit var customerSubscriptionsFragment: CustomerSubscriptionsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Read with the same literal key that createIntent writes; changing one requires changing
        // the other.
        val customerId by with(ActivityDelegates) { intentExtra<String>("CUSTOMER_ID") }
        setupToolbar()
        with(supportFragmentManager) {
            // Only a first creation adds the fragment, since on recreation the fragment manager
            // restores the one committed earlier.
            if (savedInstanceState == null) {
                customerSubscriptionsFragment = CustomerSubscriptionsFragment.create(customerId)
                beginTransaction()
                    .replace(R.id.container, customerSubscriptionsFragment, CustomerSubscriptionsFragment.TAG)
                    .commit()
            } else {
                // The non-null cast throws if no fragment with this tag was restored.
                customerSubscriptionsFragment =
                    findFragmentByTag(CustomerSubscriptionsFragment.TAG) as CustomerSubscriptionsFragment
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up closes this screen directly through finish, so the exit transition still runs.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.customerSubscriptionToolbar)
        supportActionBar?.setTitle(R.string.customer_profile_subscription)
    }

    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, customerId: String): Intent =
            Intent(context, CustomerSubscriptionsActivity::class.java)
                .putExtra("CUSTOMER_ID", customerId)
    }
}
