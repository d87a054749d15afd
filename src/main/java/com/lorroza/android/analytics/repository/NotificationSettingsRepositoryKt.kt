/*
 * Wraps the insights-report setting in Rx types; the read or write happens only when the returned
 * Single or Completable is subscribed.
 */
@file:JvmName("NotificationSettingsRepositoryKt")

package com.lorroza.android.analytics.repository

import io.reactivex.Completable
import io.reactivex.Single

fun NotificationSettingsRepository.insightsReportEnabledSingle(): Single<Boolean> = Single.fromCallable { insightsReportEnabled }

fun NotificationSettingsRepository.updateInsightsReportEnabled(isEnabled: Boolean): Completable = Completable.fromAction { insightsReportEnabled = isEnabled }
