/*
 * Sets up the Gleap SDK only when the GLEAP_ENABLED feature flag reads true. Because the flag
 * falls back to false, initialization is skipped unless the flag is explicitly enabled. When it
 * does run, initialize logs before and after the setup.
 */
package com.lorroza.android.gleap

import android.app.Application
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.features.FeatureClient
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.gleap.Gleap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages the Gleap SDK.
 */
@Singleton
class GleapManager @Inject constructor(
    private val featureClient: FeatureClient,
    loggerFactory: Logger.Factory
) {
    private val logger = loggerFactory.create(this)

    /**
     * Init Gleap SDK if needed.
     */
    fun initialize(application: Application) {
        // The flag is read on each call rather than stored, so the decision reflects whatever
        // FeatureClient returns at that moment.
        if (!featureClient.valueForFeature(CommonFeatureFlags.GLEAP_ENABLED, Boolean::class, false)) {
            logger.info { "Gleap is not enabled. Will not initialize Gleap SDK." }
            return
        }

        logger.info { "Initializing Gleap SDK." }

        Gleap.initialize(GLEAP_API_KEY, application)
        // Hides Gleap's feedback button; getInstance is called only after Gleap.initialize has run
        // just above.
        Gleap.getInstance().showFeedbackButton(false)

        logger.info { "Finished initializing Gleap SDK." }
    }

    companion object {
        private const val GLEAP_API_KEY = "YOUR_GLEAP_API_KEY"
    }
}
