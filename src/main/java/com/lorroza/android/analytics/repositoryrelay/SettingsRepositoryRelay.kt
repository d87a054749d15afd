/*
 * Binds the generic repository relay to analytics settings as one injected shared instance, and
 * adds read access to the repository's cached value.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.repository.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepositoryRelay
@Inject constructor(
    repository: SettingsRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<AnalyticsSettings>(repository, authExpiredRelay) {

    // Has no backing field, so each read asks the repository anew.
    val cached get() = repository.cached

    override fun getDataType(): Class<AnalyticsSettings> {
        return AnalyticsSettings::class.java
    }
}
