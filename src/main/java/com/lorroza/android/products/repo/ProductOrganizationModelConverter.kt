/*
 * Maps product tags and categories between the stored entity and the domain model, passing both
 * lists through unchanged. Nothing is filtered, sorted or deduplicated, so empty or repeated
 * entries reach the other side as they are.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductOrganizationEntity
import com.lorroza.android.products.model.ProductOrganization

import javax.inject.Inject

class ProductOrganizationModelConverter @Inject constructor() {

    fun convertToModel(productOrganizationEntity: ProductOrganizationEntity): ProductOrganization = ProductOrganization(
        tags = productOrganizationEntity.tags,
        categories = productOrganizationEntity.categories
    )

    fun convertToEntity(tags: List<String>, categories: List<String>): ProductOrganizationEntity = ProductOrganizationEntity(
        tags = tags,
        categories = categories
    )

}
