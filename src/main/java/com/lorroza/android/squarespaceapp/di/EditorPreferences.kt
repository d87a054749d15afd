/*
 * Dagger qualifier that tags the PreferenceAccessor wrapping the default SharedPreferences in
 * ApplicationModule.
 */
package com.lorroza.android.squarespaceapp.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EditorPreferences
