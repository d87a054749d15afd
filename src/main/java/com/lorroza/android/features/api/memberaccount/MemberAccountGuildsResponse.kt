/*
 * Response body that holds the guilds as untyped JSON, nullable with a null default.
 */
package com.lorroza.android.features.api.memberaccount

import com.google.gson.JsonObject

data class MemberAccountGuildsResponse(
    val guilds: JsonObject? = null
)
