/*
 * Runs ShippingLabelDetailViewModel against seeded label and asset answers, then reads the values
 * it publishes after waiting on commerce.idle. Its routes go to the router of commerce, so opening
 * the tracking page shows up as a started intent. A browser activity is registered for the
 * tracking URL first so that intent can resolve. The second test starts on a label id with nothing
 * seeded and checks the error, the missing address and that loading has ended.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.shipping.labels.ShippingLabelsRepository
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.SystemServiceModule
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabelsApiClient
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelAddressFormatter
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelParcelFormatter
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shipping label of an order: its details and PDF, its tracking page, and voiding it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShippingLabelDetailViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    /**
     * The repository uses the auth store and HTTP client of commerce, and the clipboard wraps the
     * system service from the application. Routes are dispatched to the router as soon as the view
     * model is built.
     */
    private val viewModel = ShippingLabelDetailViewModel(
        ShippingLabelAddressFormatter(), ShippingLabelParcelFormatter(),
        ShippingLabelsRepository(commerce.authStore, ShippingLabelsApiClient(commerce.client, commerce.permissionErrors)),
        OrderEventLogger(commerce.productEventTracker), Clipboard(SystemServiceModule().provideClipboardManager(commerce.application)),
        DefaultSchedulerProvider(), ConsoleLogger.Factory()
    ).apply { commerce.router.let { router -> routeObservable.subscribe { it.dispatchWith(router) } } }
    /**
     * Label details are served under this path plus the label id, and the label file under that
     * plus /asset.
     */
    private val labels = "/api/commerce/shipping/labels"

    @After
    fun tearDown() = commerce.close()

    @Test
    fun showsTheLabelOpensItsTrackingAndVoidsIt() {
        // Length, width and height of 10, 5 and 2 in INCH become the "10.0 x 5.0 x 2.0 in"
        // asserted below. The city, region and postal code give "Austin, TX 78701".
        server.seed(commerce.host, "$labels/l1", """{"destinationAddress":{"name":"Ann Lee","street1":"1 Main St","city":"Austin",
            "region":"TX","postalCode":"78701","countryCode":"US"},
            "parcels":[{"length":10,"width":5,"height":2,"distanceUnit":"INCH","weight":1.5,"massUnit":"POUND"}],
            "rate":{"id":"r1","price":{"currency":"USD","value":"7.50"},"carrier":"USPS","serviceLevelName":"Priority","estimatedDays":2},
            "shippingLabel":{"id":"l1","status":"ACTIVE","trackingNumber":"9400","trackingUrl":"https://tools.usps.test/track/9400"}}""")
        server.seed(commerce.host, "$labels/l1/asset", """{"pdf":"label"}""")

        // Takes the order id, its status and the label id; only the label id appears in the paths
        // seeded here.
        viewModel.start("o1", Status.PENDING, "l1")
        // The wait is for the asset, and the details are expected to be set by then.
        commerce.idle { viewModel.labelAsset.value != null }
        assertTrue(viewModel.address.value!!.contains("Austin, TX 78701"))
        assertEquals("10.0 x 5.0 x 2.0 in", viewModel.dimensions.value)
        assertEquals("USPS", viewModel.rate.value!!.carrier)
        // The asset is read back as the raw response body text.
        assertEquals("""{"pdf":"label"}""", viewModel.labelAsset.value!!.string())

        // a browser is installed
        shadowOf(commerce.application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://tools.usps.test/track/9400")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // Opens the tracking URL from the label response through the route stream; the started
        // intent carries that URL as its data.
        viewModel.openTrackingUrl()
        assertEquals("https://tools.usps.test/track/9400", commerce.startedIntent()!!.dataString)

        // No answer is seeded for voiding; the test expects labelCancellationSuccess to be set to
        // Unit.
        viewModel.refundLabel("l1")
        commerce.idle { viewModel.labelCancellationSuccess.value != null }
        assertEquals(Unit, viewModel.labelCancellationSuccess.value)
    }

    @Test
    fun aLabelThatCannotBeFetchedShowsTheConnectionError() {
        // The id "gone" has no seeded answer, so the fetch fails. The error is the no-connection
        // string, no address is published and isLoading ends false.
        viewModel.start("o1", Status.PENDING, "gone")
        commerce.idle { viewModel.errorFetchingLabel.value != null }
        assertEquals(TextRenderable.StringRes(R.string.error_no_connection), viewModel.errorFetchingLabel.value)
        assertNull(viewModel.address.value)
        assertEquals(false, viewModel.isLoading.value)
    }
}
