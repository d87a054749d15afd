package com.lorroza.android.squarespaceapp.util.gson

import com.google.gson.annotations.JsonAdapter

/**
 * Raw json. We don't care / investigate the exact structure of this object.
 */
@JsonAdapter(JsonRawTypeAdapter::class)
data class JsonRaw(private val jsonRaw: String) {
    /**
     * Returns the stored JSON text unchanged, which the adapter writes verbatim.
     */
    override fun toString() = jsonRaw
}
