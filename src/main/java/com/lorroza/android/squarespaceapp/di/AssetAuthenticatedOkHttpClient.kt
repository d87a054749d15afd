/*
 * Dagger qualifier that separates one binding from others of the same type. Binary retention keeps
 * it in class files.
 */
package com.lorroza.android.squarespaceapp.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AssetAuthenticatedOkHttpClient
