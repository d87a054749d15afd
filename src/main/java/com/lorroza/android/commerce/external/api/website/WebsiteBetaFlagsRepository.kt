package com.lorroza.android.commerce.external.api.website

import io.reactivex.Single

/**
 * Emits one Boolean, or an error when there is no current site or the request fails.
 */
interface WebsiteBetaFlagsRepository {

    /**
     * Getting whether the nested categories are enabled.
     */
    fun getIsNestedCategoriesEnabled(): Single<Boolean>
}
