/*
 * Wraps a fetched list of sites into the single cached row, always keyed as id 1 and stamped with
 * the current time in epoch milliseconds.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.db.siteslist.SitesListEntity

import javax.inject.Inject

import org.joda.time.DateTime

class SitesListEntityConverter @Inject constructor() {

    fun convert(sites: List<Site>): SitesListEntity {
        return SitesListEntity(
            id = 1,
            siteList = sites,
            updatedAt = DateTime.now().millis
        )
    }
}
