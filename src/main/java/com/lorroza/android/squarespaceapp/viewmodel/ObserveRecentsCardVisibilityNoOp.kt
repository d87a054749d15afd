/*
 * Two-argument function object that ignores the given collection and item type and does nothing,
 * for places where a callback must be supplied but no action is wanted.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType

object ObserveRecentsCardVisibilityNoOp : (SiteLayoutNode.Collection, TemplateItemType) -> Unit {
    override fun invoke(collection: SiteLayoutNode.Collection, type: TemplateItemType) { /* no op */ }
}
