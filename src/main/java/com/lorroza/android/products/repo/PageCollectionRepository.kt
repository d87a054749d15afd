/*
 * Creates a Contact or Store page for the signed-in site and links it into the site's main
 * navigation. createPage finds the catalog entry whose first taxonomy category matches the
 * requested category and asks the product client to create the page. It then reads the site config
 * and appends the new page to the "mainNav" layout section. It applies default title, ordering and
 * type settings, pushes the updated navigation, and waits for a site config refresh before
 * emitting the page. It also keeps a preference flag that controls whether the add-contact-page
 * card is shown.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.products.api.ProductClient
import com.lorroza.android.products.api.converter.PageCategoryToCollectionOrderingMapper
import com.lorroza.android.products.extensions.toNavigationContext
import com.lorroza.android.products.model.PageCollectionResponse
import com.lorroza.android.products.model.PageSection
import com.lorroza.android.products.model.collections.CollectionType
import com.lorroza.android.products.model.navigation.NavigationContext
import com.lorroza.android.products.model.navigation.NavigationSections
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.extensions.toSingleOrError
import com.lorroza.android.siteconfig.repository.SiteConfigRepository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/** The label used by backend to represent a Contact page */
private const val CONTACT_PAGE_DESCRIPTION = "Contact"

/** The label used by backend to represent a Store page */
private const val STORE_PAGE_DESCRIPTION = "Store"

/** The label used by backend to represent a Main Navigation section */
private const val NAVIGATION_SECTION = "mainNav"

/**
 * updateNavViaBffFeatureFlag is fixed at construction, so every navigation update from this
 * singleton uses the same endpoint.
 */
@Singleton
class PageCollectionRepository @Inject constructor(
    private val authStore: AuthStore,
    private val generalPrefs: GeneralPrefs,
    private val siteConfigRepository: SiteConfigRepository,
    private val productClient: ProductClient,
    private val collectionOrderingMapper: PageCategoryToCollectionOrderingMapper,
    private val updateNavViaBffFeatureFlag: Boolean
) {

    /**
     * Returns true until hideAddContactPage has been called once; the flag lives in GeneralPrefs,
     * so it outlasts this instance.
     */
    fun shouldShowAddContactPageCard() = !generalPrefs.hasPressedAddContactPage

    fun hideAddContactPage() {
        generalPrefs.hasPressedAddContactPage = true
    }

    /**
     * Creates a page and adds it to the main navigation and returns the newly created
     * page.
     *
     * Any invocation then inherently invokes a [siteConfigRepository.observeRefresh]
     */
    fun createPage(category: PageCategory): Single<PageCollectionResponse> {

        // The callable runs only when the Single is subscribed. A missing auth identifier throws
        // at the !!, and if no catalog entry matches, an IllegalStateException is thrown; both
        // reach the subscriber as errors. When the catalog holds several matching entries, the
        // first one is used.
        val createPage = Maybe.fromCallable {
            val authId = authStore.currentAuthId.identifier!!
            val pageAwareProductClient = productClient.withIdentifier(authId)
            val pageCatalog = pageAwareProductClient.getPageCatalog()
            val storePage = pageCatalog.firstOrNull { supportsPage(it, category) }
                ?: throw IllegalStateException("Unable to find a page with category: $category")
            pageAwareProductClient.createPage(storePage.collectionId, storePage.websiteId)
        }.toSingleOrError {
            IllegalStateException("Unable to create a page with category: $category")
        }

        // These steps run in order: the navigation update completes, then the config refresh, and
        // only then is the new page emitted. An error at any step skips the later steps, but a
        // page already created on the server stays in place.
        return createPage.flatMap { newPage ->
            addToMainNavigation(newPage, category)
                .andThen(siteConfigRepository.observeRefresh())
                .andThen(Single.just(newPage))
        }
    }

    private fun addToMainNavigation(
        collection: PageCollectionResponse,
        category: PageCategory
    ): Completable {
        // get() yields a Maybe, so an absent site config is turned into an error before the
        // navigation context is built.
        return siteConfigRepository
            .get()
            .toSingleOrError {
                IllegalStateException("Unable to fetch site config")
            }
            .map { siteConfig -> createNavigationContext(siteConfig, collection) }
            .flatMapCompletable { navigationContext ->
                updateNavigation(collection.id, collection.urlId, navigationContext, category)
            }
    }

    private fun createNavigationContext(
        siteConfig: SiteConfig,
        collection: PageCollectionResponse
    ): NavigationContext {

        // Only the layout section whose identifier equals "mainNav" is changed. If that section is
        // missing, the exception is thrown inside map and surfaces as an error of the returned
        // Completable.
        val mainNavigation = siteConfig
            .siteLayout
            .layout
            .firstOrNull { it.identifier == NAVIGATION_SECTION }
            ?: throw IllegalArgumentException("Cannot find the main navigation section.")

        with(collection) {

            // The links are copied before the new page is appended, so the site config's own list
            // is left as it was. A section with 3 links yields a context with 4, with the new page
            // last.
            mainNavigation.links.toMutableList().apply {
                add(
                    SiteLayoutNode.Collection(
                        title = title,
                        urlId = urlId,
                        collectionId = id,
                        enabled = enabled,
                        passwordProtected = passwordProtected,
                        collectionType = type,
                        updatedOn = updatedOn,
                        _pagePermissionType = pagePermissionType,
                        _typeName = typeName
                    )
                )
            }.let { updatedLinks ->
                return NavigationContext(
                    fieldName = NAVIGATION_SECTION,
                    navigation = mainNavigation.copy(links = updatedLinks.toList()).toNavigationContext(),
                    templateId = siteConfig.templateInstallation.templateId
                )
            }
        }
    }

    private fun updateNavigation(
        collectionId: String,
        urlId: String,
        navigationContext: NavigationContext,
        category: PageCategory
    ): Completable {

        // The client is keyed by siteIdentifier, which reads the auth identifier again when this
        // callable runs. Collection settings are updated before the navigation is pushed, so a
        // settings failure leaves the navigation unchanged.
        return Completable.fromCallable {
            productClient
                .withIdentifier(siteIdentifier)
                .also {

                    val defaultTitle = category.defaultTitle
                    val defaultOrder = collectionOrderingMapper.toCollectionOrdering(category)
                    val collectionType = getCollectionType(category)
                    val collectionTypeName = getCollectionTypeName(category).value

                    // set the default title, which is just the type of page
                    it.updateCollectionSettings(
                        title = defaultTitle,
                        collectionId = collectionId,
                        urlId = urlId,
                        ordering = defaultOrder,
                        type = collectionType,
                        typeName = collectionTypeName
                    )

                    // Both branches send the same NavigationContext; the flag decides only whether
                    // it is wrapped in NavigationSections for the BFF call.
                    if (updateNavViaBffFeatureFlag) {
                        it.updateNavigationViaBff(
                            navigationSections = NavigationSections(navigationContext)
                        )
                    } else {
                        it.updateNavigation(navigationContext)
                    }
                }
        }
    }

    /**
     * There is no else branch, so adding a PageCategory value requires new branches here and in
     * getCollectionTypeName.
     */
    private fun getCollectionType(pageCategory: PageCategory) = when (pageCategory) {
        PageCategory.CONTACT -> CollectionType.COLLECTION_TYPE_PAGE
        PageCategory.STORE -> CollectionType.PRODUCTS
    }

    private fun getCollectionTypeName(pageCategory: PageCategory) =
        when (pageCategory) {
            PageCategory.CONTACT -> TemplateItemType.PAGE
            PageCategory.STORE -> TemplateItemType.PRODUCTS
        }

    /**
     * @param pageSection the page to compare
     * @param category the supported category
     * @return true if the `pageSection` corresponds to the `category` supported
     */
    private fun supportsPage(pageSection: PageSection, category: PageCategory) =
        pageSection.taxonomy.categories.firstOrNull()?.description?.equals(
            category.description, ignoreCase = true
        ) ?: false

    /**
     * This value is read on each access, and it throws at the !! when the current auth id has no
     * identifier.
     */
    private val siteIdentifier: String
        get() = authStore.currentAuthId.identifier!!
}
