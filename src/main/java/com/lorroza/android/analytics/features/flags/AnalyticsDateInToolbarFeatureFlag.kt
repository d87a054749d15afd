/*
 * Qualifier that tells Dagger which Boolean binding is the toolbar-date flag.
 */
package com.lorroza.android.analytics.features.flags

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AnalyticsDateInToolbarFeatureFlag
