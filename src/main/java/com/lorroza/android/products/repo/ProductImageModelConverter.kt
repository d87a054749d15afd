/*
 * Maps product images between the stored ProductImageEntity and the ProductImage model, and turns
 * a RemoteProductImage into that entity, field by field. The owning product's id isn't read from
 * the remote image; the caller passes it in, as PhysicalProductModelConverter does with the remote
 * product's id.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductImageEntity
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProductImage

import javax.inject.Inject

class ProductImageModelConverter @Inject constructor() {

    fun convertToModel(productImageEntity: ProductImageEntity) = ProductImage(
            id = productImageEntity.id,
            productId = productImageEntity.productId,
            url = productImageEntity.url
    )

    fun convertToEntity(remoteProductImage: RemoteProductImage, productId: String) = ProductImageEntity(
            id = remoteProductImage.id,
            productId = productId,
            url = remoteProductImage.url
    )
}
