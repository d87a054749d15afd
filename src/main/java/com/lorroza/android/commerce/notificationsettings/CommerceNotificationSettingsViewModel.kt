/*
 * Produces the store-insights push switch. Its initial on state says whether the current site is
 * among the websites this push device is registered for, and flipping the switch registers or
 * unregisters the device through the same registrar.
 */
package com.lorroza.android.commerce.notificationsettings

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.push.DeviceRegistrar
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import io.reactivex.Single
import javax.inject.Inject

class CommerceNotificationSettingsViewModel @Inject constructor(
    private val deviceRegistrar: DeviceRegistrar,
    private val authStore: AuthStore
) {

    fun storeInsightsNotificationSetting(): Single<NotificationSettingsRenderable> {
        val onSwitchClicked: (Boolean) -> Unit = ::toggleStoreNotifications

        // The identifier is read when this Single is built, while the websiteId is read later
        // inside map, once the registered sites arrive.
        return deviceRegistrar.getWebsitesForPushDevice(authStore.currentAuthId.identifier)
                .map { registeredSites -> registeredSites.websiteIds.contains(authStore.currentAuthId.websiteId) }
                .map<NotificationSettingsRenderable> { isEnabled ->
                    NotificationSettingsRenderable.Switch(
                            TextRenderable.StringRes(R.string.push_notification_store_insights),
                            isEnabled
                    ).apply { onClick = onSwitchClicked }
                }
    }

    /**
     * Receives the switch's new value: true registers the device and false unregisters it.
     */
    private fun toggleStoreNotifications(isEnabled: Boolean) {
        if (isEnabled) {
            deviceRegistrar.register()
        }
        else {
            deviceRegistrar.unregister()
        }
    }
}
