/*
 * Flag that picks a MobileV7Environment from the FeatureClient, with one override applied in the
 * value getter. The is* properties compare that value once, when the object is constructed.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.authstore.UserStore
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.internal.features.Features

import javax.inject.Inject

import kotlin.reflect.KClass

class MobileV7EnvironmentFeatureFlag @Inject constructor(
    featureClient: FeatureClient,
    private val userStore: UserStore,
    private val useSiteVersion71Script: Boolean
) : BaseFeatureFlag<MobileV7Environment>(featureClient) {

    override val feature: EnumeratedFeature<MobileV7Environment> = Features.MOBILEV7_ENVIRONMENT_FEATURE_FLAG
    override val type: KClass<MobileV7Environment> = MobileV7Environment::class
    /**
     * These two are constant false, unlike the rest, which compare value.
     */
    val isEmulatorDebug = false
    val isPhysicalDeviceDebug = false
    /**
     * These run in declaration order after feature and type are set, because value reads them
     * through super.value. Moving these above feature and type would query the client with unset
     * fields. They are snapshots, so later flag or site-version changes do not update them.
     */
    val isProduction = value == MobileV7Environment.PRODUCTION
    val isProduction71 = value == MobileV7Environment.PRODUCTION_7_1
    val isLatest = value == MobileV7Environment.LATEST
    val isQA1 = value == MobileV7Environment.QA1
    val isQA2 = value == MobileV7Environment.QA2
    val isQA3 = value == MobileV7Environment.QA3

    // Production on a 7.1 site switches to the 7.1 script when that script is enabled.
    override val value: MobileV7Environment
        get() {
            // latestValue is inherited unchanged, so it emits the client's raw value without this
            // substitution.
            val production = super.value == MobileV7Environment.PRODUCTION
            val is71 = userStore.siteVersion == SiteVersion.V7_1
            // Example: the client returns PRODUCTION, the site is V7_1 and useSiteVersion71Script
            // is true, which gives PRODUCTION_7_1. If the script flag is false or the site version
            // differs, PRODUCTION is returned unchanged.
            return if (production && is71 && useSiteVersion71Script) MobileV7Environment.PRODUCTION_7_1 else super.value
        }
}
