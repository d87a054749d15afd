/*
 * Environments the MobileV7 environment flag can select; MobileV7EnvironmentFeatureFlag uses this
 * enum as its type.
 */
package com.lorroza.android.squarespaceapp.featureflags

enum class MobileV7Environment {
    PHYSICAL_DEVICE,
    EMULATOR,
    PRODUCTION,
    PRODUCTION_7_1,
    LATEST,
    QA1,
    QA2,
    QA3
}
