/*
 * Immutable author id and system data id pair compared by value.
 */
package com.lorroza.android.inventory.picker

data class ImageReferenceRequest(val authorId: String, val systemDataId: String)
