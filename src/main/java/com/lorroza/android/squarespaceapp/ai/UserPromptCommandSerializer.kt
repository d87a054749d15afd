package com.lorroza.android.squarespaceapp.ai

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a command as its numeric id, which is what the content service expects.
 */
class UserPromptCommandSerializer : JsonSerializer<UserPromptCommand> {
    override fun serialize(src: UserPromptCommand, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.commandId)
}
