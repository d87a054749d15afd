/*
 * Wraps a failure raised while overriding a feature value, keeping it as the cause.
 */
package com.lorroza.android.features

class FeatureClientValueOverrideException(cause: Throwable) : IllegalStateException(cause)
