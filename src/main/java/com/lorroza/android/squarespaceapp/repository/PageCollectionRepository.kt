/*
 * Creates a new page of a given category on the signed-in user's site and links it into the main
 * navigation, and records whether the add-contact-page card was dismissed. createPage finds a
 * catalog entry matching the category and creates the page. addToMainNavigation then loads the
 * site config, appends the page to the mainNav section, and sends the title and navigation
 * updates. The site config refresh runs only after those succeed, and then the created page is
 * emitted. Every network step uses a client bound to the current auth identifier.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.products.model.collections.CollectionType
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.SiteLayoutSection
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.conversion.toNavigationContext
import com.lorroza.android.squarespaceapp.datamodel.NavigationContext
import com.lorroza.android.squarespaceapp.datamodel.NavigationSections
import com.lorroza.android.squarespaceapp.datamodel.PageCollectionResponse
import com.lorroza.android.squarespaceapp.datamodel.PageSection
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import com.lorroza.android.squarespaceapp.featureflags.UpdateNavViaBffFeatureFlag
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Identifier of the layout section that receives the new page link; createNavigationContext throws
 * if the site config has no section with it.
 */
private const val NAVIGATION_SECTION = "mainNav"

@Singleton
class PageCollectionRepository @Inject constructor(
    private val authStore: AuthStore,
    private val generalPrefs: GeneralPrefs,
    private val siteConfigRepository: SiteConfigRepository,
    private val squarespaceAppClient: SquarespaceAppClient,
    private val updateNavViaBffFeatureFlag: UpdateNavViaBffFeatureFlag
) {
    /**
     * Shows the card until hideAddContactPage records that it was pressed.
     */
    fun shouldShowAddContactPageCard(): Boolean = !generalPrefs.getHasPressedAddContactPage()

    fun hideAddContactPage() {
        generalPrefs.setHasPressedAddContactPage(true)
    }

    fun createPage(category: PageCategory): Single<PageCollectionResponse> {
        // Work is deferred until subscription, so exceptions thrown in the callable reach the
        // subscriber as errors. Maybe.fromCallable completes empty if createPage returns null, and
        // toSingleOrError is given the exception for that case.
        return Maybe.fromCallable {
            // The !! throws NullPointerException when no identifier is stored; inside fromCallable
            // this becomes an error signal.
            val identifier = authStore.currentAuthId.identifier!!
            val authenticatedSquarespaceAppClient = squarespaceAppClient.withIdentifier(identifier)

            // Takes the first catalog entry that supportsPage accepts, e.g. an entry whose first
            // category is described "store" matches STORE.
            val pageSection = authenticatedSquarespaceAppClient.pageCatalog
                .firstOrNull { it.supportsPage(category) }
                ?: error("Unable to find a page with category: $category")

            authenticatedSquarespaceAppClient.createPage(
                templateId = pageSection.collectionId,
                websiteId = pageSection.websiteId
            )
        }
            .toSingleOrError { IllegalStateException("Unable to create a page with category: $category") }
            .flatMap {
                // The navigation update, the config refresh and the emission run in this order. A
                // failure in either of the first two fails the whole Single, even though the page
                // was already created.
                addToMainNavigation(it, category)
                    .andThen(siteConfigRepository.observeRefresh())
                    .andThen(Single.just(it))
            }
    }

    private fun addToMainNavigation(
        collection: PageCollectionResponse,
        category: PageCategory
    ): Completable {
        // The config is read before anything is sent. If it is missing, or if it has no mainNav
        // section, the update requests are never made.
        return siteConfigRepository.get()
            .toSingleOrError { IllegalStateException("Unable to fetch site config") }
            .map { createNavigationContext(it, collection) }
            .flatMapCompletable { layoutModel ->
                updateNavigation(
                    collectionId = collection.id,
                    urlId = collection.urlId,
                    navigationContext = layoutModel,
                    category = category
                )
            }
    }

    private fun createNavigationContext(
        config: SiteConfig,
        collection: PageCollectionResponse
    ): NavigationContext {
        val section = config.siteLayout.layout
            .firstOrNull { it.identifier == NAVIGATION_SECTION }
            ?: throw IllegalArgumentException("Cannot find the main navigation section.")

        // Copies the existing links and appends the new page last, so the current order is kept
        // and the config's own section is left unchanged.
        val newMainNavLinks = section.links
            .toMutableList()
            .apply {
                add(
                    SiteLayoutNode.Collection(
                        title = collection.title,
                        urlId = collection.urlId,
                        id = collection.id,
                        enabled = collection.enabled,
                        passwordProtected = collection.passwordProtected,
                        templateType = collection.type,
                        updatedOn = collection.updatedOn,
                        type = TemplateItemType.PAGE.value
                    )
                )
            }
            .toList()

        val newNavSection = section.copy(
            links = newMainNavLinks
        )

        val siteLayoutModel = newNavSection.toNavigationContext()

        return NavigationContext(
            identifier = NAVIGATION_SECTION,
            layout = siteLayoutModel,
            templateId = config.templateInstallation.templateId
        )
    }

    private fun updateNavigation(
        collectionId: String,
        urlId: String,
        navigationContext: NavigationContext,
        category: PageCategory
    ): Completable {
        // The title update is sent before the navigation update, so if it throws, the navigation
        // is not changed.
        return Completable.fromCallable {
            val identifier = authStore.currentAuthId.identifier!!
            val authenticatedSquarespaceAppClient = squarespaceAppClient.withIdentifier(identifier)

            authenticatedSquarespaceAppClient.updateCollectionTitle(
                collectionId = collectionId,
                title = category.defaultTitle,
                urlId = urlId,
                collectionType = getCollectionType(category)
            )

            // The flag is read when the Completable is subscribed. The BFF route takes the context
            // wrapped in NavigationSections, and the other route takes it bare.
            if (updateNavViaBffFeatureFlag.getValue()) {
                authenticatedSquarespaceAppClient.updateNavigationViaBff(NavigationSections(navigationContext))
            } else {
                authenticatedSquarespaceAppClient.updateNavigation(navigationContext)
            }
        }
    }

    private fun getCollectionType(pageCategory: PageCategory): CollectionType {
        // The exhaustive when means adding a PageCategory value requires a mapping here.
        return when (pageCategory) {
            PageCategory.CONTACT -> CollectionType.COLLECTION_TYPE_PAGE
            PageCategory.STORE -> CollectionType.PRODUCTS
        }
    }

    private fun PageSection.supportsPage(category: PageCategory): Boolean {
        // Only the first taxonomy category is compared, ignoring case. An entry with no categories
        // yields null, and null == true is false, so it never matches.
        return taxonomy.categories.firstOrNull()?.description?.equals(
            category.description, ignoreCase = true) == true
    }
}
