/*
 * Qualifier used to single out one injected value of a shared type.
 */
package com.lorroza.android.commerce.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class OrderItemsTapActionsFeatureFlag
