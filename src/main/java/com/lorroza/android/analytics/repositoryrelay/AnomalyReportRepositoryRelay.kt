/*
 * Wires the anomaly-report repository and the auth-expiry relay into the shared RepositoryRelay
 * for AnomalyReport, as a single injected instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.repository.AnomalyReportRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnomalyReportRepositoryRelay
@Inject constructor(
    repository: AnomalyReportRepository,
    authExpiredRelay: AuthExpiredRelay
) :
    RepositoryRelay<AnomalyReport>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<AnomalyReport> = AnomalyReport::class.java
}
