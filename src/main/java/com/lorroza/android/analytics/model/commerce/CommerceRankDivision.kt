package com.lorroza.android.analytics.model.commerce

/**
 * What a ranking ranks. key is the field name under each metric of the "top" object.
 */
enum class CommerceRankDivision(val key: String) {
    PRODUCT("products"),
    DEVICE("devices");

    companion object {
        fun fromKey(key: String): CommerceRankDivision? = values().firstOrNull { it.key == key }
    }
}
