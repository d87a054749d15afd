/*
 * Pairs a website id with a thumbnail URL; either may be null.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class TaxonomyWebsite(val websiteId: String?,
                           val thumbnailAssetUrl: String?)
