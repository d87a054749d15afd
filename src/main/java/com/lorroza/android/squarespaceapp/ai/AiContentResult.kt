/*
 * Holds generated text together with the id of the response it came from.
 */
package com.lorroza.android.squarespaceapp.ai

data class AiContentResult(
    val responseId: String,
    val text: String
)
