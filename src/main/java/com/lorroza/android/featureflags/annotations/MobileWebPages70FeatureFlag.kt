/*
 * Injection qualifier for a feature-flag binding; bytecode-retained, invisible to reflection.
 */
package com.lorroza.android.featureflags.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MobileWebPages70FeatureFlag
