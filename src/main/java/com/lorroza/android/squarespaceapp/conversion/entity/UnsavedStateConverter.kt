/*
 * Copies the five unsaved-editor fields (account, site, type, collection and content item ids) one
 * for one between the editor model and its database entity, in either direction.
 */
package com.lorroza.android.squarespaceapp.conversion.entity

import com.lorroza.android.squarespaceapp.datamodel.editor.UnsavedState
import com.lorroza.android.squarespaceapp.db.editor.UnsavedStateEntity

object UnsavedStateConverter {

    fun toEntity(model: UnsavedState): UnsavedStateEntity {
        return UnsavedStateEntity(model.accountId, model.siteId, model.type, model.collectionId, model.contentItemId)
    }

    fun toModel(entity: UnsavedStateEntity): UnsavedState {
        return UnsavedState(entity.accountId, entity.siteId, entity.type, entity.collectionId, entity.contentItemId)
    }

}
