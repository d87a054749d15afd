/*
 * Carries the prompt, brand, website and analytics context for one AI text request, with the
 * command written to JSON under the key commandId.
 */
package com.lorroza.android.squarespaceapp.ai

import com.google.gson.annotations.SerializedName

data class AiContentRequest(
    val prompt: String,
    val profile: String,
    val brandName: String,
    val websiteId: String,
    @SerializedName("commandId") val command: UserPromptCommand,
    val eventingMetadata: EventingMetaData
)
