/*
 * Collects query parameters for a product list request in a map. Each setter overwrites any
 * earlier value for its key and returns the same builder so calls can be chained.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.model.ProductVisibilityState

import java.util.LinkedHashMap

class ProductListParamBuilder {

    /**
     * LinkedHashMap keeps keys in the order they were first set, so the built map lists parameters
     * in call order.
     */
    private val map = LinkedHashMap<String, String>()


    fun visibilityState(visibilityState: ProductVisibilityState): ProductListParamBuilder {
        // HIDDEN is sent as DRAFT and VISIBLE as PUBLISHED. Because when is used as an expression,
        // a new ProductVisibilityState value won't compile until it is mapped here.
        map["publishingState"] = when (visibilityState) {
            ProductVisibilityState.VISIBLE -> PublishingState.PUBLISHED.name
            ProductVisibilityState.SCHEDULED -> PublishingState.SCHEDULED.name
            ProductVisibilityState.HIDDEN -> PublishingState.DRAFT.name
        }
        return this
    }

    fun pageSize(pageSize: Int): ProductListParamBuilder {
        map["pageSize"] = pageSize.toString()
        return this
    }

    fun cursor(cursor: String): ProductListParamBuilder {
        map["cursor"] = cursor
        return this
    }

    fun sortDirection(sortDirection: SortDirection): ProductListParamBuilder {
        map["sortDirection"] = sortDirection.toString()
        return this
    }

    fun sortField(sortField: SortField?): ProductListParamBuilder {
        // A null sortField leaves the parameter out of the request.
        if (sortField == null) map.remove("sortField") else map["sortField"] = sortField.toString()
        return this
    }

    fun searchQuery(searchQuery: String): ProductListParamBuilder {
        map["searchQuery"] = searchQuery
        return this
    }

    /**
     * Returns the builder's own map rather than a copy, so later setter calls also change a map
     * that was already returned.
     */
    fun build(): Map<String, String> = map
}
