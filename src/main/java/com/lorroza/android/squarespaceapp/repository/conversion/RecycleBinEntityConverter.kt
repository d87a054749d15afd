/*
 * Builds a RecycleBinPageEntity from a RecycleBinPage, copying the page's own fields and adding
 * two values the page does not carry: whether it is a demo page and which website owns it.
 */
package com.lorroza.android.squarespaceapp.repository.conversion

import com.lorroza.android.squarespaceapp.datamodel.RecycleBinPage
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageEntity

import javax.inject.Inject

class RecycleBinEntityConverter @Inject constructor() {


    /**
     * The page's own websiteId and the caller's ownerWebsiteId go into separate fields, and the
     * enabled, homePage and passwordProtected flags are stored under is-prefixed names.
     */
    fun convert(
        recycleBinPage: RecycleBinPage,
        isDemoPage: Boolean,
        ownerWebsiteId: String
    ) = RecycleBinPageEntity(
        id = recycleBinPage.id,
        websiteId = recycleBinPage.websiteId,
        urlId = recycleBinPage.urlId,
        title = recycleBinPage.title,
        type = recycleBinPage.type,
        updatedOn = recycleBinPage.updatedOn,
        isDemoPage = isDemoPage,
        isEnabled = recycleBinPage.enabled,
        isHomePage = recycleBinPage.homePage,
        isPasswordProtected = recycleBinPage.passwordProtected,
        ownerWebsiteId = ownerWebsiteId
    )

}
