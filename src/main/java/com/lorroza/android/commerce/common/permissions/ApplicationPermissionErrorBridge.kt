/*
 * Broadcasts permission failures as events on one relay for subscribers. Errors arrive either
 * ready-made or as throwables mapped to singleton error objects.
 */
package com.lorroza.android.commerce.common.permissions

import com.jakewharton.rxrelay2.PublishRelay
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

/**
 * Bridge that publishes permission error states to its subscribers.
 */
class ApplicationPermissionErrorBridge {

    /**
     * PublishRelay which publishes permission events
     */
    val permissionErrorRelay = PublishRelay.create<ApplicationPermissionError>()


    fun sendPermissionError(error: ApplicationPermissionError) {
        permissionErrorRelay.accept(error)
    }

    fun sendPermissionError(throwable: Throwable) {
        // Only these two exception types publish; any other throwable is ignored, so any error may
        // be passed.
        when(throwable) {
            is ApiPermissionException -> permissionErrorRelay.accept(ApiExceptionPermissionError)
            is SquarespaceAuthException -> permissionErrorRelay.accept(AuthExceptionPermissionError)
        }
    }
}
