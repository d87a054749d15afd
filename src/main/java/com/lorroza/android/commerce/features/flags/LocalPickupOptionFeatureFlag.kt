/*
 * Dagger qualifier marking a binding; kept in class files, not runtime reflection.
 */
package com.lorroza.android.commerce.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class LocalPickupOptionFeatureFlag
