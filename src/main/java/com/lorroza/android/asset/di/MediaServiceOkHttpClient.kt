package com.lorroza.android.asset.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation to disambiguate the OkHttpClient used for the media service in DI.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MediaServiceOkHttpClient
