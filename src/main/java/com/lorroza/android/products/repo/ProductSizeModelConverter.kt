/*
 * Converts product dimensions from the remote inventory model to the stored entity, and from the
 * entity to the domain model. It maps the unit enum at each step and copies width, height and
 * length unchanged.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductSizeEntity
import com.lorroza.android.products.entity.SizeUnitEntity
import com.lorroza.android.products.model.ProductSize
import com.lorroza.android.products.model.SizeUnit
import com.lorroza.android.squarespaceapi.inventory.unit.LengthUnit

import javax.inject.Inject

class ProductSizeModelConverter @Inject constructor() {
    /**
     * The when has no else branch, so a new SizeUnitEntity value stops this from compiling until
     * it is mapped.
     */
    fun convertToModel(entity: ProductSizeEntity): ProductSize = ProductSize(
        unit = when (entity.unit) {
            SizeUnitEntity.CENTIMETER -> SizeUnit.CENTIMETER
            SizeUnitEntity.INCH -> SizeUnit.INCH
        },
        width = entity.width,
        height = entity.height,
        length = entity.length,
    )

    fun convertToEntity(remoteModel: com.lorroza.android.squarespaceapi.inventory.model.ProductSize): ProductSizeEntity =
        ProductSizeEntity(
            unit = sizeUnitFromRemote(remoteModel),
            width = remoteModel.width,
            height = remoteModel.height,
            length = remoteModel.length
        )

    /**
     * Accepts only centimeters and inches. Any other remote length unit throws
     * IllegalArgumentException, which aborts the whole convertToEntity call.
     */
    fun sizeUnitFromRemote(remoteModel: com.lorroza.android.squarespaceapi.inventory.model.ProductSize): SizeUnitEntity =
        when (remoteModel.unit) {
            LengthUnit.CENTIMETER -> SizeUnitEntity.CENTIMETER
            LengthUnit.INCH -> SizeUnitEntity.INCH
            else -> throw IllegalArgumentException("Unsupported size unit: ${remoteModel.unit}")
        }
}
