/*
 * Contract for asking asynchronously whether nested categories are enabled.
 */
package com.lorroza.android.inventory.external.website

import io.reactivex.Single

interface WebsiteBetaFlagsRepository {
    fun getIsNestedCategoriesEnabled(): Single<Boolean>
}
