/*
 * Exposes the insights-report setting as a property that reads and writes GeneralDataStore
 * directly and holds no value of its own.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.store.GeneralDataStore
import javax.inject.Inject

class NotificationSettingsRepository @Inject constructor(private val generalDataStore: GeneralDataStore) {
    internal var insightsReportEnabled: Boolean
        get() {
            return generalDataStore.insightsReportEnabled
        }
        set(value) {
            generalDataStore.insightsReportEnabled = value
        }
}
