/*
 * Shows one shipping label by hosting a ShippingLabelDetailFragment built from three required
 * extras written by createIntent: order ID, order Status and label ID. Each extra is read lazily
 * through intentExtra, so a missing or mistyped extra only fails on first access. That access
 * happens in onCreate on first creation, when the fragment is built. After recreation the fragment
 * manager restores the fragment, and the extras are not read there.
 */
package com.lorroza.android.commerce.ui.activity.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.ActivityShippingLabelDetailBinding
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelDetailFragment
import com.lorroza.android.core.util.TransitionUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
internal class ShippingLabelDetailActivity : Hilt_ShippingLabelDetailActivity() {

    companion object {
        private const val EXTRA_SHIPPING_LABEL_ID = "EXTRA_SHIPPING_LABEL_ID"

        fun createIntent(context: Context, orderId: String, orderStatus: Status, labelId: String):
                Intent = Intent(context, ShippingLabelDetailActivity::class.java).apply {
            putExtra("ORDER_ID", orderId)
            putExtra("ORDER_STATUS", orderStatus)
            putExtra(EXTRA_SHIPPING_LABEL_ID, labelId)
        }
    }

    // region Properties

    private val binding: ActivityShippingLabelDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access in onCreate; NONE skips locking, so the binding should be
        // touched from one thread only.
        ActivityShippingLabelDetailBinding.inflate(layoutInflater)
    }

    /**
     * Each of these throws IllegalArgumentException on first read if its extra is missing or of
     * another type.
     */
    val orderId by intentExtra<String>("ORDER_ID")
    val orderStatus by intentExtra<Status>("ORDER_STATUS")
    val labelId by intentExtra<String>(EXTRA_SHIPPING_LABEL_ID)

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // On recreation the restored fragment is kept and no extras are read here.
        if (savedInstanceState == null) {
            val fragment = ShippingLabelDetailFragment.newInstance(
                orderId,
                orderStatus,
                labelId
            )

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.contentContainer, fragment, ShippingLabelDetailFragment.TAG)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Home finishes directly instead of going through back handling.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    // endregion
}

// Required extra of the launching intent; fails with a descriptive error when missing or of the wrong type
private inline fun <reified T : Any> Activity.intentExtra(key: String): Lazy<T> = lazy {
    // This failure lies outside both try blocks, so it is thrown unwrapped.
    val launchingIntent = intent ?: throw IllegalArgumentException("$this has no launching Intent")
    // Errors are wrapped twice, so the outer message names the key and the cause chain keeps the
    // specific reason.
    try {
        val extras = launchingIntent.extras ?: throw IllegalArgumentException("Intent has no extras")
        try {
            if (!extras.containsKey(key)) {
                throw IllegalArgumentException("Bundle missing key $key")
            }
            // The reified cast returns null for a null value or another type, e.g. an Int stored
            // under a String key, which leads to the error.
            extras.get(key) as? T
                ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Intent missing expected extra", e)
        }
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException(
            "The launching Intent of $this is missing the expected extra with key $key" +
                ". Did you create the Intent using its static create method?",
            e
        )
    }
}
