/*
 * Supplies a stable installation id kept in private shared preferences. getInstallationId tries
 * the saved id first, then the device's ANDROID_ID, then a fresh random UUID. Whichever of the
 * last two is used gets saved, so later calls return it from the stored entry. A failed hardware
 * id lookup is reported to the error handler and falls through to the UUID.
 */
package com.lorroza.android.tracker2

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

class InstallationIdProvider @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val errorHandler: TrackerErrorHandler,
) {

    private val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        INSTALLATION_PREF_KEY,
        Context.MODE_PRIVATE,
    )

    fun getInstallationId(): String = getStoredId() ?: getHardwareDeviceId() ?: getNewUUID()

    /**
     * Returns null when the id is null or empty, or when the lookup or save throws. A thrown error
     * is passed to errorHandler.e, which lets getInstallationId move on to a UUID.
     */
    @Suppress("TooGenericExceptionCaught")
    fun getHardwareDeviceId() = runCatching {
        // An empty hardware id is treated as missing
        retrieveHardwareId()?.ifEmpty { null }?.also { hardwareId ->
            saveRetrievedId(hardwareId)
        }
    }
        .onFailure { error ->
            errorHandler.e(error, "HardwareId retrieval failed")
        }.getOrNull()

    fun retrieveHardwareId(): String? = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

    fun getNewUUID(): String = generateUUID().also { installationId ->
        saveRetrievedId(installationId)
    }

    fun generateUUID(): String {
        return UUID.randomUUID().toString()
    }

    fun getStoredId() = preferences.getString(INSTALLATION_ID_ENTRY_KEY, null)

    fun saveRetrievedId(installationId: String) {
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // immediate getStoredId already sees the new id.
        preferences.edit().putString(INSTALLATION_ID_ENTRY_KEY, installationId).apply()
    }

    private companion object {
        const val INSTALLATION_PREF_KEY = "InstallationIdProvider_prefs"
        const val INSTALLATION_ID_ENTRY_KEY = "InstallationIdProvider_install_id_entry_key"
    }
}
