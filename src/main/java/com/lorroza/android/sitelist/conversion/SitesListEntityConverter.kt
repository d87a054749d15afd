/*
 * Wraps a fetched list of sites into the single stored row, always with id 1 and stamped with the
 * current time in milliseconds.
 */
package com.lorroza.android.sitelist.conversion

import com.lorroza.android.sitelist.db.SitesListEntity
import com.lorroza.android.squarespaceapi.model.Site
import javax.inject.Inject
import org.joda.time.DateTime

class SitesListEntityConverter @Inject constructor() {
    fun convert(sites: List<Site>): SitesListEntity {
        return SitesListEntity(1, sites, DateTime.now().millis)
    }
}
