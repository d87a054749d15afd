package com.lorroza.android.analytics.util

import com.lorroza.android.commons.util.Logger
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import kotlin.jvm.JvmStatic

class RxJavaErrorHandler {

    companion object {
        private val LOG = Logger(RxJavaErrorHandler::class.java)

        /**
         * Installs a global RxJava error handler: undeliverable errors are logged
         * instead of crashing the application, any other error is rethrown.
         **/
        @JvmStatic
        fun initErrorHandler() {
            // Replaces any previously installed global handler, so install it once, early.
            RxJavaPlugins.setErrorHandler { e: Throwable? ->
                if (e is UndeliverableException) {
                    // Undeliverable errors arrive after the subscriber is gone, so logging them
                    // loses nothing a subscriber could handle.
                    LOG.error("Global error handler", e)
                    return@setErrorHandler
                }
                // A null error becomes a NullPointerException here.
                throw e!!
            }
        }
    }
}
