/*
 * Maps an OrganizationItemType to its edit view model. Both view models are injected once, so each
 * call returns that same instance for a given type.
 */
package com.lorroza.android.commerce.viewmodel

import javax.inject.Inject

internal class EditOrganizationItemsViewModelFactory @Inject constructor(
    private val editCategoriesViewModel: EditCategoriesViewModel,
    private val editTagsViewModel: EditTagsViewModel
) {

    fun create(organizationItemType: OrganizationItemType): EditTagsAndCategoriesViewModel {
        return when (organizationItemType) {
            OrganizationItemType.CATEGORIES -> editCategoriesViewModel
            OrganizationItemType.TAGS -> editTagsViewModel
        }
    }

}
