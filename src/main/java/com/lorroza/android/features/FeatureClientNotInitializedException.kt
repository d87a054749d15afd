/*
 * Exception telling callers to call initialize() and wait for it to complete before this
 * operation.
 */
package com.lorroza.android.features

class FeatureClientNotInitializedException :
    IllegalStateException(
        "Feature client must be initialized prior to performing this operation.\n" +
            "Make sure you have called `initialize()` and waited for it to complete."
    )
