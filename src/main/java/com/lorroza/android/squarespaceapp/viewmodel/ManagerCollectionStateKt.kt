/*
 * Maps a nullable collection to a manager state, with null becoming NotAvailable and any
 * collection becoming Available.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode

fun SiteLayoutNode.Collection?.toManagerCollectionState(): ManagerCollectionState {
    return if (this != null) {
        ManagerCollectionState.Available(this)
    }
    else {
        ManagerCollectionState.NotAvailable
    }
}
