package com.lorroza.android.commerce.di.qualifier

import javax.inject.Qualifier

/** Dagger qualifier for a currency [java.text.NumberFormat]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CurrencyFormat
