/*
 * Exception for a failed or bodiless experiments HTTP response, carrying the status code.
 */
package com.lorroza.android.features.api.praetor

class PraetorFeatureValueRetrievalException(code: Int, message: String) :
    RuntimeException(
        "Unexpected HTTP failure ($code) while retrieving Praetor feature values: $message"
    )
