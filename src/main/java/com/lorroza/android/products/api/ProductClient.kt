/*
 * Builds calls to a product API for one identifier on top of a shared SquarespaceClient.
 * ProductClient is injected and only hands out IdentifiedClient instances. Each instance resolves
 * a ProductApi for its identifier once and sends each request through client.hitApi. List,
 * product, collection, category and image calls return a Single of the raw Response. Page,
 * navigation and collection-settings calls run synchronously through execute, which logs failures
 * and wraps JSON and IO exceptions in SquarespaceApiException.
 */
package com.lorroza.android.products.api

import com.google.gson.JsonSyntaxException
import com.lorroza.android.products.model.GetCategoriesResponse
import com.lorroza.android.products.model.PageCollectionResponse
import com.lorroza.android.products.model.PageSection
import com.lorroza.android.products.model.ProductImageResponse
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.products.model.collections.CollectionDataBody
import com.lorroza.android.products.model.collections.CollectionList
import com.lorroza.android.products.model.collections.CollectionOrdering
import com.lorroza.android.products.model.collections.CollectionType
import com.lorroza.android.products.model.collections.SaveCollectionSettingsBody
import com.lorroza.android.products.model.navigation.NavigationContext
import com.lorroza.android.products.model.navigation.NavigationSections
import com.lorroza.android.products.repo.ProductListParamBuilder
import com.lorroza.android.products.repo.SortDirection
import com.lorroza.android.products.repo.SortField
import com.lorroza.android.squarespaceapi.SquarespaceApiException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.Request
import retrofit2.Call
import retrofit2.Response

/**
 * Page size used by getProducts and searchProducts when the caller gives none.
 */
private const val DEFAULT_PAGE_SIZE = 30

class ProductClient @Inject constructor(
    private val client: SquarespaceClient,
    private val loggerFactory: Logger.Factory
) {

    /**
     * Builds a new IdentifiedClient on every call, so each one resolves its own ProductApi and
     * logger.
     */
    fun withIdentifier(identifier: String) = IdentifiedClient(
        identifier = identifier,
        client = client,
        loggerFactory = loggerFactory
    )

    class IdentifiedClient(
        val identifier: String,
        val client: SquarespaceClient,
        val loggerFactory: Logger.Factory
    ) {
        // Resolved once, when the client is built, and reused by every request method below.
        val api = client.getApi(identifier, ProductApi::class.java)
        // Internal var, so code in the same module can swap the logger after construction.
        internal var log: Logger = loggerFactory.create(this)

        // Only the non-null arguments are added to the builder. Visibility defaults to VISIBLE, so
        // a caller must pass null explicitly to drop that filter. For example, getProducts(cursor
        // = "abc") sends page size 30, visibility VISIBLE and cursor abc, with no sort or search.
        fun getProducts(
            visibilityState: ProductVisibilityState? = ProductVisibilityState.VISIBLE,
            cursor: String? = null,
            pageSize: Int = DEFAULT_PAGE_SIZE,
            sortDirection: SortDirection? = null,
            sortField: SortField? = null,
            searchQuery: String? = null
        ): Single<Response<RemoteProductsListResponse>> {
            val builder = ProductListParamBuilder().pageSize(pageSize)
            visibilityState?.let { builder.visibilityState(it) }
            cursor?.let { builder.cursor(it) }
            sortDirection?.let { builder.sortDirection(it) }
            sortField?.let { builder.sortField(it) }
            searchQuery?.let { builder.searchQuery(it) }
            return client.hitApi(api.getProducts(builder.build()))
        }

        // Unlike getProducts, visibility defaults to null here and no sort field or direction can
        // be set. The search query and page size are always sent.
        fun searchProducts(
            searchQuery: String,
            visibilityState: ProductVisibilityState? = null,
            cursor: String? = null,
            pageSize: Int = DEFAULT_PAGE_SIZE
        ): Single<Response<RemoteProductsListResponse>> {
            val builder = ProductListParamBuilder().searchQuery(searchQuery).pageSize(pageSize)
            cursor?.let { builder.cursor(it) }
            visibilityState?.let { builder.visibilityState(it) }
            return client.hitApi(api.getProducts(builder.build()))
        }

        // Passes the collectionIds string straight to the API without the param builder, so no
        // page size, visibility or cursor is added.
        fun getProducts(
            collectionIds: String
        ) : Single<Response<RemoteProductsListResponse>> {
            return client.hitApi(api.getProducts(collectionIds))
        }

        fun getProduct(productId: String): Single<Response<RemoteProduct>> =
            client.hitApi(api.getProduct(productId))

        fun addProduct(collectionId: String, request: AddProductRequest): Single<Response<RemoteProduct>> =
            client.hitApi(api.addProduct(collectionId, request))

        fun updateProduct(
            productId: String,
            request: ProductUpdateRequest
        ): Single<Response<RemoteProduct>> = client.hitApi(api.updateProduct(productId, request))

        fun deleteProduct(productId: String): Single<Response<Void>> =
            client.hitApi(api.deleteProduct(productId))

        fun getCollections(): Single<Response<CollectionList>> =
            client.hitApi(api.getCollections())

        fun getCategories(): Single<Response<GetCategoriesResponse>> =
            client.hitApi(api.getCategories())

        // The process flag is always sent as the string "true".
        fun uploadProductImage(
            productId: String,
            image: MultipartBody.Part
        ): Single<Response<ProductImageResponse>> = client.hitApi(
                api.uploadProductImage(
                    productId = productId,
                    process = "true",
                    image = image
                )
            )

        // Runs synchronously on the calling thread. The !! means a response with no body throws a
        // NullPointerException instead of returning.
        fun getPageCatalog(): List<PageSection> = execute { api.getPageCatalog() }.body()!!

        fun createPage(collectionId: String, websiteId: String): PageCollectionResponse =
            execute { api.createPage(collectionId, websiteId) }.body()!!

        // Returns only whether the status code was successful, and the response body is ignored.
        fun updateNavigation(
            navigationContext: NavigationContext
        ) = execute { api.updateNavigation(navigationContext) }.isSuccessful

        fun updateNavigationViaBff(
            navigationSections: NavigationSections
        ) = execute { api.updateNavigationViaBff(navigationSections) }.isSuccessful

        // Returns true only for a successful status. A non-success status comes back as false and
        // is not thrown.
        fun updateCollectionSettings(
            title: String,
            collectionId: String,
            urlId: String,
            ordering: CollectionOrdering,
            type: CollectionType,
            typeName: String,
        ) = execute {
            // enabled is always true here. The one title fills both navigationTitle and title.
            api.updateCollectionSettings(
                SaveCollectionSettingsBody(
                    CollectionDataBody(
                        enabled = true,
                        navigationTitle = title,
                        title = title,
                        collectionId = collectionId,
                        urlId = urlId,
                        ordering = ordering,
                        type = type,
                        typeName = typeName,
                    )
                )
            )
        }.isSuccessful

        // Builds the Call from block, then sends it through client.hitApi and returns the
        // Response. A non-success status is returned to the caller and logged only at debug level.
        // JsonSyntaxException and IOException are logged at error level with the request URL and
        // body, then rethrown wrapped in SquarespaceApiException. Any other exception propagates
        // unchanged.
        internal fun <T> execute(block: () -> Call<T>): Response<T> {
            val call = block()
            // Only resolved when an error message is actually built
            val request: Request? by lazy { call.request() }

            try {
                val response = client.hitApi(call)
                if (!response.isSuccessful) {
                    log.debug {
                        "Network error code: ${response.code()}, message: ${response.message()}"
                    }
                }
                return response
            } catch (e: JsonSyntaxException) {
                log.error(e) {
                    // Reading request here, inside the log lambda, is what triggers the lazy
                    // call.request().
                    val url = request?.url
                    val body = request?.body
                    "There was a Json Syntax error attempting to reach $url, with body $body"
                }
                throw SquarespaceApiException(e)
            } catch (e: IOException) {
                log.error(e) {
                    val url = request?.url
                    val body = request?.body
                    "There was a network error attempting to reach $url, with body $body"
                }
                throw SquarespaceApiException(e)
            }
        }
    }
}
