/*
 * Ordering modes, each with an int code; Gson converts them through the annotated adapter class.
 */
package com.lorroza.android.products.model.collections

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CollectionOrderingJsonSerializer::class)
enum class CollectionOrdering(val value: Int) {
    USER(1),
    CHRONOLOGICAL(2),
    CUSTOM(3),
    CALENDAR(4),
    MUSIC_ALBUM(5),
    KNOWLEDGE_BASE(6)
}
