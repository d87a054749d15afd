/*
 * Converts the page list's flat rows into the nested navigation tree held by a NavigationContext,
 * and maps nodes both ways between SiteLayoutNode and NavigationContextNode. convertLinkRemoval
 * drops one row and then hands the rest to convertNavigationContext, which groups child rows under
 * their folder and ends in the toNavigationContext extensions. The two dispatching extensions pick
 * the per-type mapping by subtype. The Collection and MemberArea mappings recurse through their
 * children with those same dispatchers.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.datamodel.NavigationContext
import com.lorroza.android.squarespaceapp.datamodel.NavigationContextNavigation
import com.lorroza.android.squarespaceapp.datamodel.NavigationContextNode
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.android.squarespaceapp.viewmodel.PageListViewModel

object NavigationContextConverter {

    /**
     * Each child-page row belongs to the nearest non-child row above it. Example: [Folder, c1, c2,
     * Link] walks Link, c2, c1, Folder and gives Folder with items [c1, c2], then Link. Child rows
     * with no non-child row above them are still pending when the loop ends, so they do not appear
     * in the result.
     */
    fun convertNavigationContext(
        sectionId: String,
        templateId: String,
        items: List<PageListItemRenderable.Item>
    ): NavigationContext {

        val parsedFolders = mutableListOf<NavigationContextNode>()
        val pendingChildren = mutableListOf<SiteLayoutNode>()

        // Walk backwards so child pages are collected before the folder they belong to
        items.asReversed().forEach { pageListItem ->
            if (PageListViewModel.isChildPage.invoke(pageListItem)) {
                // Inserting at index 0 while walking backwards keeps the children in their
                // top-to-bottom order.
                pendingChildren.add(0, pageListItem.model)
                return@forEach
            }

            var node = pageListItem.model

            if (pendingChildren.isNotEmpty()) {
                node = when {
                    // Only Collection and MemberArea take children. A Link above child rows keeps
                    // its own shape, and the clear below drops those children.
                    node is SiteLayoutNode.Collection -> node.copy(children = pendingChildren)
                    node is SiteLayoutNode.MemberArea -> node.copy(children = pendingChildren)
                    else -> node
                }
            }

            // toNavigationContext copies the children into a new mapped list here, so clearing
            // pendingChildren afterwards does not empty the node just added. Index 0 restores the
            // forward order of top-level nodes.
            parsedFolders.add(0, node.toNavigationContext())
            pendingChildren.clear()
        }

        return NavigationContext(
            sectionId,
            NavigationContextNavigation(parsedFolders.toList()),
            templateId
        )
    }

    /**
     * Removes every row equal to link and every renderable that is not an Item, then rebuilds the
     * whole context. Child rows that followed the removed link then fall under the next non-child
     * row above them.
     */
    fun convertLinkRemoval(
        link: PageListItemRenderable.Item,
        sectionId: String,
        templateId: String,
        items: List<PageListItemRenderable>
    ): NavigationContext {
        val remainingItems = items
            .filter { it != link }
            .filterIsInstance<PageListItemRenderable.Item>()

        return convertNavigationContext(
            sectionId = sectionId,
            templateId = templateId,
            items = remainingItems
        )
    }

    /**
     * The when has no else branch, so these three subtypes cover every SiteLayoutNode. The smart
     * cast makes each branch call the specific overload, not this dispatcher.
     */
    internal fun SiteLayoutNode.toNavigationContext(): NavigationContextNode = when (this) {
        is SiteLayoutNode.Collection -> toNavigationContext()
        is SiteLayoutNode.Link -> toNavigationContext()
        is SiteLayoutNode.MemberArea -> toNavigationContext()
    }

    internal fun NavigationContextNode.toSiteLayoutNode(): SiteLayoutNode = when (this) {
        is NavigationContextNode.Collection -> toSiteLayoutNode()
        is NavigationContextNode.Link -> toSiteLayoutNode()
        is NavigationContextNode.MemberArea -> toSiteLayoutNode()
    }

    /**
     * A null children list becomes an empty items list. The type and pagePermissionType fields are
     * stored as their value.
     */
    internal fun SiteLayoutNode.Collection.toNavigationContext(): NavigationContextNode.Collection {
        val context = this
        return NavigationContextNode.Collection(
            title = context.title,
            urlId = context.urlId,
            collectionId = context.collectionId,
            enabled = context.enabled,
            passwordProtected = context.passwordProtected,
            collectionType = context.collectionType,
            items = context.children?.map { it.toNavigationContext() }.orEmpty(),
            updatedOn = context.updatedOn,
            typeName = context.type.value,
            pagePermissionType = context.pagePermissionType.value
        )
    }

    internal fun NavigationContextNode.Collection.toSiteLayoutNode(): SiteLayoutNode.Collection {
        val control = this
        // Throws IllegalStateException when updatedOn is null, so the constructor below only
        // receives a non-null date.
        val updatedOn = checkNotNull(control.updatedOn) { "Cannot map NavigationContextNode to SiteLayoutNode b/c updatedOn == null" }
        // Arguments are positional, so their order must follow the constructor's parameters. Null
        // items stay null here, but the forward mapping turns null children into an empty list, so
        // a round trip turns null into empty.
        return SiteLayoutNode.Collection(
            control.title,
            control.urlId,
            control.collectionId,
            control.enabled,
            control.passwordProtected,
            control.collectionType,
            control.items?.map { it.toSiteLayoutNode() },
            updatedOn,
            control.pagePermissionType,
            control.typeName
        )
    }

    internal fun SiteLayoutNode.Link.toNavigationContext(): NavigationContextNode.Link {
        val vo = this
        return NavigationContextNode.Link(
            enabled = vo.enabled,
            passwordProtected = vo.passwordProtected,
            externalLink = vo.externalLink,
            title = vo.title
        )
    }

    internal fun NavigationContextNode.Link.toSiteLayoutNode(): SiteLayoutNode.Link {
        val vo = this
        return SiteLayoutNode.Link(
            title = vo.title,
            enabled = vo.enabled,
            passwordProtected = vo.passwordProtected,
            externalLink = vo.externalLink
        )
    }

    /**
     * As in the Collection mapping, null children become an empty items list.
     */
    internal fun SiteLayoutNode.MemberArea.toNavigationContext(): NavigationContextNode.MemberArea {
        val vo = this
        return NavigationContextNode.MemberArea(
            memberAreaId = vo.memberAreaId,
            memberAreaDefaultLandingPageId = vo.memberAreaDefaultLandingPageId,
            items = vo.children?.map { it.toNavigationContext() }.orEmpty(),
            title = vo.title
        )
    }

    /**
     * Null items stay null in children, not an empty list.
     */
    internal fun NavigationContextNode.MemberArea.toSiteLayoutNode(): SiteLayoutNode.MemberArea {
        val vo = this
        return SiteLayoutNode.MemberArea(
            title = vo.title,
            memberAreaId = vo.memberAreaId,
            memberAreaDefaultLandingPageId = vo.memberAreaDefaultLandingPageId,
            children = vo.items?.map { it.toSiteLayoutNode() }
        )
    }
}
