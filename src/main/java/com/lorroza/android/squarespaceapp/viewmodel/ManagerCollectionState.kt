/*
 * Models whether a collection can be managed: either one wrapped collection, or an object marking
 * its absence.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode

sealed class ManagerCollectionState {
    data class Available(val collection: SiteLayoutNode.Collection) : ManagerCollectionState()
    object NotAvailable : ManagerCollectionState()
}
