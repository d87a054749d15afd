/*
 * Dagger qualifier with binary retention, used to pick one binding among same-typed ones.
 */
package com.lorroza.android.squarespaceapp.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UseTracker2FeatureFlag
