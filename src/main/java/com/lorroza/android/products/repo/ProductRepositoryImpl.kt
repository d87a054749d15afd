/*
 * Keeps the local product store in step with the remote product API for the signed-in site, and
 * exposes products as RxJava streams plus one coroutine Flow. Most calls first resolve a site
 * identifier from the auth store, then call the product client scoped to that identifier, unwrap
 * the response body, convert remote products to entities and write them to the DAO before
 * converting them to models. Observe methods read only from the DAO, so they pick up whatever the
 * refresh, fetch, search and update calls persist. Pagination cursors from list and search
 * requests are written to shared preferences rather than returned.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.products.setProductsPagination
import com.lorroza.android.products.setProductsSearchPagination
import com.lorroza.android.products.api.AddProductRequest
import com.lorroza.android.products.api.ProductClient
import com.lorroza.android.products.api.ProductUpdateRequest
import com.lorroza.android.products.api.converter.ProductUpdateRequestConverter
import com.lorroza.android.products.api.exception.ProductUpdateExceptionConverter
import com.lorroza.android.products.entity.ProductDao
import com.lorroza.android.products.entity.ProductEntityWrapper
import com.lorroza.android.products.extensions.extractBody
import com.lorroza.android.products.model.GetCategoriesResponse
import com.lorroza.android.products.model.PaginatedProducts
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.model.ProductImageResponse
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.collections.CollectionList
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody

/**
 * Implements ProductRepository over the DAO, the product client, the auth store and a shared
 * preferences accessor, with converters for entities, images, update requests and update errors.
 */
class ProductRepositoryImpl @Inject constructor(
    private val productDao: ProductDao,
    private val productModelConverter: ProductModelConverter,
    private val productClient: ProductClient,
    private val authStore: AuthStore,
    private val requestConverter: ProductUpdateRequestConverter,
    private val exceptionConverter: ProductUpdateExceptionConverter,
    private val productImageModelConverter: ProductImageModelConverter,
    @Named("AppPreferencesModule_default_shared") private val prefs: PreferenceAccessor,
    loggerFactory: Logger.Factory
) : ProductRepository {
    internal var log: Logger = loggerFactory.create(this)

    /**
     * Fetch all products for the currently-authenticated website, and persist them locally.
     *
     * Any existing products for that website will be deleted.
     */
    override fun refresh(): Completable {
        // If currentAuthId is null, fromCallable completes empty and switchIfEmpty turns that into
        // a NullWebsiteIdException error, so no request is made.
        return Maybe.fromCallable { authStore.currentAuthId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                // The response is zipped with the auth id so that its websiteId is still at hand
                // when the converted entities are written.
                Singles.zip(
                    productClient.withIdentifier(it.identifier!!).getProducts().extractBody(),
                    Single.just(it)
                )
            }
            .map { Pair(it.first.results.map { remoteProduct -> productModelConverter.convertToEntity(remoteProduct) }, it.second) }
            .doOnSuccess { productDao.replaceAllProductsForWebsiteId(it.first, it.second.websiteId!!) }
            .doOnError { log.error(it, "Error refreshing products") }
            .ignoreElement()
    }

    /**
     * Refreshes one collection: the fetched products replace every stored product for the given
     * collectionIds value, not for the whole website.
     */
    override fun refresh(collectionIds: String): Completable {
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                Singles.zip(
                    productClient.withIdentifier(it).getProducts(collectionIds).extractBody(),
                    Single.just(it)
                )
            }
            .map { Pair(it.first.results.map { remoteProduct -> productModelConverter.convertToEntity(remoteProduct) }, collectionIds) }
            .doOnSuccess { productDao.replaceAllProductsForCollectionId(it.first, it.second) }
            .doOnError { log.error(it, "Error refreshing products") }
            .ignoreElement()
    }

    /**
     * Fetches one product and merges it into the local store with insertOrUpdate, without deleting
     * other products.
     */
    override fun refreshProduct(productId: String): Completable {
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                Singles.zip(
                    productClient.withIdentifier(it).getProduct(productId).extractBody(),
                    Single.just(it)
                )
            }.doOnSuccess {
                // Images are rebuilt from the response and each is tagged with the requested
                // productId before the entity is saved.
                val entity = productModelConverter.convertToEntity(it.first)
                entity.images = it.first.images.map { imageResponse ->
                    productImageModelConverter.convertToEntity(imageResponse, productId)
                }
                productDao.insertOrUpdate(entity)
            }
            .doOnError { log.error(it, "Error refreshing product") }
            .ignoreElement()
    }

    /**
     * getSiteIdentifier runs when this method is called, not on subscription, so a missing
     * identifier throws straight to the caller instead of arriving as an error of the Single.
     */
    override fun getCategories(): Single<GetCategoriesResponse> {
        return productClient.withIdentifier(getSiteIdentifier()).getCategories().extractBody()
    }

    /**
     * Return a stream of the latest version of all products for the currently-authenticated website.
     */
    override fun observeProducts(): Observable<List<Product>> {
        // The website id is read once at subscription; after that the list is emitted again each
        // time the DAO query emits, converted to models.
        return Maybe.fromCallable { authStore.getAuthenticatedWebsiteId() }
                .switchIfEmpty(Single.error(NullWebsiteIdException()))
                .flatMapPublisher { productDao.observeProductsByWebsiteId(it) }
                .toObservable()
                .map { it.map { productWrapper -> productModelConverter.convertToModel(productWrapper) } }
    }

    /**
     * Here the website id only stops unauthenticated use; the DAO query itself is filtered by
     * collectionId.
     */
    override fun observeProducts(collectionId: String): Observable<List<Product>> {
        return Maybe.fromCallable { authStore.getAuthenticatedWebsiteId() }
                .switchIfEmpty(Single.error(NullWebsiteIdException()))
                .flatMapPublisher { productDao.observeProductsByCollectionId(collectionId) }
                .map { it.map { productWrapper -> productModelConverter.convertToModel(productWrapper) } }
                .toObservable()
    }

    /**
     * No auth check is made; the result follows the DAO's stream for this id.
     */
    override fun observeProduct(productId: String): Observable<Product> {
        return productDao.observeProductById(productId)
            .map { productModelConverter.convertToModel(it) }
            .toObservable()
    }

    /**
     * The DAO is queried only when the Single is subscribed to, not when this method is called.
     */
    override fun getProduct(productId: String): Single<Product> {
        return Single.fromCallable { productDao.getProductById(productId) }
            .map { productModelConverter.convertToModel(it) }
    }

    /**
     * A single network request wrapped as an Observable, so it emits at most one CollectionList;
     * nothing is cached locally.
     */
    override fun observeCollections(): Observable<CollectionList> {
        return Maybe.fromCallable { authStore.getAuthenticatedIdentifier() }
                .switchIfEmpty(Single.error(NullWebsiteIdException()))
                .flatMap {
                    productClient.withIdentifier(it).getCollections()
                        .extractBody()
                }
                .toObservable()
    }

    /**
     * Create the product and return its ID.
     * [ProductDao] will be updated if a product is successfully created.
     */
    override fun addProduct(collectionId: String, websiteId: String, productType: ProductType): Observable<String> {
        // The request body uses the websiteId passed in, and the product type's code, not the enum
        // itself.
        val addProductRequest = AddProductRequest(websiteId = websiteId, productType = productType.code)
        return Maybe.fromCallable { authStore.getAuthenticatedIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                productClient.withIdentifier(it)
                    .addProduct(collectionId, addProductRequest)
            }
            .extractBody()
            .map {
                // The created product is stored before its server-assigned id is emitted, so
                // observers of the DAO can see it once the id arrives.
                productDao.insertOrUpdate(listOf(productModelConverter.convertToEntity(it)))
                it.id
            }
            .toObservable()
            .doOnError { log.error(it, "Error creating product") }
    }

    override fun uploadProductImage(productId: String, image: MultipartBody.Part): Single<ProductImageResponse> {
        return productClient.withIdentifier(getSiteIdentifier())
            .uploadProductImage(productId, image)
            .extractBody()
    }

    /**
     * Loads one page for a visibility state, saves its pagination state, merges the products into
     * the DAO and returns them as models.
     */
    override fun fetchProducts(
        visibilityState: ProductVisibilityState,
        cursor: String?,
        sortDirection: SortDirection?,
        sortField: SortField?
    ): Single<List<Product>> {
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap { productClient.withIdentifier(it)
                .getProducts(visibilityState, cursor, sortDirection = sortDirection, sortField = sortField).extractBody() }
            .doOnSuccess {
                // A null or blank next cursor means no further page: a cursor of "abc" gives true,
                // while "" or null gives false.
                val hasNextPage = !it.nextPageCursor.isNullOrBlank()
                // Pagination is kept per visibility state and is written before the products are
                // persisted.
                prefs.setProductsPagination(visibilityState, hasNextPage, it.nextPageCursor)
            }
            .map { remoteProductList ->
                remoteProductList.results.map {
                    productModelConverter.convertToEntity(it) }
            }
            .doOnSuccess {
                // insertOrUpdate merges this page with products already stored, so paging adds to
                // the local list rather than replacing it.
                productDao.insertOrUpdate(it)
            }
            .map {
                it.map { productWrapper ->
                    productModelConverter.convertToModel(productWrapper)
                }
            }
    }

    /**
     * Returns a cold Flow, so no request is sent until it is collected, and then one is sent for
     * each collection.
     */
    override suspend fun getProducts(
        visibilityState: ProductVisibilityState?,
        cursor: String?,
        sortDirection: SortDirection?,
        sortField: SortField?,
        searchQuery: String?
    ): Flow<PaginatedProducts> {
        return flow {
            // The request runs on the io scheduler, but blockingGet blocks the collecting
            // coroutine's thread until it finishes; any failure is thrown into the collector.
            val response = productClient.withIdentifier(getSiteIdentifier())
                .getProducts(visibilityState, cursor, sortDirection = sortDirection, sortField = sortField, searchQuery = searchQuery)
                .extractBody()
                .subscribeOn(Schedulers.io())
                .blockingGet()

            // Products pass through the entity form only to reuse the converters; nothing here is
            // written to the DAO.
            val products = response.results
                .map { productModelConverter.convertToEntity(it) }
                .map { productModelConverter.convertToModel(it) }
            // Exactly one page is emitted, carrying the next cursor so the caller can ask for the
            // following page.
            emit(PaginatedProducts(products, response.nextPageCursor))
        }
    }

    /**
     * For a provided search query:
     * fetch the matching products for the currently-authenticated website, and persist them locally.
     */
    override fun searchProducts(
        searchQuery: String,
        visibilityState: ProductVisibilityState?,
        cursor: String?
    ): Single<List<Product>> {
        // Search pagination is saved under its own preference, not keyed by visibility state as in
        // fetchProducts.
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                productClient.withIdentifier(it)
                    .searchProducts(searchQuery, visibilityState, cursor)
                    .extractBody()
            }
            .doOnSuccess {
                // A null, empty or blank cursor all mean there is no next page.
                prefs.setProductsSearchPagination(!it.nextPageCursor.isNullOrBlank(), it.nextPageCursor)
            }
            .map { remoteProductList ->
                remoteProductList.results.map {
                    productModelConverter.convertToEntity(it) }
            }
            .doOnSuccess {
                // Search results are merged into the same store that backs observeProducts.
                productDao.insertOrUpdate(it)
            }
            .map {
                it.map { productWrapper ->
                    productModelConverter.convertToModel(productWrapper)
                }
            }
    }

    /**
     * Returns whether the authenticated site has any products.
     */
    override fun hasAnyProducts(): Single<Boolean> {
        // Asks for a page of size one, so at least one result means the site has products.
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                productClient.withIdentifier(it).getProducts(pageSize = 1).extractBody()
            }
            .map { it.results.isNotEmpty() }
            .doOnError { log.error(it, "Error checking for any products") }
    }

    /**
     * Updates the product, and persists the updated product for further observation.
     */
    override fun updateProduct(original: Product, updated: Product): Completable {
        // The request holds only what changed between original and updated, and is sent under the
        // original product's id.
        return updateProductInternal(
            original.id,
            requestConverter.productUpdateRequestFor(original, updated)
        )
    }

    /**
     * Updates the product variant, and persists the updated product for further observation.
     */
    override fun updateProductVariant(
        original: ProductVariant,
        updated: ProductVariant,
        originalProduct: ProductWithVariants
    ): Completable {
        // A variant is changed through an update of its parent product, so the parent's id is
        // used.
        return updateProductInternal(
            originalProduct.id,
            requestConverter.productUpdateRequestFor(original, updated, originalProduct)
        )
    }

    /**
     * Convenience method used for handling product updates, inserts the update into the database.
     */
    private fun updateProductInternal(productId: String, request: ProductUpdateRequest): Completable {
        // Sends the update, then replaces the stored product with the product the server returns.
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                // Because the error mapping comes after extractBody, API errors from both the call
                // and the body unwrapping are turned into typed update exceptions.
                productClient.withIdentifier(it).updateProduct(
                    productId,
                    request
                )
            }
            .extractBody()
            .onErrorResumeNext { Single.error(it.extractProductUpdateException()) }
            .map { productModelConverter.convertToEntity(it) }
            .flatMapCompletable { Completable.fromAction { replacePersistedEntity(it) } }
            .doOnError { log.error(it, "Error updating product") }
    }

    /**
     * Converts an [UnhandledApiErrorException] into a typed product update exception.
     */
    private fun Throwable.extractProductUpdateException(): Throwable {
        // Only UnhandledApiErrorException is converted; other errors, including
        // NullWebsiteIdException, pass through as they are.
        return if (this is UnhandledApiErrorException) exceptionConverter.convertToProductUpdateException(this)
        else this
    }

    /**
     * Deletes the stored product by id and then inserts the new entity, so the result is a full
     * replacement rather than a merge with the old row.
     */
    private fun replacePersistedEntity(newEntity: ProductEntityWrapper) {
        productDao.deleteProductById(productId = newEntity.entity.id)
        productDao.insertOrUpdate(newEntity)
    }

    /**
     * Deletes a product remotely and from the local store.
     */
    override fun deleteProduct(product: ProductId): Completable {
        // The local copy is deleted only after the remote delete succeeds, so a failed request
        // leaves the store unchanged.
        return Maybe.fromCallable { getSiteIdentifier() }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap { productClient.withIdentifier(it).deleteProduct(product.value) }
            .doOnSuccess { productDao.deleteProductById(product.value) }
            .doOnError { log.error(it, "Error deleting product") }
            .ignoreElement()
    }

    /**
     * Uses the commerce identifier when present, or else the current auth id's identifier; if both
     * are missing the !! throws, and inside fromCallable that becomes an error of the stream.
     */
    private fun getSiteIdentifier(): String {
        return authStore.getCommerceIdentifier() ?: authStore.currentAuthId.identifier!!
    }

    /**
     * Uses the commerce website id when present, or else the current auth id's websiteId, which
     * throws if null.
     */
    private fun getWebsiteId(): String {
        return authStore.getCommerceWebsiteId() ?: authStore.currentAuthId.websiteId!!
    }
}
