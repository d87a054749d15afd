package com.lorroza.android.commerce.di.qualifier

import javax.inject.Qualifier

/** Dagger qualifier for a percent [java.text.NumberFormat]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PercentFormat
