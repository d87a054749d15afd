/*
 * Maps AssetRecord models to selectable renderables, and maps selected renderables to an id-to-url
 * map.
 */
package com.lorroza.android.asset.conversion

import com.lorroza.android.asset.model.AssetRecord
import com.lorroza.android.asset.ui.renderable.AssetRecordRenderable
import javax.inject.Inject

class AssetRecordConverter @Inject constructor() {

    fun toRenderables(
        records: List<AssetRecord>,
        selectedList: List<AssetRecordRenderable>,
        onSelected: (AssetRecordRenderable) -> Unit
    ): List<AssetRecordRenderable> {
        // Selection carries over by matching ids against selectedList, with a linear scan for each
        // record, and each renderable's onSelected passes that renderable to the caller.
        return records.map { record ->
            AssetRecordRenderable(
                id = record.id,
                url = record.assetUrl,
                height = record.numericMetadata.originalHeight,
                width = record.numericMetadata.originalWidth,
                isItemSelected = selectedList.any { it.id == record.id }
            ).also { renderable ->
                renderable.onSelected = { onSelected(renderable) }
            }
        }
    }

    fun toResultMap(selectedImages: List<AssetRecordRenderable>): Map<String, String> {
        // If two selected items share an id, toMap keeps the later url.
        return selectedImages.map { it.id to it.url }.toMap()
    }
}
