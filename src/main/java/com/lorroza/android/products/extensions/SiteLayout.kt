/*
 * Converts site layout sections and nodes into navigation context models, recursing through child
 * nodes so a whole tree maps in one call. The generic node converter dispatches to the per-type
 * converters, and collections and member areas call it again for each child.
 */
package com.lorroza.android.products.extensions

import com.lorroza.android.products.model.navigation.NavigationContextNavigation
import com.lorroza.android.products.model.navigation.NavigationContextNode
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.SiteLayoutSection

internal fun SiteLayoutSection.toNavigationContext(): NavigationContextNavigation {
    // Link order is kept, and each entry may be any node subtype, not only plain links.
    return NavigationContextNavigation(items = links.map { it.toNavigationContext() })
}

internal fun SiteLayoutNode.toNavigationContext(): NavigationContextNode {
    // This `when` has no else branch, so a new node subtype will not compile until a branch is
    // added here.
    return when (this) {
        is SiteLayoutNode.Collection -> this.toNavigationContext()
        is SiteLayoutNode.Link -> this.toNavigationContext()
        is SiteLayoutNode.MemberArea -> this.toNavigationContext()
    }
}

internal fun SiteLayoutNode.Collection.toNavigationContext(): NavigationContextNode.Collection {
    return NavigationContextNode.Collection(
        title = this.title,
        urlId = this.urlId,
        typeName = this.type.value,
        collectionId = this.collectionId,
        enabled = this.enabled,
        passwordProtected = this.passwordProtected,
        collectionType = this.collectionType,
        items = this.children?.map { it.toNavigationContext() },
        updatedOn = this.updatedOn
    )
}

internal fun SiteLayoutNode.Link.toNavigationContext(): NavigationContextNode.Link {
    return NavigationContextNode.Link(
        enabled = this.enabled,
        passwordProtected = this.passwordProtected,
        externalLink = this.externalLink,
        title = this.title
    )
}

/**
 * passwordProtected is always false here, whatever the source node holds. Null children are kept
 * as null.
 */
internal fun SiteLayoutNode.MemberArea.toNavigationContext(): NavigationContextNode.MemberArea {
    return NavigationContextNode.MemberArea(
        memberAreaId = this.memberAreaId,
        passwordProtected = false,
        items = this.children?.map { it.toNavigationContext() },
        title = this.title
    )
}
