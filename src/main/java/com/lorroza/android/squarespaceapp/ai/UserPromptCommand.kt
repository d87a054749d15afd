/*
 * Lists the prompt commands an AI request can carry, each with a fixed numeric id.
 */
package com.lorroza.android.squarespaceapp.ai

import com.google.gson.annotations.JsonAdapter

/**
 * Gson serializes this enum through UserPromptCommandSerializer rather than through its default
 * handling of enum names.
 */
@JsonAdapter(UserPromptCommandSerializer::class)
enum class UserPromptCommand(val commandId: Int) {
    DEFAULT(0),
    FIX_SPELLING_AND_GRAMMAR(1),
    SIMPLIFY(2),
    SHORTEN(3),
    LENGTHEN(4),
    SUMMARIZE(5),
    OUTLINE(6)
}
