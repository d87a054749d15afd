/*
 * Opens payment-related screens on top of the injected Activity. Payment, payout and order screens
 * are launched as intents through TransitionUtils with a slide-in/slide-out transition. Payment
 * settings instead shows MobileWebFragment on the support fragment manager. That happens only
 * after getFragmentActivity allows a fragment transaction; otherwise the call only logs.
 */
package com.lorroza.android.payments.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.deeplink2.OrderDetailsDeeplink
import com.lorroza.android.deeplink2.OrderPrintDeeplink
import com.lorroza.android.mobileweb.ui.MobileWebFragment
import com.lorroza.android.mobileweb.ui.MobileWebViewAction
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailActivity
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailActivity
import java.io.InvalidClassException
import javax.inject.Inject

class Router @Inject constructor(private val activity: Activity) : RouteResolver {

    private val log = Logger(Router::class)

    fun startPaymentDetail(paymentId: String): Unit =
        TransitionUtils.transitionIn(
            activity,
            PaymentDetailActivity.getIntent(activity, paymentId),
            TransitionType.SLIDE_IN_SLIDE_OUT
        )

    fun startPayoutDetail(payoutId: String): Unit =
        TransitionUtils.transitionIn(
            activity,
            PayoutDetailActivity.getIntent(activity, payoutId),
            TransitionType.SLIDE_IN_SLIDE_OUT
        )

    fun startPaymentSettings() {
        // A null result skips the fragment entirely, so a call before the activity is STARTED, or
        // from a non-FragmentActivity, shows nothing.
        getFragmentActivity()?.let { fragmentActivity ->
            val fragmentManager = fragmentActivity.supportFragmentManager
            MobileWebFragment
                .create(
                    MobileWebViewAction.ShowPaymentSettings
                )
                .show(fragmentManager, MobileWebFragment.TAG)
        }
    }

    fun startOrderDetail(orderId: String) {
        // Router never names the target activity here: it passes the order id to the deeplink, and
        // the intent that the deeplink builds determines what opens.
        val deeplink = OrderDetailsDeeplink(orderId)
        TransitionUtils.transitionIn(
            activity,
            deeplink.toIntent(),
            TransitionType.SLIDE_IN_SLIDE_OUT
        )
    }

    fun startOrderPrint(orderId: String) {
        val deeplink = OrderPrintDeeplink(orderId)
        TransitionUtils.transitionIn(
            activity,
            deeplink.toIntent(),
            TransitionType.SLIDE_IN_SLIDE_OUT
        )
    }

    private fun getFragmentActivity(): FragmentActivity? {
        // Keeps the activity only if it is a FragmentActivity whose lifecycle is at least STARTED,
        // so RESUMED passes and CREATED fails. The exception is attached to the warning, not
        // thrown.
        return (activity as? FragmentActivity)?.takeIf {
            val isAtLeastStarted = it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (!isAtLeastStarted) {
                log.warn(
                    "You are trying to make a fragment transaction when the lifecycle state is not at least STARTED",
                    IllegalStateException("You are trying to make a fragment transaction when the lifecycle state is not at least STARTED")
                )
            }
            isAtLeastStarted
        } ?: run {
            // Runs whenever the chain above yields null, logging the type warning and returning
            // null to the caller.
            log.warn(
                "activity is not of the right type. It should be of type FragmentActivity",
                InvalidClassException("activity is not of the right type. It should be of type FragmentActivity")
            )
            null
        }
    }
}
