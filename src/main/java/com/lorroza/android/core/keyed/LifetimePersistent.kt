package com.lorroza.android.core.keyed

import javax.inject.Qualifier

/**
 * Qualifies a store whose values are kept for the lifetime of the installation.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LifetimePersistent
