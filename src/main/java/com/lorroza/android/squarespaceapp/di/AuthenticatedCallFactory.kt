/*
 * Dagger qualifier naming one binding among several of the same type, retained in bytecode.
 */
package com.lorroza.android.squarespaceapp.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthenticatedCallFactory
