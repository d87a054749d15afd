/*
 * Models a navigation tree as a closed set of node kinds: external links, collections and member
 * areas, where collections and member areas nest child nodes of any kind. Gson builds these nodes
 * through a custom adapter, since the abstract base cannot be instantiated directly.
 */
package com.lorroza.android.squarespaceapp.datamodel

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.siteconfig.datamodel.ExternalLink
import com.lorroza.android.squarespaceapp.external.adapters.NavigationContextNodeAdapter

/**
 * The adapter decides which subtype each JSON object becomes.
 */
@JsonAdapter(NavigationContextNodeAdapter::class)
sealed class NavigationContextNode {
    data class Link(
            val enabled: Boolean = true,
            val passwordProtected: Boolean = false,
            val externalLink: ExternalLink,
            val title: String
    ) : NavigationContextNode()

    /**
     * collectionId is the only mutable field across the node types, so it can be reassigned after
     * parsing; empty items make a leaf.
     */
    data class Collection(
            val title: String,
            val urlId: String,
            val typeName: String,
            var collectionId: String,
            val enabled: Boolean = true,
            val passwordProtected: Boolean = false,
            val collectionType: Int,
            val items: List<NavigationContextNode> = emptyList(),
            val updatedOn: Long?,
            val pagePermissionType: Int
    ) : NavigationContextNode()

    /**
     * The landing page id may be null, and items default to an empty list.
     */
    data class MemberArea(
        val memberAreaId: String,
        val memberAreaDefaultLandingPageId: String? = null,
        val passwordProtected: Boolean = false,
        val items: List<NavigationContextNode> = emptyList(),
        val title: String
    ) : NavigationContextNode()
}
