package com.lorroza.android.squarespaceapp.util

import android.app.Application
import javax.inject.Inject

/**
 * Provides access to the install date in milliseconds since epoch.
 */
class InstallDateProvider @Inject constructor(private val app: Application) {
    /**
     * Queried once on first access and then cached for the lifetime of this provider.
     */
    val installDate: Long by lazy {
        app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
    }
}
