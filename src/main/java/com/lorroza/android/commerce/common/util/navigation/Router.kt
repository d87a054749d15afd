/*
 * Turns navigation requests into screen launches from one injected Activity host. Most methods
 * build an Intent through a target activity's factory and pass it to TransitionUtils.transitionIn
 * with a TransitionType. Others hand the host to IntentUtils for browser, map, phone, SMS, email,
 * share and external-app launches, start a support screen through a router built by the injected
 * factory, or show a web fragment on the host's support fragment manager. The host is used as the
 * Context for every intent, so calls belong within its lifetime. The fragment path also needs the
 * host to be a FragmentActivity that is at least STARTED.
 */
package com.lorroza.android.commerce.common.util.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.ZendeskFactory
import com.lorroza.android.commerce.model.Account
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.mvvm.orderdetail.ui.FulfillOrderActivity
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderHistoryActivity
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderPaymentDetailActivity
import com.lorroza.android.commerce.pos.PosActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerDetailsActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerNotesActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerOrdersActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerSubscriptionOrderSummariesActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerSubscriptionsActivity
import com.lorroza.android.commerce.ui.activity.crm.CustomerTagsActivity
import com.lorroza.android.commerce.ui.activity.discount.DiscountDetailsActivity
import com.lorroza.android.commerce.ui.activity.discount.DiscountListActivity
import com.lorroza.android.commerce.ui.activity.order.BarcodeScannerActivity
import com.lorroza.android.commerce.ui.activity.order.OrderItemDetailsLegacyActivity
import com.lorroza.android.commerce.ui.activity.order.OrderNoteActivity
import com.lorroza.android.commerce.ui.activity.order.OrderPrintActivity
import com.lorroza.android.commerce.ui.activity.order.OrderSearchActivity
import com.lorroza.android.commerce.ui.activity.order.ShippingLabelDetailActivity
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commerce.ui.util.IntentUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.deeplink2.PaymentDetailsDeeplink
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.mobileweb.ui.MobileWebFragment
import com.lorroza.android.mobileweb.ui.MobileWebViewAction
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.routing.RouteResolver
import java.io.InvalidClassException
import javax.inject.Inject

/**
 * The host is both the Context used to build intents and the Activity that close() finishes.
 */
class Router @Inject constructor(
    private val host: Activity,
    private val zendeskFactory: ZendeskFactory
) : RouteResolver {

    /**
     * Used only by getFragmentActivity to record why a fragment could not be shown.
     */
    private val log = Logger(Router::class)
    fun close() = host.finish()

    /**
     * The caller chooses the transition here and in the legacy variant below; the two differ only
     * in the activity they build the intent for.
     */
    fun showOrderDetail(orderId: String, transitionType: TransitionType) {
        val intent = OrderDetailActivity.createIntent(host, orderId)
        TransitionUtils.transitionIn(host, intent, transitionType)
    }

    fun showOrderDetailsLegacy(orderId: String, transitionType: TransitionType) {
        val intent = OrderItemDetailsLegacyActivity.createIntent(host, orderId)
        TransitionUtils.transitionIn(host, intent, transitionType)
    }

    fun showOrderSearch() {
        val intent = OrderSearchActivity.createIntent(host)
        TransitionUtils.transitionIn(host, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    /**
     * Defaults to a slide transition, the same one that showOrderSearch always uses.
     */
    fun showFulfilOrder(
        orderId: String,
        transitionType: TransitionType = TransitionType.SLIDE_IN_SLIDE_OUT
    ) {
        val intent = FulfillOrderActivity.createIntent(host, orderId)
        TransitionUtils.transitionIn(host, intent, transitionType)
    }

    /**
     * Builds an implicit ACTION_VIEW intent, so whichever component handles the parsed URI opens
     * it. Each map entry becomes a string extra; for example, mapOf("source" to "list") adds an
     * extra named source with the value list. An empty map adds nothing.
     */
    fun deeplinkToUri(deeplinkUriString: String, intentExtras: Map<String, String> = emptyMap()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUriString))
        intentExtras.takeIf { it.isNotEmpty() }?.let {
            intentExtras.forEach {
                intent.putExtra(it.key, it.value)
            }
        }
        TransitionUtils.transitionIn(host, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun showOrderHistory(orderId: String) {
        val intent = OrderHistoryActivity.createIntent(host, orderId)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    /**
     * The Status is converted into display text with the host as Context before it is passed on,
     * and showOrderPrintPreview does the same.
     */
    fun showOrderNotesList(orderId: String, orderStatus: Status) {
        val statusRepresentation = FormatUtils.representationFromStatus(orderStatus, host)
        val intent = OrderNoteActivity.createIntent(host, orderId, statusRepresentation)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    fun showOrderPrintPreview(orderId: String, orderStatus: Status) {
        val statusRepresentation = FormatUtils.representationFromStatus(orderStatus, host)
        val intent = OrderPrintActivity.createIntent(host, orderId, statusRepresentation)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    /**
     * Unlike the notes and print screens, this one receives the raw Status together with the label
     * id.
     */
    fun showShippingLabelDetail(orderId: String, orderStatus: Status, labelId: String) {
        val intent = ShippingLabelDetailActivity.createIntent(
            host,
            orderId,
            orderStatus,
            labelId
        )
        TransitionUtils.transitionIn(host, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun showCustomerDetails(customerId: String) {
        val intent = CustomerDetailsActivity.createIntent(host, customerId)
        TransitionUtils.transitionIn(host, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun showCustomerNotesList(customerId: String) {
        val intent = CustomerNotesActivity.createIntent(host, customerId)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    fun showCustomerTags(customerId: String) {
        val intent = CustomerTagsActivity.createIntent(host, customerId)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    fun showCustomerOrders(customerId: String) {
        val intent = CustomerOrdersActivity.createIntent(host, customerId)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    fun showCustomerSubscriptions(customerId: String) {
        val intent = CustomerSubscriptionsActivity.createIntent(host, customerId)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    /**
     * The subscription name is passed along with both ids, so the target screen receives it
     * directly as an argument.
     */
    fun showCustomerSubscriptionOrderSummary(customerId: String, subscriptionId: String, subscriptionName: String) {
        val intent = CustomerSubscriptionOrderSummariesActivity.createIntent(host, customerId, subscriptionId, subscriptionName)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    /**
     * discountId may be null; showCreateDiscountScreen relies on this by passing null to open the
     * same screen for a new discount.
     */
    fun showDiscountDetails(discountId: String?) {
        val intent = DiscountDetailsActivity.createIntent(host, discountId)
        TransitionUtils.transitionIn(host, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun showDiscountList() {
        val intent = DiscountListActivity.createIntent(host)
        TransitionUtils.transitionIn(host, intent, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    fun showCreateDiscountScreen() {
        showDiscountDetails(null)
    }

    /**
     * Builds a new router from the given account on each call, while the configuration is built
     * without the account; both are then used to start the landing screen from the host.
     */
    fun showZendeskActivity(account: Account) {
        val router = zendeskFactory.buildRouter(account)
        val configuration = zendeskFactory.buildConfiguration()
        router.startZendeskLandingActivity(host, configuration)
    }

    /**
     * One of two launches that forward a requestCode to transitionIn; the caller uses it to match
     * the result that comes back.
     */
    fun showBarcodeScanner(requestCode: Int) {
        val intent = BarcodeScannerActivity.create(host)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT, requestCode)
    }

    /**
     * Restricts the picker to MimeType.IMAGE and uses no transition animation.
     */
    fun showImagePicker(requestCode: Int) {
        val intent = PickerActivity.newIntent(host, MimeType.IMAGE, true)
        TransitionUtils.transitionIn(host, intent, TransitionType.NONE, requestCode)
    }

    /**
     * This method and the three below hand the host and the raw string straight to IntentUtils
     * without any processing.
     */
    fun showBrowser(url: String) {
        IntentUtils.launchBrowserIntent(host, url)
    }

    fun showMap(address: String) {
        IntentUtils.launchMapIntent(host, address)
    }

    fun showPhoneDialer(number: String) {
        IntentUtils.launchPhoneIntent(host, number)
    }

    fun showSmsComposer(number: String) {
        IntentUtils.launchSmsIntent(host, number)
    }

    /**
     * Both overloads take the chooser title from string resources and differ only in how the
     * subject is supplied.
     */
    fun showEmailComposer(email: String, subject: String) {
        IntentUtils.showEmailChooser(
            host,
            host.getString(R.string.email_choose_client),
            email,
            subject
        )
    }

    /**
     * The TextRenderable is resolved against the host and turned into a plain String, so both
     * overloads reach the same chooser call.
     */
    fun showEmailComposer(email: String, subject: TextRenderable) {
        val subjectText = subject.resolve(host).toString()
        IntentUtils.showEmailChooser(
            host,
            host.getString(R.string.email_choose_client),
            email,
            subjectText
        )
    }

    /**
     * Opens the payment screen by order id through the activity factory; startPaymentDetail below
     * reaches payment details by payment id through a deeplink intent instead.
     */
    fun showPaymentDetailScreen(orderId: String) {
        val intent = OrderPaymentDetailActivity.createIntent(host, orderId)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    fun showSystemShareChooser(title: String, textContent: String) {
        IntentUtils.showSystemShareChooser(host, title, textContent)
    }

    fun startPaymentDetail(paymentId: String) {
        TransitionUtils.transitionIn(
            host,
            PaymentDetailsDeeplink(paymentId).toIntent(),
            TransitionType.SLIDE_IN_SLIDE_OUT
        )
    }

    /**
     * This overload adds a list of image references to the shared text.
     */
    fun showSystemShareChooser(title: String, imageContent: List<String>, textContent: String) {
        IntentUtils.showSystemShareChooser(host, title, imageContent, textContent)
    }

    /**
     * The defaults let callers launch an external app with no images and no text.
     */
    fun showExternalApp(
        packageName: String,
        actionName: String,
        imageContent: List<String> = emptyList(),
        textContent: String? = null
    ) {
        IntentUtils.showExternalApp(
            host,
            packageName,
            actionName,
            imageContent,
            textContent
        )
    }

    fun showPos() {
        val intent = PosActivity.createIntent(host)
        TransitionUtils.transitionIn(host, intent, TransitionType.FADE_IN_FADE_OUT)
    }

    /**
     * If getFragmentActivity returns null, the call does nothing beyond the warning already
     * logged. The fragment is shown under MobileWebFragment.TAG.
     */
    fun showPurchaseShippingLabel(orderId: String) {
        getFragmentActivity()?.supportFragmentManager?.let { supportFragmentManager ->
            MobileWebFragment.create(
                MobileWebViewAction.ShowShippingLabelPurchaseFlow(orderId)
            ).show(supportFragmentManager, MobileWebFragment.TAG)
        }
    }

    // Returns the host only when it is a FragmentActivity that is at least STARTED
    private fun getFragmentActivity(): FragmentActivity? {
        // DialogFragment.show commits a fragment transaction, and that transaction throws once the
        // activity state has been saved, so the host must be at least STARTED.
        return (host as? FragmentActivity)?.let { activity ->
            val atLeast = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            // Logs an exception for its stack trace only; nothing is thrown.
            if (!atLeast) {
                log.warn(
                    "You are trying to make a fragment transaction when the lifecycle state is not at least STARTED",
                    IllegalStateException("You are trying to make a fragment transaction when the lifecycle state is not at least STARTED")
                )
            }
            // Yields the activity when atLeast is true and null otherwise.
            activity.takeIf { atLeast }
        } ?: run {
            // Reached whenever the chain above yields null: either the host is not a
            // FragmentActivity, or it is one whose lifecycle is below STARTED. In both cases this
            // warning is logged and the result is null.
            log.warn(
                "activity is not of the right type. It should be of type FragmentActivity",
                InvalidClassException("activity is not of the right type. It should be of type FragmentActivity")
            )
            null
        }
    }
}
