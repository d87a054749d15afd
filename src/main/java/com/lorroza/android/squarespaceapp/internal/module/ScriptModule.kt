/*
 * Contributes the mobile-v7 script to the Script set and picks its URL from two feature flags. The
 * dynamic-loading flag chooses between the tag-based entrypoint URLs and the fixed bundle names.
 * The environment flag then picks the server or tag.
 */
package com.lorroza.android.squarespaceapp.internal.module

import com.lorroza.android.mobileweb.script.Script
import com.lorroza.android.squarespaceapp.featureflags.MobileV7DynamicLoadingFeatureFlag
import com.lorroza.android.squarespaceapp.featureflags.MobileV7EnvironmentFeatureFlag
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class ScriptModule {

    private val tagsUrl = "https://www.sitebuilder.example/api/2/mobile-v7/tags"
    private val assetsEndpoint = "assets/mobile-v7-load-entrypoints"

    @Provides
    @IntoSet
    fun providesMobileV7(
        mobileV7EnvironmentFeatureFlag: MobileV7EnvironmentFeatureFlag,
        dynamicLoadingEnabled: MobileV7DynamicLoadingFeatureFlag
    ): Script {

        val url = if (dynamicLoadingEnabled.value) {
            getDynamicUrl(mobileV7EnvironmentFeatureFlag)
        } else {
            getUrl(mobileV7EnvironmentFeatureFlag)
        }
        return Script(url)
    }

    /**
     * Joins tagsUrl, the tag's name and assetsEndpoint with slashes. For example, QA1 puts "qa1"
     * between the two.
     */
    private fun getTagUrl(tag: Tag): String {
        return "$tagsUrl/${tag.tagName}/$assetsEndpoint"
    }

    /**
     * Checks run in a fixed order and the first true flag wins. If several are set,
     * physical-device debug beats emulator debug, which beats every tagged environment. The
     * localhost URL reaches a local server only on the device itself.
     */
    private fun getDynamicUrl(
        environmentFeatureFlag: MobileV7EnvironmentFeatureFlag
    ): String {
        if (environmentFeatureFlag.isPhysicalDeviceDebug) {
            return "http://localhost:9090/mobile-v7-load-entrypoints.en-US.js"
        } else if (environmentFeatureFlag.isEmulatorDebug) {
            return "http://10.0.2.2:9090/mobile-v7-load-entrypoints.en-US.js"
        } else if (environmentFeatureFlag.isLatest) {
            return getTagUrl(Tag.LATEST)
        } else if (environmentFeatureFlag.isQA1) {
            return getTagUrl(Tag.QA1)
        } else if (environmentFeatureFlag.isQA2) {
            return getTagUrl(Tag.QA2)
        } else if (environmentFeatureFlag.isQA3) {
            return getTagUrl(Tag.QA3)
        } else if (environmentFeatureFlag.isProduction) {
            return getTagUrl(Tag.PRODUCTION)
        } else if (environmentFeatureFlag.isProduction71) {
            return getTagUrl(Tag.PRODUCTION_7_1)
        }
        // Reached only when no environment flag is set, which fails Script creation and with it
        // the injection.
        throw UnsupportedOperationException("No dynamic asset for this exists for $environmentFeatureFlag")
    }

    /**
     * Only emulator debug gets a local server URL. Every other environment, including
     * physical-device debug, gets the bare minified file name.
     */
    private fun getUrl(
        it: MobileV7EnvironmentFeatureFlag
    ): String {
        return if (it.isEmulatorDebug) {
            "http://10.0.2.2:9090/mobile-v7.en-US.js"
        } else "mobile-v7-min.en-US.js"
    }

    /**
     * tagName is the path segment placed into the tags URL.
     */
    enum class Tag(
        val tagName: String
    ) {
        LATEST("latest"),
        PRODUCTION("android-1_54_0"),
        PRODUCTION_7_1("android-7_1-2_8_0"),
        QA1("qa1"),
        QA2("qa2"),
        QA3("qa3")
    }
}
