/*
 * Binds the account-tab settings feature key to the boolean flag base class, which is handed the
 * injected FeatureClient to read that feature.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.internal.features.Features

import javax.inject.Inject

class AccountTabSettingsFeatureFlag @Inject constructor(featureClient: FeatureClient) :
    BooleanFeatureFlag(featureClient) {
    override val feature: EnumeratedFeature<Boolean> = Features.ACCOUNT_TAB_SETTINGS_ENABLED
}
