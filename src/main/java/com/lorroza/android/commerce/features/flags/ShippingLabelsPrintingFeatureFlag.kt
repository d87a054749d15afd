/*
 * Dagger qualifier annotation distinguishing a binding from others of the same type.
 */
package com.lorroza.android.commerce.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class ShippingLabelsPrintingFeatureFlag
