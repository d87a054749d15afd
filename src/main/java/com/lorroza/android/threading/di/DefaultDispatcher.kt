package com.lorroza.android.threading.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifies the default CoroutineDispatcher, for flow transformations, sorting, grouping etc. It is intended
 * for computational work off the main thread.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
