/*
 * Checks PosPermissionErrorHandler against real POS client calls. The client reports refused calls
 * to the permission-error bridge, and the test forwards the bridge to the handler as the POS
 * screen does. The handler's alert and route are then followed through to the dialog and the
 * finished activity. A 401 and then a 403 go through the same client, so only the 403 may produce
 * the alert.
 */
package com.lorroza.android.commerce.pos

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.renderable.toDialog
import com.lorroza.android.commerce.common.util.navigation.FragmentRouter
import com.lorroza.android.commerce.pos.alerting.PosAlertConverter
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.navigation.PosRouter
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** POS permission loss: a POS call the site refuses (403) shows the non-cancelable alert whose button closes the POS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosPermissionErrorHandlerTest {

    /**
     * Real publishers, so the alerts and routes the handler emits can be observed directly.
     */
    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val routes = PosRoutePublisher()
    private val alerts = PosAlertPublisher(PosAlertConverter(StringResolver(pos.application.resources)))
    private val handler = PosPermissionErrorHandler(routes, alerts, pos.eventTracker)

    @After
    fun tearDown() = pos.close()

    @Test
    fun aRefusedCallShowsThePermissionAlertThatClosesThePos() {
        // the POS screen hands every error of the bridge to the handler (MvvmActivity.onCreate)
        pos.permissionErrors.permissionErrorRelay.subscribe { handler.handleError(it) }
        // Both observers are subscribed before any call is made, so nothing the handler publishes
        // is missed.
        val shown = alerts.alertObservable.test()
        val routed = routes.routeObservable.test()
        // The client is bound to my-site, the site whose host the server serves.
        val client = pos.posClient.withIdentifier("my-site")

        // a lost Squarespace authentication (401) is not this handler's: no alert
        pos.products.putAnswer = 401 to "{}"
        // awaitDone waits up to ten seconds for the call to end; the 401 surfaces as
        // SquarespaceAuthException and leaves no alert.
        client.updateTestMode(true).test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(SquarespaceAuthException::class.java)
        shown.assertNoValues()

        // The same call refused with 403 fails with ApiPermissionException, and this is the case
        // the handler turns into an alert.
        pos.products.putAnswer = 403 to "{}"
        client.updateTestMode(true).test().awaitDone(10, TimeUnit.SECONDS)
            .assertError(ApiPermissionException::class.java)
        val alert = shown.values().single()
        assertEquals(pos.application.getString(R.string.pos_permission_loss_title), alert.title)
        assertFalse(alert.cancelable)
        // No route yet: the POS closes only once the alert's button is pressed.
        routed.assertNoValues()

        alert.positiveButton!!.onPressed()
        // A real activity is needed both to build the dialog and to run the route through
        // PosRouter.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the dialog the POS screen makes of it can't be dismissed by back or an outside tap either
        assertFalse(shadowOf(alert.toDialog(ContextThemeWrapper(activity, R.style.AppTheme))).isCancelable)
        // Dispatching the single route the button published finishes the activity, which is how
        // the POS closes.
        routed.values().single().dispatchWith(PosRouter(activity, FragmentRouter(activity.supportFragmentManager)))
        assertTrue(activity.isFinishing)
    }
}
