/*
 * Models navigation tree nodes as three sealed cases: collections, external links and member
 * areas. Collections and member areas can nest further nodes in items.
 * NavigationContextNodeAdapter chooses the case from which JSON keys are present.
 */
package com.lorroza.android.products.model.navigation

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.siteconfig.datamodel.ExternalLink

/**
 * Elements of each nested items list are declared as NavigationContextNode, so they are dispatched
 * the same way.
 */
@JsonAdapter(NavigationContextNodeAdapter::class)
sealed class NavigationContextNode {
    data class Collection(val title: String,
                          val urlId: String,
                          val typeName: String,
                          var collectionId: String,
                          val enabled: Boolean = true,
                          val passwordProtected: Boolean = false,
                          val collectionType: Int,
                          val items: List<NavigationContextNode>?,
                          val updatedOn: Long?) : NavigationContextNode()

    /**
     * An object with an externalLink key is read back as this case, even if it also has
     * memberAreaId.
     */
    data class Link(val enabled: Boolean = true,
                    val passwordProtected: Boolean = false,
                    val externalLink: ExternalLink,
                    val title: String) : NavigationContextNode()

    data class MemberArea(val memberAreaId: String,
                          val passwordProtected: Boolean = false,
                          val items: List<NavigationContextNode>?,
                          val title: String) : NavigationContextNode()
}
