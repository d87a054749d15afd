/*
 * Qualifier that keeps the locale's currency NumberFormat apart from other NumberFormat bindings.
 */
package com.lorroza.android.money.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CurrencyFormat
