/*
 * Holds one collection's id, website, type, title and enabled flag; java.io.Serializable.
 */
package com.lorroza.android.products.model.collections

import java.io.Serializable

data class Collection(
    val id: String,
    val websiteId: String,
    val enabled: Boolean,
    val type: CollectionType,
    val title: String
) : Serializable
