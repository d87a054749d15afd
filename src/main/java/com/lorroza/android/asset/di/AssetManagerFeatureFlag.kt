package com.lorroza.android.asset.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Disambiguates the [Boolean] used to enable the Assets flag.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class AssetManagerFeatureFlag
