package com.lorroza.android.squarespaceapp.datamodel

/**
 * The collection a demo collection was copied into; its id replaces the demo id in the
 * navigation.
 */
data class CopiedCollection(
    val id: String
)
