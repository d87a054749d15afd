/*
 * Converts single gift card variants between the stored entity and the domain model, and from the
 * remote variant into the stored entity. The price is kept raw in the entity and becomes a money
 * value through toNewMoney only when reading.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.money.toNewMoney
import com.lorroza.android.products.entity.ProductVariantEntity
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.squarespaceapi.inventory.model.RemoteGiftCardVariant
import javax.inject.Inject

class GiftCardProductVariantModelConverter @Inject constructor() {
    /**
     * Reads id and productId straight from the entity. Attributes are not carried into the model.
     */
    fun convertToModel(variantEntity: ProductVariantEntity): GiftCardProductVariant =
            GiftCardProductVariant(
                    id = variantEntity.id,
                    productId = variantEntity.productId,
                    sku = variantEntity.sku,
                    price = variantEntity.price.toNewMoney()
            )

    /**
     * No id is passed, so the entity keeps whatever id its own declaration supplies. The productId
     * comes from the caller, not from the remote variant. The unnamed nulls fill the parameters at
     * their positions.
     */
    fun convertToEntity(remoteGiftCardProductVariant: RemoteGiftCardVariant, productId: String): ProductVariantEntity =
            ProductVariantEntity(
                    productId = productId,
                    sku = remoteGiftCardProductVariant.sku,
                    price = remoteGiftCardProductVariant.price,
                    null,
                    null,
                    null,
                    attributes = remoteGiftCardProductVariant.attributes,
                    null,
                    null
            )
}
