/*
 * Converts product weight from the remote inventory model to the stored entity, and from the
 * entity to the domain model. It maps the unit between pound and kilogram and copies the number,
 * which the remote side calls value, into weight.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductWeightEntity
import com.lorroza.android.products.entity.WeightUnitEntity
import com.lorroza.android.products.model.ProductWeight
import com.lorroza.android.products.model.WeightUnit

import javax.inject.Inject

class ProductWeightModelConverter @Inject constructor() {
    /**
     * There is no else branch, so a new WeightUnitEntity value must be mapped here before this
     * compiles.
     */
    fun convertToModel(entity: ProductWeightEntity): ProductWeight = ProductWeight(
        unit = when (entity.unit) {
            WeightUnitEntity.POUND -> WeightUnit.POUND
            WeightUnitEntity.KILOGRAM -> WeightUnit.KILOGRAM
        },
        weight = entity.weight
    )

    fun convertToEntity(remoteModel: com.lorroza.android.squarespaceapi.inventory.model.ProductWeight): ProductWeightEntity =
        ProductWeightEntity(
            unit = weightUnitFromRemote(remoteModel),
            weight = remoteModel.value
        )

    /**
     * Any remote weight unit other than kilogram or pound throws IllegalArgumentException, failing
     * the enclosing convertToEntity call.
     */
    fun weightUnitFromRemote(remoteModel: com.lorroza.android.squarespaceapi.inventory.model.ProductWeight): WeightUnitEntity =
        when (remoteModel.unit) {
            com.lorroza.android.squarespaceapi.inventory.unit.WeightUnit.KILOGRAM -> WeightUnitEntity.KILOGRAM
            com.lorroza.android.squarespaceapi.inventory.unit.WeightUnit.POUND -> WeightUnitEntity.POUND
            else -> throw IllegalArgumentException("Unsupported weight unit: ${remoteModel.unit}")
        }
}
