/*
 * Adapts a Kotlin two-argument lambda to RxJava's BiFunction, passing apply's arguments straight
 * through and returning the lambda's result.
 */
package com.lorroza.android.analytics.notificationsettings

import io.reactivex.functions.BiFunction

internal class AnalyticsNotificationSettingsViewModelSamBiFunction<T1 : Any, T2 : Any, R : Any>(private val function: (T1, T2) -> R) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R = function(t1, t2)
}
