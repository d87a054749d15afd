/*
 * Collections in a map keyed by string, so each key keeps one entry.
 */
package com.lorroza.android.products.model.collections

data class CollectionList(
    val collections: Map<String, Collection>
)
