/*
 * Hosts the payment detail screen. It resolves a payment ID from the launching intent, renders a
 * Compose navigation graph inside the theme, and passes the graph's print, detail, payout and
 * multi-order callbacks to the router or a dialog. The view model gets a LoadDetail action on
 * create and again whenever onClose is called. Its one-off effects are collected only while the
 * activity is started and shown as toasts.
 */
package com.lorroza.android.payments.ui.payment.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.mobileweb.ui.MobileWebCloseListener
import com.lorroza.android.payments.R
import com.lorroza.android.payments.router.Router
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import com.lorroza.android.payments.ui.payment.detail.navigation.PaymentDetailNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class PaymentDetailActivity : Hilt_PaymentDetailActivity(), MobileWebCloseListener {

    companion object {
        private const val TAG = "PaymentDetailActivity"

        /**
         * The key is prefixed with TAG, so getIntent and initPaymentId must both use this constant
         * to agree on it.
         */
        private val EXTRA_PAYMENT_ID = "$TAG.paymentId"

        fun getIntent(activity: Activity, paymentId: String): Intent {
            return Intent(activity, PaymentDetailActivity::class.java)
                .putExtra(EXTRA_PAYMENT_ID, paymentId)
        }
    }

    @Inject lateinit var router: Router

    @Inject lateinit var tracker: PaymentsEventTracker

    /**
     * The ID is parsed lazily on first read, which happens in onCreate after the intent is
     * available. If neither the extra nor a deeplink path yields an ID, that first read throws.
     */
    private val paymentId: String by lazy { initPaymentId() }

    private val viewModel by viewModels<PaymentDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts when it returns, so
            // toasts only appear while the screen is visible.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        PaymentDetailEffect.ShowErrorToast ->
                            Toast.makeText(
                                this@PaymentDetailActivity,
                                R.string.generic_error_message,
                                Toast.LENGTH_LONG
                            ).show()
                    }
                }
            }
        }

        setContent {
            RosettaTheme {
                val navController = rememberNavController()
                PaymentDetailNavigation(
                    paymentId = paymentId,
                    navController = navController,
                    tracker = tracker,
                    onFinish = { finish() },
                    onPrintOrder = { router.startOrderPrint(orderId = it) },
                    onOpenOrderDetails = { router.startOrderDetail(orderId = it) },
                    onOpenPayoutDetails = { router.startPayoutDetail(payoutId = it) },
                    onShowMultipleOrderAlert = ::showMultipleOrderAlertDialog
                )
            }
        }

        // Both calls run on every onCreate, including recreation after a configuration change, so
        // the tracking event and the load repeat each time.
        tracker.onViewPaymentDetails()
        loadPaymentDetail()
    }

    /**
     * Print and Refund each map to their own title and message. The dialog only informs: the OK
     * button's empty listener, like cancelling, just dismisses it.
     */
    private fun showMultipleOrderAlertDialog(item: MenuActionItem) {
        val (title, message) = when (item) {
            MenuActionItem.Print -> R.string.payment_details_multi_order_print_title to R.string.payment_details_multi_order_print_message
            MenuActionItem.Refund -> R.string.payment_details_multi_order_refund_title to R.string.payment_details_multi_order_refund_message
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(R.string.ok_text) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Every exit goes through this override, including the navigation graph's onFinish callback,
     * so TransitionUtils.transitionOut is applied after each finish.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    /**
     * Sends the same LoadDetail action as onCreate, so the detail is fetched again when a mobile
     * web screen reports it has closed.
     */
    override fun onClose() {
        loadPaymentDetail()
    }

    private fun loadPaymentDetail() {
        // Reading paymentId here triggers the lazy parse, so a missing ID fails at this dispatch,
        // not at launch.
        viewModel.dispatchAction(action = PaymentDetailAction.LoadDetail(paymentId = paymentId))
    }

    // Payment ID comes from the launching extra, or else from the last path segment of the deeplink uri
    private fun initPaymentId(): String =
        requireNotNull(value = intent, lazyMessage = { "($this) Could not find launching intent" })
            .extras?.getString(EXTRA_PAYMENT_ID)
            ?: run {
                (intent.data ?: throw IllegalArgumentException(
                    "($this) Could not find deeplink uri (i.e. intent.data)"
                )).let { uri ->
                    uri.pathSegments.lastOrNull() ?: throw IllegalArgumentException(
                        "($this) Could not parse payment ID from uri ($uri)"
                    )
                }
            }
}
