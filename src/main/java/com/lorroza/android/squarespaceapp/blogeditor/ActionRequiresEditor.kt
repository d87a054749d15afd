package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Implemented by actions that are associated with a specific block. This interface is for actions
 * to specify which block id should be used.
 */
interface ActionRequiresEditor {
    /**
     * Each implementing action targets exactly one block, named by this id.
     */
    val blockId: BlockId
}
