/*
 * Qualifier that keeps the locale's percent NumberFormat apart from the currency NumberFormat
 * binding.
 */
package com.lorroza.android.money.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PercentFormat
