/*
 * Adapts the page list view model's page converter into a function of site metadata and account
 * permission: each call hands both inputs to convertPagesList together with seven callback objects
 * that all wrap the same view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.conversion.SiteMetadata
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.ui.renderables.PagesRenderable

/**
 * Converts a [SiteMetadata] to a [PagesRenderable]
 */
internal class PageListStartPagesFunction(
    private val model: PageListViewModel
) : (SiteMetadata, AccountPermission) -> PagesRenderable {

    /**
     * Every call builds fresh callback instances, so no callback object is shared between two
     * conversions.
     */
    override fun invoke(
        siteMetadata: SiteMetadata,
        accountPermission: AccountPermission
    ) = model.pageConverter.convertPagesList(
        siteMetadata, accountPermission,
        PageListStartCallback1(model),
        PageListStartCallback2(model),
        PageListStartCallback3(model),
        PageListStartCallback4(model),
        PageListStartCallback5(model),
        PageListStartCallback6(model),
        PageListStartCallback7(model)
    )
}
