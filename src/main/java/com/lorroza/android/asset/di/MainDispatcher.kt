/*
 * A Dagger qualifier, binary-retained, that distinguishes this binding from others sharing its
 * type.
 */
package com.lorroza.android.asset.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
