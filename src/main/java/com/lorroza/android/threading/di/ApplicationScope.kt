package com.lorroza.android.threading.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifies a [CoroutineScope] cache for the entire Application that can be used when you don't have or not
 * sure if can provide an UI component scope to launch the coroutine.
 * Prefer using a UI component scope can avoid memory leaks.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
