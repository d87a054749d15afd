/*
 * Answers lookups over a parsed site layout, where sections hold link nodes and collection or
 * member area nodes hold further nodes. nodes() flattens each section's links with their nested
 * collection descendants. The lookups scan such flat lists in pre-order, so the first match wins
 * and a missing id gives null.
 */
package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.siteconfig.extensions.contains
import com.lorroza.android.siteconfig.external.adapters.SiteLayoutAdapter

@JsonAdapter(SiteLayoutAdapter::class)
data class SiteLayout(
    val layout: List<SiteLayoutSection>,
    val fullJson: String
) {

    /**
     * Each node from nodes() is expanded again by flattenChildren, so collections inside a member
     * area are searched here, unlike in findCollectionByUrlId.
     */
    fun findCollectionById(id: String): SiteLayoutNode.Collection? {
        return nodes().flatMap {
            it.flattenChildren()
        }.filterIsInstance<SiteLayoutNode.Collection>().firstOrNull {
            it.collectionId == id
        }
    }

    /**
     * Only a collection counts as a parent, so a child held by a member area or sitting directly
     * in a section gives null.
     */
    fun findParentForId(collectionId: String): SiteLayoutNode.Collection? {
        return nodes().filterIsInstance<SiteLayoutNode.Collection>()
            .firstOrNull { collection ->
                collection.children?.let { childResults ->
                    childResults.containsChild(collectionId)
                } ?: false
            }
    }

    // True if one of the direct collection children has the given collection id
    private fun List<SiteLayoutNode>.containsChild(collectionId: String): Boolean {
        return filterIsInstance<SiteLayoutNode.Collection>()
            .contains { it.collectionId == collectionId }
    }

    fun findCollectionByUrlId(urlId: String): SiteLayoutNode.Collection? {
        return nodes()
            .filterIsInstance<SiteLayoutNode.Collection>()
            .firstOrNull { it.urlId == urlId }
    }

    /**
     * Collection ids are checked at any collection nesting depth, and the first section in layout
     * order that holds the id is returned.
     */
    fun findSectionByCollectionId(templateCollectionId: String): SiteLayoutSection? {
        return layout.firstOrNull { section ->
            section.links.flatMap {
                it.flattenCollectionChildren()
            }.filterIsInstance<SiteLayoutNode.Collection>().map { collection ->
                collection.collectionId
            }.contains(templateCollectionId)
        }
    }

    fun nodes(): List<SiteLayoutNode> {
        return layout.flatMap {
            it.links
        }.flatMap {
            it.flattenCollectionChildren()
        }
    }

    // includes member area and its children
    fun allNodes(): List<SiteLayoutNode> {
        return layout.flatMap {
            it.links
        }.flatMap {
            it.flattenChildren()
        }
    }
}
