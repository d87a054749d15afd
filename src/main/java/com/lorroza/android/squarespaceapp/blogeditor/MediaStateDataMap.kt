package com.lorroza.android.squarespaceapp.blogeditor

import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/** One map for a post editor's view model and the factory that renders its blocks. */
@ViewModelScoped
class MediaStateDataMap @Inject constructor() {
    private val map = mutableMapOf<BlockId, MediaStatus>()

    /**
     * Replaces any earlier status for the same block.
     */
    fun addOrUpdate(blockId: BlockId, mediaStatus: MediaStatus) {
        map[blockId] = mediaStatus
    }

    operator fun get(blockId: BlockId): MediaStatus? =
        map[blockId]

    /**
     * Returns true only if an entry existed for blockId.
     */
    fun remove(blockId: BlockId): Boolean =
        map.remove(blockId) != null
}
