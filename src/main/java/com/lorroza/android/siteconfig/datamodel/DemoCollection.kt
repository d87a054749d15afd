package com.lorroza.android.siteconfig.datamodel

/**
 * Model class for a demo collection.
 */
data class DemoCollection(
    val collectionId: String,
    val deleted: Boolean
)
