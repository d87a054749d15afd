/*
 * Builds an AI text-generation request from the prompt and the current session's auth id, website
 * id and site title, then returns a flow that performs the request.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.squarespaceapp.ai.AiContentRequest
import com.lorroza.android.squarespaceapp.ai.AiContentResult
import com.lorroza.android.squarespaceapp.ai.EventingMetaData
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every request is sent with this profile, so callers cannot choose a different one.
 */
private const val AI_PROFILE_DEFAULT = "default_text_generator"

class AiContentGeneratorRepository @Inject constructor(
    private val squarespaceAppClient: SquarespaceAppClient,
    private val authStore: AuthStore,
    private val userStore: UserStore
) {
    fun generateContent(
        prompt: String,
        command: UserPromptCommand,
        eventingMetaData: EventingMetaData
    ): Flow<AiContentResult> {
        // The three values below are read when generateContent is called. A missing one throws a
        // NullPointerException right away, before any flow is collected.
        val authId = authStore.currentAuthId.identifier!!

        val siteId = authStore.currentAuthId.websiteId!!

        val title = userStore.siteTitle!!

        val request = AiContentRequest(
            prompt = prompt,
            profile = AI_PROFILE_DEFAULT,
            brandName = title,
            websiteId = siteId,
            command = command,
            eventingMetadata = eventingMetaData
        )

        // The flow is cold, so the client call runs again on each collection and emits exactly one
        // result.
        return flow {
            val result = squarespaceAppClient.withIdentifier(authId)
                .generateAiContent(aiContentRequest = request)

            emit(result)
        }
    }
}
