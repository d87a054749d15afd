/*
 * Models the nodes of a site's navigation layout as a sealed hierarchy: collections, external
 * links and member areas, where collections and member areas may hold nested child nodes. Gson
 * reads and writes every node through a custom adapter instead of reflection.
 */
package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.lorroza.android.siteconfig.external.adapters.SiteLayoutNodeAdapter

/**
 * Gson delegates serialization of this type and its subclasses to SiteLayoutNodeAdapter.
 */
@JsonAdapter(SiteLayoutNodeAdapter::class)
sealed class SiteLayoutNode {
    abstract val title: String

    data class Collection(
            override val title: String,
            val urlId: String,
            val collectionId: String,
            val enabled: Boolean = true,
            val passwordProtected: Boolean = false,
            /**
             * App-specific representation of a Collection Type.
             */
            val collectionType: Int,
            val children: List<SiteLayoutNode>? = null,
            val updatedOn: Long,
            @SerializedName("pagePermissionType") private val _pagePermissionType: Int = PagePermissionType.UNKNOWN.value,
            @SerializedName("typeName") private val _typeName: String) : SiteLayoutNode() {

        /**
         * These flags are declared outside the constructor, so equals, hashCode, copy and toString
         * ignore them; isDemo and isHome expose them read-only.
         */
        var _isDemo = false
        var _isHome = false
        val isDemo: Boolean
            get() = _isDemo
        val isHome: Boolean
            get() = _isHome
        /**
         * Parsed from the raw type name on every access, never cached.
         */
        val type: TemplateItemType
            get() = TemplateItemType.fromString(_typeName)
        val pagePermissionType: PagePermissionType
            get() = PagePermissionType.fromInt(_pagePermissionType)
    }

    data class Link(
            override val title: String,
            val enabled: Boolean = true,
            val passwordProtected: Boolean = false,
            val externalLink: ExternalLink) : SiteLayoutNode()



    data class MemberArea(
            override val title: String,
            val memberAreaId: String,
            val memberAreaDefaultLandingPageId: String? = null,
            val children: List<SiteLayoutNode>? = null
    ):SiteLayoutNode()
}
