/*
 * When Gson serializes this, the settings nest under a collectionData key.
 */
package com.lorroza.android.products.model.collections

data class SaveCollectionSettingsBody(
    val collectionData: CollectionDataBody
)
