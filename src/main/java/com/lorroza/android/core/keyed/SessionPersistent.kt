package com.lorroza.android.core.keyed

import javax.inject.Qualifier

/**
 * Qualifies a store whose values belong to the signed-in session.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionPersistent
