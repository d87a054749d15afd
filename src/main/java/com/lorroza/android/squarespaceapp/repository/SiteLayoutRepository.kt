package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.featureflags.annotations.UpdateNavViaBffFeatureFlag
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.conversion.find
import com.lorroza.android.squarespaceapp.conversion.findParent
import com.lorroza.android.squarespaceapp.conversion.toNavigationContext
import com.lorroza.android.squarespaceapp.datamodel.CopiedCollection
import com.lorroza.android.squarespaceapp.datamodel.Metadata
import com.lorroza.android.squarespaceapp.datamodel.NavigationContext
import com.lorroza.android.squarespaceapp.datamodel.NavigationSections
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteLayoutRepository @Inject constructor(
    private val squarespaceAppClient: SquarespaceAppClient,
    private val authStore: AuthStore,
    private val siteConfigRepository: SiteConfigRepository,
    @UpdateNavViaBffFeatureFlag private val updateNavViaBffFeatureFlag: Boolean
) {
    /**
     * Returns the site layout, updating on changes.
     */
    fun observe(): Observable<SiteLayout> {
        return siteConfigRepository.observe().map { it.siteLayout }
    }

    /**
     * Returns a collection from the site layout, updating on changes.
     */
    fun observeCollection(collectionId: String): Observable<Metadata<SiteLayoutNode.Collection>> {
        return observe()
            .map {
                // A missing collection is still emitted, as NOT_FOUND with a null value, so
                // observers see it disappear instead of the stream going silent.
                val collection = it.findCollectionById(collectionId)
                val status =
                    if (collection == null) Metadata.Status.NOT_FOUND else Metadata.Status.FOUND
                Metadata(status, collection)
            }
    }

    /**
     * Returns the site layout, if it's available.
     */
    fun get(): Maybe<SiteLayout> {
        return siteConfigRepository.get().map { it.siteLayout }
    }

    /**
     * Get the collection with the given id from the site layout; empty if the id is null or not found.
     */
    fun getCollection(collectionId: String?): Maybe<SiteLayoutNode.Collection> {
        return if (collectionId == null) {
            Maybe.empty()
        } else {
            get().flatMap { siteLayout ->
                Maybe.fromCallable {
                    // A null result from fromCallable completes the Maybe empty, so an unknown id
                    // yields no value rather than an error.
                    siteLayout.findCollectionById(collectionId)
                }
            }
        }
    }

    /**
     * Get the homepage collection, using the homepage collection id from the site config.
     */
    fun getHomeCollection(): Maybe<SiteLayoutNode.Collection> {
        return siteConfigRepository.get().flatMap { siteConfig ->
            return@flatMap Maybe.fromCallable {
                val homeId = siteConfig.templateInstallation.homepageCollectionId
                // If the homepage id matches no collection in the layout, the result is empty.
                siteConfig.siteLayout.findCollectionById(homeId)
            }
        }
    }

    /**
     * Returns when the site layout refreshes.
     */
    fun observeRefresh(): Completable {
        return siteConfigRepository.observeRefresh()
    }

    /**
     * Removes a collection.
     */
    fun removeCollection(collectionId: String): Completable {
        return Completable.fromAction {
            // The identifier is read when the Completable is subscribed, not when this method is
            // called. If it is null, the NullPointerException goes to the subscriber as an error.
            squarespaceAppClient.withIdentifier(authStore.currentAuthId.identifier!!)
                .removeCollection(collectionId)
        }
    }

    /**
     * Sets a page as the homepage for the site.
     */
    fun setHomepage(collectionId: String): Completable {
        return Completable.fromAction {
            squarespaceAppClient.withIdentifier(authStore.currentAuthId.identifier!!)
                .setHomepage(collectionId)
        }
    }

    /**
     * Update the navigation of the website
     */
    fun updateNavigation(navigationContext: NavigationContext): Completable {
        return Completable.fromAction {
            squarespaceAppClient.withIdentifier(authStore.currentAuthId.identifier!!)
                .updateNavigation(navigationContext)
        }
    }

    /**
     * Update the navigation via the BFF endpoint.
     */
    fun updateNavigationViaBff(navigationSections: NavigationSections): Completable {
        return Completable.fromAction {
            squarespaceAppClient.withIdentifier(authStore.currentAuthId.identifier!!)
                .updateNavigationViaBff(navigationSections)
        }
    }

    /**
     * Sets a site layout.
     */
    fun update(siteLayout: SiteLayout): Completable {
        return siteConfigRepository.update(siteLayout)
    }

    /**
     * Converts a demo collection in the site and returns the converted collection.
     */
    fun convertDemoCollection(
        templateCollectionId: String,
        shouldConvertChildContent: Boolean = false
    ): Single<SiteLayoutNode.Collection> {
        // An empty site config becomes an IllegalStateException instead of an empty result.
        return siteConfigRepository.get()
            .toSingleOrError { IllegalStateException("Unable to fetch SiteConfig during demo conversion") }
            .flatMap { siteConfig ->
                processDemoConversion(templateCollectionId, siteConfig, shouldConvertChildContent)
            }
    }

    /**
     * Performs the Site Layout adjustments for demo conversion
     * @param demoCollectionId The demo template collection to convert
     * @param siteConfig The site config as it currently exists
     * @param processPointedCollectionItems Passed on when copying the template collection
     */
    private fun processDemoConversion(
        demoCollectionId: String,
        siteConfig: SiteConfig,
        processPointedCollectionItems: Boolean
    ): Single<SiteLayoutNode.Collection> {
        // Exceptions thrown here escape the flatMap mapper, so RxJava delivers them as errors of
        // the returned Single rather than throwing to the caller.
        val collectionToConvert = siteConfig.siteLayout.findCollectionById(demoCollectionId)
            ?: throw IllegalArgumentException("Cannot find the demo collection $demoCollectionId to convert.")
        // Only demo collections may be converted; non-demo ids fail before any copy request is
        // made.
        if (!collectionToConvert.isDemo) {
            throw IllegalStateException("$demoCollectionId must be a demo page for demo conversion")
        }

        // Conversion of the parent folder of the detail page
        val demoParentCollection =
            siteConfig
                .siteLayout.findParentForId(collectionToConvert.collectionId)
                ?.takeIf { it.isDemo }

        // Everything from here to the navigation update runs as blocking client calls on the
        // thread that emits the site config. Only the final refresh wait stays lazy.
        val squarespaceClient = squarespaceAppClient
            .withIdentifier(authStore.currentAuthId.identifier!!)

        // The collection and its demo parent are converted in two separate passes
        val mutatedCollection = convertDemo(
            squarespaceClient,
            collectionToConvert,
            processPointedCollectionItems
        )
        // The parent is copied only when it is itself a demo, and always without processing
        // pointed collection items.
        val mutatedParentCollection = demoParentCollection?.let { parentCollection ->
            convertDemo(squarespaceClient, parentCollection)
        }
        // This is built after both copies because it needs their new ids. It is based on the site
        // config fetched before conversion, not on a refreshed one.
        val updatedNavigationContext =
            createNavigationContext(
                siteConfig,
                demoCollectionId,
                mutatedCollection,
                mutatedParentCollection
            )

        // Both endpoints receive the same navigation context; the flag only chooses which request
        // is sent.
        if (updateNavViaBffFeatureFlag) {
            squarespaceClient.updateNavigationViaBff(NavigationSections(updatedNavigationContext))
        } else {
            squarespaceClient.updateNavigation(updatedNavigationContext)
        }

        // Wait for the next refresh, then return the converted collection
        return observeRefresh()
            .andThen(getCollection(mutatedCollection.id))
            .toSingleOrError { IllegalStateException("Unable to find newly created collection after a demo conversion") }
    }

    private fun createNavigationContext(
        siteConfig: SiteConfig,
        demoCollectionId: String,
        copiedCollection: CopiedCollection,
        copiedParentCollection: CopiedCollection?
    ): NavigationContext {
        // Replace the demo entry in the existing navigation (obtained from SiteConfig) with the new one
        val containingSection =
            siteConfig.siteLayout.findSectionByCollectionId(demoCollectionId)
                ?: throw IllegalStateException("Unable to find section containing $demoCollectionId to NavigationContext")
        val navigationContext = containingSection.toNavigationContext()
        // An IllegalStateException is thrown if the section's navigation items lack the demo id,
        // even though the section itself matched it.
        val nodeToReplace = navigationContext.items.find(demoCollectionId)
            ?: throw IllegalStateException("Unable to find the demo collection $demoCollectionId to replace in SiteLayout")
        // This id must be replaced before the parent step below, because findParent searches by
        // the copied collection's id, not the demo id.
        nodeToReplace.collectionId =
            copiedCollection.id

        // When the parent was converted too, point the parent node of the copied collection
        // at the copied parent collection
        copiedParentCollection?.let { parentCopiedCollection ->
            navigationContext.items
                .findParent(copiedCollection.id)
                ?.let { nodeToReplaceParent ->
                    nodeToReplaceParent.collectionId = parentCopiedCollection.id
                }
        }

        // Build the navigation context for the containing section
        return NavigationContext(
            containingSection.identifier,
            navigationContext,
            siteConfig.templateInstallation.templateId
        )
    }

    /**
     * When the default is false, the copy does not process pointed collection items.
     */
    private fun convertDemo(
        squarespaceClient: SquarespaceAppClient.IdentifiedRequest,
        collection: SiteLayoutNode.Collection,
        processPointedCollectionItems: Boolean = false
    ): CopiedCollection {
        val copiedCollection = squarespaceClient.copyTemplateCollection(
            collection.collectionId,
            processPointedCollectionItems
        )
        // The homepage is set per copy, so a demo parent that is the homepage is handled in its
        // own pass.
        if (collection.isHome) {
            // Keep the homepage pointing at the copied collection
            squarespaceClient.setHomepage(copiedCollection.id)
        }
        return copiedCollection
    }
}
