/*
 * Turns a SiteLayoutSection's links into a NavigationContextNavigation, and searches lists of
 * NavigationContextNode for Collections by collectionId. The searches differ in depth: findParent
 * looks one level down, while find walks the whole tree.
 */
@file:JvmName("NavigationContextConverterKt")

package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.siteconfig.datamodel.SiteLayoutSection
import com.lorroza.android.squarespaceapp.datamodel.NavigationContextNavigation
import com.lorroza.android.squarespaceapp.datamodel.NavigationContextNode
import com.lorroza.android.squarespaceapp.extensions.contains

fun SiteLayoutSection.toNavigationContext(): NavigationContextNavigation {
    // The per-type mappings are member extensions of NavigationContextConverter, so with is needed
    // to bring them into scope.
    return NavigationContextNavigation(
        links.map { with(NavigationContextConverter) { it.toNavigationContext() } }
    )
}

/**
 * Only top-level Collections are checked, and only against their direct Collection items. Deeper
 * nesting is not searched, and the first match wins.
 */
fun List<NavigationContextNode>.findParent(childCollectionId: String): NavigationContextNode.Collection? {
    return filterIsInstance<NavigationContextNode.Collection>()
        .firstOrNull { parent -> parent.containsChild(childCollectionId) }
}

private fun NavigationContextNode.Collection.containsChild(childCollectionId: String): Boolean {
    // A null items list counts as no children, so the answer is false.
    val children = items?.filterIsInstance<NavigationContextNode.Collection>() ?: return false
    return children.contains { child -> child.collectionId == childCollectionId }
}

/**
 * The tree is flattened parent before child, so the first Collection with that id in depth-first
 * order is returned.
 */
fun List<NavigationContextNode>.find(previousCollectionId: String): NavigationContextNode.Collection? {
    return this
        .flatMap { it.flattenChildren() }
        .filterIsInstance<NavigationContextNode.Collection>()
        .firstOrNull { it.collectionId == previousCollectionId }
}

/**
 * Example: [A(items=[B(items=[C])]), L] flattens to A, B, C, L. Only Collection items are
 * descended into, so a MemberArea's children are left out.
 */
private fun NavigationContextNode.flattenChildren(): List<NavigationContextNode> {
    // Get current list of flattened children from node - empty if != collection or items == null
    val collection = this as? NavigationContextNode.Collection
    val children = collection?.items.orEmpty()
    val flattenedChildren = if (collection != null && children.isNotEmpty()) {
        children.flatMap { it.flattenChildren() }
    } else {
        emptyList()
    }

    // Return current node plus all of its children (recursive)
    return listOf(this) + flattenedChildren
}
