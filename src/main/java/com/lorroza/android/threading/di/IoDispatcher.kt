package com.lorroza.android.threading.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifies the IO specific CoroutineDispatcher, to be used for IO-bound work such as flow collection, network
 * requests, file operations, and JSON parsing.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
