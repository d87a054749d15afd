package com.lorroza.android.inventory.features

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Qualifier annotation identifying the feature flag that enables the use of the new image picker.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ImagePickerFeatureFlag
