package com.lorroza.android.threading.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifies the main CoroutineDispatcher, used when the execution happens in the main thread, i.e:
 * creating UI elements, creating event handlers, rendering data to the UI layer, and interacting
 * with ViewModels.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
