/*
 * Builds the ordered list of suggested-action cards for a site: an optional contact-page card, an
 * optional add-blog card, then one add-content card per supported collection.
 * convertSuggestedActions chains MutableList extensions that each return the same list, so the
 * chain order is the display order. Which collection types qualify is decided by three separate
 * `when` blocks that must agree. A collection that passes the filter but whose type or template
 * type is missing from a mapping throws IllegalArgumentException.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.repo.PageCollectionRepository
import com.lorroza.android.siteconfig.datamodel.PageConfig
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.SuggestedActionType
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.isPublished
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.SuggestedActionRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.templateIcon

import javax.inject.Inject

class SuggestedActionsConverter @Inject constructor(
    private val pageCollectionRepository: PageCollectionRepository,
    private val mobileWebPagesChecker: MobileWebPagesChecker
) {

    fun convertSuggestedActions(
        siteConfig: SiteConfig,
        siteVersion: SiteVersion,
        onClick: (SuggestedActionRenderable) -> Unit
    ): List<SuggestedActionRenderable> {

        // Only non-demo collections of a supported type, most recently updated first, become
        // add-content cards.
        val collectionList = siteConfig.toCollectionList()

        return with(siteConfig) {
            val isPublished = website.isPublished()

            // Order matters: an unpublished non-V7 site with no blog and one gallery yields
            // contact page, add blog, then add image.
            mutableListOf<SuggestedActionRenderable>()
                .addContactPage(siteVersion, isPublished, onClick)
                .addBlogAction(
                    siteLayout.nodes().filterIsInstance<SiteLayoutNode.Collection>().filter { !it.isDemo },
                    siteVersion,
                    isPublished,
                    onClick
                )
                .addContentItems(this, collectionList, siteVersion, onClick)
        }
    }

    /**
     * The filter runs before sorting, so demo and unsupported collections never reach the title
     * and type mappings that throw.
     */
    private fun SiteConfig.toCollectionList(): List<SiteLayoutNode.Collection> {
        return siteLayout.nodes()
            .filterIsInstance<SiteLayoutNode.Collection>()
            .filter { !it.isDemo && it.isSuggestedActionSupported() }
            .sortedByDescending { it.updatedOn }
    }

    /**
     * Decides which collection types get a suggested action.
     * Only Gallery, Events, and Blogs while mobile web pages are not enabled are allowed.
     *
     * This should be synced with [toSuggestedActionRenderable] and [getSuggestedActionTitle] 
     * to ensure the same collection types are being supported.
     */
    fun SiteLayoutNode.Collection.isSuggestedActionSupported(): Boolean {
        return when (type) {
            TemplateItemType.GALLERY,
            TemplateItemType.EVENTS -> true
            // Queried on every check, so the result follows the checker's current state at
            // conversion time.
            TemplateItemType.BLOG -> !mobileWebPagesChecker.mobileWebPagesEnabled()
            else -> false
        }
    }

    /**
     * This converts the collection into an "addContent" object that contains
     * a copy to fill the content, icon to reinforce the template type, and
     * on click action.
     *
     * This should be synced with [isSuggestedActionSupported] and [getSuggestedActionTitle] 
     * to ensure the same collection types are being supported.
     */
    fun SiteLayoutNode.Collection.toSuggestedActionRenderable(
        pageConfigs: Map<String, PageConfig>,
        siteVersion: SiteVersion,
        onClick: (SuggestedActionRenderable) -> Unit
    ): SuggestedActionRenderable {
        // The template type comes from the page configs, not the collection's own type, and drives
        // the action type and icon; toSuggestedActionType throws unless it is gallery, events or
        // blog.
        val templateType = with(PageListConverter) { getTemplateType(pageConfigs) }
        // The title uses the collection's own type, which isSuggestedActionSupported has already
        // limited to the three handled cases.
        val title = getSuggestedActionTitle()

        // The subtitle string is formatted with the collection's own title as its argument.
        return SuggestedActionRenderable.AddContentItem(
            title = title,
            subtitle = TextRenderable.StringRes(R.string.suggested_action_subtitle, this.title),
            suggestedActionType = templateType.toSuggestedActionType(),
            templateItemType = templateType,
            iconId = templateType.templateIcon(siteVersion),
            collectionId = collectionId
        ).also { suggestedActionRenderable ->
            suggestedActionRenderable.onClick = { onClick(suggestedActionRenderable) }
        }
    }

    private fun MutableList<SuggestedActionRenderable>.addContentItems(
        siteConfig: SiteConfig,
        collections: List<SiteLayoutNode.Collection>,
        siteVersion: SiteVersion,
        onClick: (SuggestedActionRenderable) -> Unit
    ) = apply {
        // Keeps the incoming order, so cards appear newest-updated first.
        addAll(
            collections.map { collection ->
                collection.toSuggestedActionRenderable(
                    siteConfig.template.pageConfigs,
                    siteVersion,
                    onClick
                )
            }
        )
    }

    fun MutableList<SuggestedActionRenderable>.addBlogAction(
        collections: List<SiteLayoutNode.Collection>,
        siteVersion: SiteVersion,
        isPublished: Boolean,
        onClick: (SuggestedActionRenderable) -> Unit
    ): MutableList<SuggestedActionRenderable> {
        // Published sites never get the add-blog card.
        if (isPublished) {
            return this
        }

        // Only suggest adding a blog when the site has no blog collection yet
        if (collections.firstOrNull { it.type == TemplateItemType.BLOG } == null) {
            val suggestedBlogAction = SuggestedActionRenderable.GenericAction(
                title = TextRenderable.StringRes(R.string.suggested_action_add_blog_title),
                subtitle = TextRenderable.StringRes(R.string.suggested_action_add_blog_subtitle),
                suggestedActionType = SuggestedActionType.ADD_BLOG,
                templateItemType = TemplateItemType.BLOG,
                iconId = TemplateItemType.BLOG.templateIcon(siteVersion)
            ).also { suggestedActionRenderable ->
                suggestedActionRenderable.onClick = { onClick(suggestedActionRenderable) }
            }
            // Added after any contact-page card, since addContactPage runs first in the chain.
            add(suggestedBlogAction)
        }
        return this
    }

    fun MutableList<SuggestedActionRenderable>.addContactPage(
        siteVersion: SiteVersion,
        isPublished: Boolean,
        onClick: (SuggestedActionRenderable) -> Unit
    ): MutableList<SuggestedActionRenderable> {
        // All three conditions must hold: the site is not V7, it is unpublished, and the
        // repository allows the card.
        if (siteVersion != SiteVersion.V7 && !isPublished &&
            pageCollectionRepository.shouldShowAddContactPageCard()
        ) {
            val contactPageAction = SuggestedActionRenderable.GenericAction(
                title = TextRenderable.StringRes(R.string.suggested_action_contact_page_title),
                subtitle = TextRenderable.StringRes(R.string.suggested_action_contact_page_subtitle),
                suggestedActionType = SuggestedActionType.ADD_CONTACT_PAGE,
                templateItemType = TemplateItemType.PAGE,
                iconId = TemplateItemType.PAGE.templateIcon(siteVersion)
            ).also { suggestedActionRenderable ->
                suggestedActionRenderable.onClick = { onClick(suggestedActionRenderable) }
            }

            // Appended first in the list, because this is the first step of the chain in
            // convertSuggestedActions.
            add(contactPageAction)
        }
        return this
    }

    /**
     * This should be synced with [isSuggestedActionSupported] and [toSuggestedActionRenderable] 
     * to ensure the same collection types are being supported.
     */
    private fun SiteLayoutNode.Collection.getSuggestedActionTitle(): TextRenderable {
        // Maps each of the three supported types to its "add" title; for example, EVENTS gives the
        // add-event string.
        val titleId = when (type) {
            TemplateItemType.GALLERY -> R.string.suggested_action_add_image
            TemplateItemType.EVENTS -> R.string.suggested_action_add_event
            TemplateItemType.BLOG -> R.string.suggested_action_add_post
            else -> throw IllegalArgumentException(
                "Can only get suggested action title for supported types"
            )
        }

        return TextRenderable.StringRes(titleId)
    }

    /**
     * Applied to the template type derived from page configs; any type other than gallery, events
     * or blog throws IllegalArgumentException.
     */
    fun TemplateItemType.toSuggestedActionType() =
        when (this) {
            TemplateItemType.GALLERY -> SuggestedActionType.ADD_GALLERY_ITEM
            TemplateItemType.EVENTS -> SuggestedActionType.ADD_EVENT_ITEM
            TemplateItemType.BLOG -> SuggestedActionType.ADD_BLOG_POST
            else -> throw IllegalArgumentException(
                "Can only get suggested action type for supported types"
            )
        }
}
