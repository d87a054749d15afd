package com.lorroza.android.tracker.model

/**
 * A v2 pipeline event schema: its name, where it is documented, and the team that owns it.
 */
interface Schema {
    val name: String
    val url: String
    val ownerTeam: String
}
