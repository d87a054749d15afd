/*
 * Maps each page category to the collection ordering used for it.
 */
package com.lorroza.android.products.api.converter

import com.lorroza.android.products.model.collections.CollectionOrdering
import com.lorroza.android.products.repo.PageCategory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PageCategoryToCollectionOrderingMapper @Inject constructor() {

    /**
     * The when is exhaustive over PageCategory, so adding a category breaks compilation here until
     * it is mapped.
     */
    fun toCollectionOrdering(category: PageCategory) = when (category) {
        PageCategory.CONTACT -> CollectionOrdering.CUSTOM
        PageCategory.STORE -> CollectionOrdering.USER
    }
}
