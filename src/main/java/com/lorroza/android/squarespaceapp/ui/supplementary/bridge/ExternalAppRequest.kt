/*
 * Holds the requested app name; app converts it on every read and throws IllegalArgumentException
 * when it matches no ExternalApp.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.annotations.SerializedName
import com.lorroza.android.mobileweb.bridge.Promise

data class ExternalAppRequest(@SerializedName("appName") private val _appName: String? = null) : Promise() {

    val app: ExternalApp
        get() = _appName.toExternalApp()
}
