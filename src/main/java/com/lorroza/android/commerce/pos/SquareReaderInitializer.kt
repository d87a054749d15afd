/*
 * Initializes ReaderSdk at most once per process. A companion flag is shared by every instance,
 * and a failed attempt leaves it false so a later init call tries again.
 */
package com.lorroza.android.commerce.pos

import android.app.Application
import com.lorroza.android.commons.util.Logger
import com.squareup.sdk.reader.ReaderSdk

class SquareReaderInitializer() {

    companion object {
        /**
         * Set only after ReaderSdk.initialize returns without throwing.
         */
        var isInitialized = false
    }

    private val log = Logger(SquareReaderInitializer::class)

    fun init(application: Application) {
        if (!isInitialized) {
            try {
                log.info("Initializing ReaderSDK")
                ReaderSdk.initialize(application)
                isInitialized = true
                log.info("Finished Initializing ReaderSDK")
            } catch (e: Exception) {
                // log exception
                log.error("Error initializing SquareReader SDK", e)
            }
        }
    }

}
