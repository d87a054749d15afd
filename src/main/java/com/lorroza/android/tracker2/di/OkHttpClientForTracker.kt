/*
 * Qualifier for the OkHttpClient binding that the tracker's event processor injects.
 */
package com.lorroza.android.tracker2.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttpClientForTracker
