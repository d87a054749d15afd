/*
 * Exception type wrapping a cause, used when clearing overrides fails.
 */
package com.lorroza.android.features

class FeatureClientClearValueOverridesException(cause: Throwable) :
    IllegalStateException(cause)
