/*
 * Dagger qualifier for tagging one binding among others of its type.
 */
package com.lorroza.android.commerce.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class AndroidCommerceRedesignOrderDetailFeatureFlag
