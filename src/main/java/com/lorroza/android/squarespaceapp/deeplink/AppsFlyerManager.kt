/*
 * Sets up AppsFlyer for the app process: the injected AppsFlyerLib is initialized with the build's
 * dev key and then started for the application.
 */
package com.lorroza.android.squarespaceapp.deeplink

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.lorroza.android.squarespaceapp.BuildConfig
import com.lorroza.android.threading.di.ApplicationScope
import com.lorroza.android.tracking.product.ProductEventLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the AppsFlyer SDK once per process with the app's dev key.
 */
class AppsFlyerManager @Inject constructor(
    private val appsFlyer: AppsFlyerLib,
    @ApplicationScope private val externalScope: CoroutineScope,
    private val productEventLogger: ProductEventLogger
) {

    fun initialize(application: Application) {
        // Init has to run before start; the null argument registers no conversion listener.
        appsFlyer.init(BuildConfig.APPSFLYER_DEV_KEY, null, application)
        appsFlyer.start(application)
    }
}
