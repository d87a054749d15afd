package com.lorroza.android.squarespaceapp.delegates

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.app.delegate.LifecycleDelegate
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.external.AccessForbiddenInterceptor
import com.lorroza.android.squarespaceapp.external.UnauthorizedInterceptor
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.tracking.product.ProductEventTracker

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Handles 401 and 403 responses that are received when we make a backend API call.
 * When either of them reports an expired or invalid session while a user is logged in,
 * the user is sent to the forced logout screen.
 *
 * 401 or Unauthorized means no user credentials were submitted with a request, so client is not authenticated.
 * 403 or Access Forbidden means user is authenticated, but is not allowed to view something.
 */
class SessionExpiryLifecycleDelegate @Inject constructor(
        private val unauthorizedInterceptor: UnauthorizedInterceptor,
        private val accessForbiddenInterceptor: AccessForbiddenInterceptor,
        private val router: Router,
        private val authStore: AuthStore,
        private val tracker: ProductEventTracker) : LifecycleDelegate {

    internal var disposable: Disposable? = null

    override fun onStart() {
        // Both interceptors feed one stream. distinct() keyed by the current auth id lets through at
        // most one logged-in expiry per auth id, so the forced logout fires once per session.
        disposable = Observable.merge(unauthorizedInterceptor.sessionExpiredObservable,
                                      accessForbiddenInterceptor.sessionExpiredObservable)
                .filter { it && isUserLoggedIn() }
                .distinct { authStore.currentAuthId }
                .subscribe {
                    // A session-expired signal while no user is logged in is ignored, so
                    // logged-out users are never redirected.
                    if (isUserLoggedIn()) {
                        LOG.debug { "User session has expire or is invalid, force logging them out." }
                        tracker.trackView("alert", "app", "session-expired-alert")
                        router.startForcedLogoutScreen()
                    }
                }
    }

    override fun onStop() {
        // The reference is kept after disposing. The next onStart replaces it with a new
        // subscription.
        disposable?.takeUnless { it.isDisposed }?.dispose()
    }

    private fun isUserLoggedIn(): Boolean {
        // A user counts as logged in only when the current auth id has a non-null accountId.
        return authStore.currentAuthId.accountId != null
    }

    companion object {
        private val LOG = Logger(SessionExpiryLifecycleDelegate::class)
    }
}
