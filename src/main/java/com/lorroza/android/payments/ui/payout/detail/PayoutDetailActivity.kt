/*
 * Hosts the Compose payout detail screen for one payout ID, which callers pass through the extra
 * that getIntent sets. onCreate sets the content, wiring navigation callbacks to the router, an
 * external URL viewer and finish. It then records the view event and asks the view model to load
 * that payout. finish adds an exit transition.
 */
package com.lorroza.android.payments.ui.payout.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.router.Router
import com.lorroza.android.payments.tracking.PaymentsEventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class PayoutDetailActivity : Hilt_PayoutDetailActivity() {

    private val viewModel: PayoutDetailViewModel by viewModels()

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var tracker: PaymentsEventTracker

    companion object {
        private const val TAG = "PayoutDetailActivity"
        /**
         * The key is prefixed with TAG so it cannot clash with other extras placed in the same
         * intent.
         */
        private val EXTRA_PAYOUT_ID = "$TAG.payoutId"

        fun getIntent(activity: Activity, payoutId: String): Intent {
            return Intent(activity, PayoutDetailActivity::class.java)
                .putExtra(EXTRA_PAYOUT_ID, payoutId)
        }
    }

    // Missing or mistyped extras are reported as IllegalArgumentException.
    private val payoutId: String
        get() {
            val extras = intent.extras ?: throw IllegalArgumentException("Intent has no extras")
            try {
                if (!extras.containsKey(EXTRA_PAYOUT_ID)) {
                    throw IllegalArgumentException("Bundle missing key $EXTRA_PAYOUT_ID")
                }
                // as? turns a value of another type into null, which reaches the type-mismatch
                // throw instead of a ClassCastException.
                @Suppress("DEPRECATION")
                return extras.get(EXTRA_PAYOUT_ID) as? String
                    ?: throw IllegalArgumentException(
                        "Bundle value with key $EXTRA_PAYOUT_ID is not of type ${String::class}"
                    )
            } catch (e: IllegalArgumentException) {
                // The missing-key and wrong-type failures are rewrapped under one message, with
                // the specific reason kept as the cause.
                throw IllegalArgumentException("Intent missing expected extra", e)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RosettaTheme {
                PayoutDetailNavigation(
                    payoutId = payoutId,
                    tracker = tracker,
                    onFinish = { finish() },
                    onOpenPaymentDetails = { txnId ->
                        router.startPaymentDetail(txnId)
                    },
                    onOpenUrl = { url ->
                        openUrl(url)
                    },
                    onOpenPaymentSettings = {
                        router.startPaymentSettings()
                    }
                )
            }
        }
        // These run on every onCreate, including recreation, because savedInstanceState is not
        // checked; payoutId is read again here.
        tracker.onViewPayoutDetails()
        viewModel.dispatchAction(PayoutDetailAction.Load(payoutId))
    }

    private fun openUrl(url: String) {
        // Any app that handles ACTION_VIEW for the parsed URI may open it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    @Suppress("DEPRECATION")
    public override fun finish() {
        super.finish()
        // Runs after super.finish so this transition replaces the default exit animation.
        TransitionUtils.transitionOut(this)
    }
}
