package com.lorroza.android.features.value

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * This is how we assign a human readable string key for this enum. We can annotate enum values
 * with this in order to provide a known string key that our backend will later use to configure
 * our app.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FeatureValueName(val name: String)
