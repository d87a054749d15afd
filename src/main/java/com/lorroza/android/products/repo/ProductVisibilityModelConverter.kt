/*
 * Converts product visibility from the remote state to a stored entity, and from the entity to the
 * domain model, across hidden, visible and scheduled cases. Only the scheduled case carries a
 * date.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductVisibilityEntity
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct

import javax.inject.Inject

import org.joda.time.DateTime

class ProductVisibilityModelConverter @Inject constructor() {

    /**
     * The when covers the entity subtypes with no else branch, so it compiles only while these
     * three are the only cases.
     */
    fun convertToModel(productVisibilityEntity: ProductVisibilityEntity): ProductVisibility =
        when (productVisibilityEntity) {
            is ProductVisibilityEntity.Hidden -> ProductVisibility.Hidden
            is ProductVisibilityEntity.Visible -> ProductVisibility.Visible
            is ProductVisibilityEntity.Scheduled -> ProductVisibility.Scheduled(
                visibleOn = productVisibilityEntity.visibleOn
            )
        }

    fun convertToEntity(remoteVisibility: RemoteProduct.Visibility): ProductVisibilityEntity =
        when (remoteVisibility.state) {
            RemoteProduct.VisibilityState.HIDDEN -> ProductVisibilityEntity.Hidden
            RemoteProduct.VisibilityState.VISIBLE -> ProductVisibilityEntity.Visible
            // Only this branch reads visibleOn, wrapping it in a Joda DateTime. The hidden and
            // visible cases ignore the remote date.
            RemoteProduct.VisibilityState.SCHEDULED -> ProductVisibilityEntity.Scheduled(
                visibleOn = DateTime(remoteVisibility.visibleOn)
            )
            else -> throw IllegalArgumentException("Unknown RemoteProduct.VisibilityState: ${remoteVisibility.state}")
        }

}
