/*
 * Qualifier annotation separating an injected binding from same-typed ones in Dagger.
 */
package com.lorroza.android.commerce.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class CommerceRedesignHeaderFeatureFlag
