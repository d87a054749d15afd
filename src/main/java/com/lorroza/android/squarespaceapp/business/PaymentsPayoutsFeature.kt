package com.lorroza.android.squarespaceapp.business

import com.lorroza.android.features.FeatureClient
import com.lorroza.android.siteconfig.datamodel.WebsiteSettings
import com.lorroza.android.squarespaceapp.internal.features.Features
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates

/**
 * Compared exactly against websiteSettings.country, so case and spelling must match.
 */
private const val WEBSITE_COUNTRY_US = "US"

@Singleton
class PaymentsPayoutsFeature
@Inject
constructor(private val featureClient: FeatureClient) {

    /**
     * This is the master Payments and Payouts feature.
     * It determines if the overall feature is enabled or disabled.
     * The value is read once and lazy'ed for the lifetime of this instance
     */
    private val featureEnabled: Boolean by lazy {
        // Read at most once per instance. false is the fallback passed in when the flag has no
        // value.
        featureClient.valueForFeature(Features.PAYMENTS_PAYOUTS_ENABLED, Boolean::class, false)
    }

    /**
     * This determines if the home card should be visible.
     * It will only be visible if both the homeCardEnabled and enabled is true
     */
    var homeCardVisible: Boolean = false; private set

    /**
     * This determines if the home card feature is switched on.
     * The home card is only visible if both the homeCardEnabled and enabled is true
     */
    private val homeCardEnabled: Boolean by lazy {
        // Read only when enabled is set to true, because the observer's && short-circuits.
        featureClient.valueForFeature(
            Features.PAYMENTS_PAYOUTS_HOME_CARD_ENABLED,
            Boolean::class,
            false
        )
    }

    /**
     * This determines if the Payments and Payouts feature is enabled or not.
     * It will only be enabled if it meets all 3 requirements:
     *     1 - the master feature is enabled
     *     2 - the website has an account
     *     3 - the website is based in the US
     * This will set homeCardVisible to the homeCardEnabled if the enabled is `true` or `false` if not.
     */
    var enabled: Boolean by Delegates.observable(false) { _, _, new ->
        homeCardVisible = new && homeCardEnabled
    }; private set

    /**
     * This sets the enabled property
     * It will only be enabled if it meets all 3 requirements:
     *     1 - the master feature is enabled
     *     2 - the website has an account
     *     3 - the website is based in the US
     */
    fun setWebsiteSettingsAndHasAccount(hasAccount: Boolean, websiteSettings: WebsiteSettings) {
        // Each assignment fires the observer, which recomputes homeCardVisible even when enabled
        // keeps the same value. featureEnabled is read only for US sites with an account. Until
        // this runs, both enabled and homeCardVisible stay false.
        enabled = (websiteSettings.country == WEBSITE_COUNTRY_US && hasAccount) && featureEnabled
    }
}
