/*
 * Qualifier tagging an injected binding; binary retention, invisible to runtime reflection.
 */
package com.lorroza.android.commerce.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class UseDebugOrderDetailFeatureFlag
