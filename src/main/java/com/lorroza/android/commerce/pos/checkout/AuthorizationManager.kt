/*
 * Wraps the Reader SDK authorization manager for a lifecycle owner and publishes its authorize and
 * deauthorize callbacks on Rx subjects. Callbacks are registered in onResume and cleared in
 * onDestroy, so results are published only between those two events. authorize subscribes to the
 * authorization subject before asking the SDK to authorize, then resolves from the first result;
 * deauthorize just issues the SDK request.
 */
package com.lorroza.android.commerce.pos.checkout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError
import com.lorroza.android.commons.util.Logger
import com.squareup.sdk.reader.ReaderSdk
import com.squareup.sdk.reader.core.CallbackReference
import dagger.hilt.android.scopes.ActivityRetainedScoped
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@ActivityRetainedScoped
class AuthorizationManager @Inject constructor() : DefaultLifecycleObserver {
    private val authManager = ReaderSdk.authorizationManager()
    /**
     * Publish subjects keep no history, so a result emitted while nothing is subscribed is lost;
     * this is why authorize subscribes before starting the request.
     */
    private val authorizationObservable: Subject<SquareSdkAuthorizationResult> = PublishSubject.create()
    private val deauthorizationObservable: Subject<Boolean> = PublishSubject.create()
    private lateinit var authCallbackRef: CallbackReference
    private lateinit var deauthCallbackRef: CallbackReference

    /**
     * Read from the SDK on every access rather than cached here.
     */
    val isAuthorized: Boolean
        get() = authManager.authorizationState.isAuthorized

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // SDK callbacks are only forwarded after the owner has resumed. onDestroy clears both
        // references if onResume has registered them.
        if (::authCallbackRef.isInitialized) authCallbackRef.clear()
        // Clearing old references first keeps repeated resumes from stacking duplicate callbacks.
        if (::deauthCallbackRef.isInitialized) deauthCallbackRef.clear()
        authCallbackRef = authManager.addAuthorizeCallback { result ->
            LOG.debug { "Auth Result: $result" }
            val authorizationResult = if (result.isSuccess) {
                SquareSdkAuthorizationResult.Success(result.successValue.locationId)
            } else {
                SquareSdkAuthorizationResult.Failure
            }
            authorizationObservable.onNext(authorizationResult)
        }
        deauthCallbackRef = authManager.addDeauthorizeCallback { result ->
            deauthorizationObservable.onNext(result.isSuccess)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (::authCallbackRef.isInitialized) authCallbackRef.clear()
        if (::deauthCallbackRef.isInitialized) deauthCallbackRef.clear()
    }

    /**
     * Starts authorization on subscribe and emits the first authorization result if it was successful,
     * failing with [SquareSdkAuthorizationException] otherwise.
     */
    fun authorize(authorizationCode: String): Single<SquareSdkAuthorizationResult.Success> {
        // Only the first emitted result counts. A Failure is filtered out, so the chain completes
        // empty and ends in the error instead of waiting for another attempt.
        return authorizationObservable.firstOrError()
                .filter { it is SquareSdkAuthorizationResult.Success }
                .map { it as SquareSdkAuthorizationResult.Success }
                .toSingleOrError(SquareSdkAuthorizationException())
                .doOnSubscribe { authManager.authorize(authorizationCode) }
    }

    fun deauthorize(): Completable {
        // Runs the SDK call on each subscribe and completes as soon as it returns, without waiting
        // for the deauthorize callback.
        return Completable.fromAction { authManager.deauthorize() }
    }

    companion object {
        private val LOG = Logger(AuthorizationManager::class)
    }
}
