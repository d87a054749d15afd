/*
 * Supplies the shared base for the app's activities: an injected router, event logger and
 * session-expiry delegate, one container for Rx subscriptions, view tracking and an exit
 * transition. The session-expiry delegate joins the lifecycle delegates in onCreate, the screen
 * view is logged on every onStart using the subclass's trackingName, and subscriptions are cleared
 * at destroy.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.os.Bundle
import com.lorroza.android.commons.app.DelegateActivity
import com.lorroza.android.mvvm.routing.RouteConsumer
import com.lorroza.android.mvvm.rx.RxView
import com.lorroza.android.squarespaceapp.delegates.SessionExpiryLifecycleDelegate
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.TransitionUtils
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.Trackable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseActivity : DelegateActivity(),
    Trackable,
    RxView,
    RouteConsumer<Router> {

    /**
     * Subclasses add their Rx subscriptions here through RxView; clear disposes them all but
     * leaves the container usable.
     */
    override val compositeDisposable = CompositeDisposable()
    @Inject override lateinit var router: Router
    @Inject lateinit var eventLogger: LegacyEventLogger
    @Inject lateinit var sessionExpiryLifecycleDelegate: SessionExpiryLifecycleDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeCycleDelegates.add(sessionExpiryLifecycleDelegate)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so returning to this screen logs the view again.
        trackView(trackingName)
    }

    override fun finish() {
        super.finish()
        TransitionUtils.transitionUp(this)
    }

    override fun onDestroy() {
        // Clears subscriptions before the base teardown so no Rx callback runs against a destroyed
        // activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    protected fun trackView(name: String) {
        eventLogger.view(name)
    }
}
