/*
 * Settings for one collection, with ordering and type as enums and typeName as plain text.
 */
package com.lorroza.android.products.model.collections

data class CollectionDataBody(
    val enabled: Boolean,
    val title: String,
    val navigationTitle: String,
    val collectionId: String,
    val urlId: String,
    val ordering: CollectionOrdering,
    val type: CollectionType,
    val typeName: String
)
