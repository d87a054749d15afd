/*
 * Enumerates feature qualifiers, each read from and written to JSON by Gson under its camel-case
 * SerializedName.
 */
package com.lorroza.android.analytics.model.settings

import com.google.gson.annotations.SerializedName

enum class FeatureQualifier {
    @SerializedName("sampleData")
    SAMPLE_DATA,

    @SerializedName("upgradeBanner")
    UPGRADE_BANNER,

    @SerializedName("addCommerce")
    ADD_COMMERCE,

    @SerializedName("addRecovery")
    ADD_RECOVERY
}
