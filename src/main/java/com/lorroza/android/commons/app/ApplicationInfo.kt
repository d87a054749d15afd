package com.lorroza.android.commons.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.util.UUID

/**
 * Facts about the running app (label, version, build type) and the id of this installation,
 * which is made once and kept in the app's preferences.
 */
class ApplicationInfo(application: Application) {

    val appLabel: String = application.packageManager
        .getApplicationLabel(application.applicationInfo).toString()

    val versionName: String

    val versionCode: Int

    val isDebugBuild: Boolean =
        (application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

    val installationId: String

    init {
        val packageInfo = try {
            application.packageManager.getPackageInfo(application.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        versionName = packageInfo?.versionName ?: ""
        versionCode = packageInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0

        val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        installationId = preferences.getString(KEY_INSTALLATION_ID, null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(KEY_INSTALLATION_ID, it).apply()
            }
    }

    val buildVersion: String
        get() = versionCode.toString()

    /** App name and version, as sent in the X-MOBILE-APP header. */
    val appString: String
        get() = "$appLabel/$versionName ($versionCode)"

    /** OS name and version, as sent in the X-MOBILE-OS header. */
    val osString: String
        get() = "Android/${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    val compiledUserAgentString: String
        get() = "$appString $osString"

    companion object {
        private const val PREFERENCES_NAME = "application_info"
        private const val KEY_INSTALLATION_ID = "installationId"
    }
}
