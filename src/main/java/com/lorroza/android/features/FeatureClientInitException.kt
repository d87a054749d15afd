/*
 * Exception type wrapping a cause, used when client initialization fails.
 */
package com.lorroza.android.features

class FeatureClientInitException(cause: Throwable) : IllegalStateException(cause)
