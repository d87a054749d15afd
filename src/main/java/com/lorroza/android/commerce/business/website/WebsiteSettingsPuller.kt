/*
 * Refreshes the site's currency and measurement standard held in preferences. It calls the website
 * info endpoint through client and parses the response body, and failures never reach the caller.
 */
package com.lorroza.android.commerce.business.website

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.external.api.website.WebsiteApi
import com.lorroza.android.commerce.external.api.website.WebsiteResponseParser
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.SquarespaceClient
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebsiteSettingsPuller @Inject constructor(
    private val authStore: AuthStore,
    val client: SquarespaceClient,
    private val preferenceAccessor: PreferenceAccessor
) {
    private val log = Logger(WebsiteSettingsPuller::class)

    /**
     * Gets the site settings from the site info endpoint and updates the stored currency and
     * measurement standard.
     */
    fun updateSiteSettings() {
        try {
            // Both values are removed before the request, so any failure below leaves them unset
            // rather than holding earlier values.
            preferenceAccessor.removeCurrency()
            preferenceAccessor.removeMeasurementStandard()
            val authId = authStore.currentAuthId
            val call = client.getApi(authId.identifier, WebsiteApi::class.java).websiteInfo
            val response = client.hitApi(call, authId.identifier)

            // body() may be null. It is passed to the parser as is, and anything the parser throws
            // is caught below.
            val data = response.body()
            val settings = WebsiteResponseParser.parseWebsiteSettings(data)
            preferenceAccessor.currency = settings.selectedCurrency
            preferenceAccessor.setMeasurementStandard(settings.measurementStandard)
        } catch (e: Exception) {
            // Every exception is only logged, so callers cannot tell whether the update happened.
            log.error(e) { e.localizedMessage }
        }
    }
}
