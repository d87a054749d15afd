/*
 * Builds the entries of a "get started" bottom sheet and turns taps on them into navigation.
 * start() logs a view, then in a coroutine builds the POS, product, discount, blog and image
 * entries, drops the ones that return null, and publishes the list sorted by orderHelper. Each
 * entry's click callback logs a click and pushes a Route through the single route stream, and the
 * POS, discount and product entries also switch to the commerce tab. The product entry first looks
 * up collections through an Rx subscription registered with this RxViewModel, then picks its route
 * from how many product pages exist.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.products.model.collections.Collection
import com.lorroza.android.products.model.collections.CollectionType
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.findBlog
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.Permission
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.GetStartedBottomSheetConverter
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.di.PosInGetStartedSheetFeatureFlag
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.BlogRepository
import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.router.TabSelector
import com.lorroza.android.squarespaceapp.util.ContentPermissionChecker
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GetStartedBottomSheetDialogViewModel
@Inject
constructor(
    private val converter: GetStartedBottomSheetConverter,
    private val blogRepository: BlogRepository,
    private val siteConfigRepository: SiteConfigRepository,
    private val orderHelper: GetStartedBottomSheetOrderingHelper,
    internal val tabSelector: TabSelector,
    private val contentPermissionChecker: ContentPermissionChecker,
    internal val productEventLogger: ProductEventLogger,
    private val productRepository: ProductRepository,
    private val schedulerProvider: SchedulerProvider,
    private val settingsRepository: SettingsRepository,
    @PosInGetStartedSheetFeatureFlag private val posInGetStartedSheetEnabled: Boolean,
    private val featureClient: FeatureClient,
) : RxViewModel() {

    internal val log = Logger(GetStartedBottomSheetDialogViewModel::class)

    // Set only at the end of start(), so observers see nothing until every entry has been built.
    private val _items = MutableLiveData<List<CompoundListItemRenderable>>()
    val items: LiveData<List<CompoundListItemRenderable>> = _items

    // One stream shared by every entry callback; the view reads each navigation request from here.
    private val _route: SingleLiveEvent<Route<Router>> = SingleLiveEvent()
    val route: LiveData<Route<Router>> = _route

    private val _dismissGetStarted: SingleLiveEvent<Unit> = SingleLiveEvent()
    val dismissGetStarted: LiveData<Unit> = _dismissGetStarted

    fun start() {
        productEventLogger.getStarted().onView()

        // The suspend builders run one after another in the listed order. addPosEntry and
        // addBlogContent each fetch the site config, so getConfig can run twice. The final order
        // comes from sortByType, not from this list.
        viewModelScope.launch {
            val addEntries = listOfNotNull(addPosEntry(), addProduct(), addDiscount(), addBlogContent(), addImage())
            _items.value = orderHelper.sortByType(addEntries)
        }
    }

    private fun onProductItemSelected() {
        // Every emission of observeCollections filters the collections again and sets a new route.
        val disposable = productRepository.observeCollections()
            .map { it.collections.values }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { collections ->
                    val productPages: MutableList<Collection> = mutableListOf()
                    // Only PRODUCTS collections count. For example, with three collections of
                    // which one is PRODUCTS, productPages holds one page.
                    collections.forEach {
                        if (it.type == CollectionType.PRODUCTS) productPages.add(it)
                    }
                    onCollectionsLookupSuccess(productPages)
                },
                { throwable ->
                    log.error(throwable) { "Failed fetching product pages" }
                }
            )

        // Registers the subscription with this RxViewModel instead of leaving the disposable
        // unreferenced.
        disposable.addTo(this)
    }

    private fun onCollectionsLookupSuccess(productPages: List<Collection>) {
        // Exactly one product page opens the product type screen for that page. Zero pages, or two
        // or more, open the page picker instead, so an empty list still navigates.
        val route = if (productPages.size == 1) {
            Route<Router> { startSelectProductTypeScreen(productPages.first().id) }
        } else {
            Route<Router> { startSelectProductPageScreen() }
        }

        _route.value = route
    }


    internal fun onItemSelected(route: Route<Router>) {
        _route.value = route
    }


    private fun addImage(): CompoundListItemRenderable = converter.createImage(::onAddImage)

    internal fun onAddImage() {
        productEventLogger.getStarted().onClick("asset")
        onItemSelected(Route { startImagePickerView() })
    }


    private suspend fun addBlogContent(): CompoundListItemRenderable? {
        // A failed fetch is logged and treated as no config. findBlog is then never called, so the
        // else branch below offers to create a blog.
        val config = siteConfigRepository.getConfig().getOrElse {
            log.error(it) { "Unable to get site config when adding blog content entry" }
            null
        }

        val blog = config?.findBlog()
        // If a blog exists, a post entry is offered only when the feature flag is on, and the flag
        // defaults to false. With no blog found, a create-blog entry is offered.
        return when {
            blog != null -> {
                if (featureClient.valueForFeature(
                        Features.SUNSET_LEGACY_BLOGGER_ENABLED,
                        Boolean::class,
                        false
                    )
                ) {
                    converter.createBlogPost(blog) { onAddBlogPost(blog) }
                } else {
                    null
                }
            }
            else -> converter.createBlog(::onAddBlog)
        }
    }

    internal fun onAddBlog() {
        productEventLogger.getStarted().onClick("blog")

        viewModelScope.launch {
            // On success the new blog opens in the content editor in Edit mode. A failure is only
            // logged and sets no route.
            blogRepository.createBlog()
                .onSuccess { blog ->
                    val route: Route<Router> = Route {
                        startContent(type = TemplateItemType.BLOG, collectionId = blog.id, mode = ContentMode.Edit)
                    }
                    _route.value = route
                }
                .onFailure { log.warn(it) { "Unable to create a blog" } }
        }
    }

    internal fun onAddBlogPost(blog: SiteLayoutNode.Collection) {
        productEventLogger.getStarted().onClick("blog-post")
        // Uses the collectionId of the blog node that findBlog returned when the entry was built.
        val route: Route<Router> = Route { startBlogEditorPostScreen(blog.collectionId) }
        _route.value = route
    }

    private suspend fun addDiscount(): CompoundListItemRenderable? {
        // Without the CONFIG_COMMERCE_DISCOUNTS permission, no discount entry is shown.
        if (contentPermissionChecker.hasPermission(Permission.CONFIG_COMMERCE_DISCOUNTS)) {
            return converter.createDiscount {
                productEventLogger.getStarted()
                    .onClick("discount")
                onItemSelected(Route { startDiscountScreen() })
                // The route is set before the tab switch, in the same callback.
                tabSelector.selectTab(R.id.action_commerce)
            }
        }

        return null
    }

    // The site config is only checked for the POS feature once the POS flag is enabled
    private suspend fun addPosEntry(): CompoundListItemRenderable? {
        if (!posInGetStartedSheetEnabled) return null

        // Both fetches run whatever their results. Only a config failure is logged below; a
        // settings failure just leads to null.
        val settingResult = settingsRepository.fetchPosSettings()
        val posConfigResult = siteConfigRepository.getConfig()

        val error: Throwable? = posConfigResult.exceptionOrNull()
        if (error != null) log.error(error) { "Unable to get site config when adding POS entry" }

        return when {
            // All three must hold: settings loaded and non-null with posEnabled and posAvailable,
            // and the commerce feature set to true. A null anywhere in the features chain makes
            // the comparison false.
            settingResult.isSuccess &&
                settingResult.getOrNull().let { it != null && it.posEnabled && it.posAvailable } &&
                posConfigResult.getOrNull()?.features?.enabledFeatures?.commerce == true ->
                converter.usePos {
                    productEventLogger.getStarted()
                        .onClick("point-of-sale")
                    onItemSelected(Route { showPosScreen() })
                    tabSelector.selectTab(R.id.action_commerce)
                }

            else -> null
        }
    }


    // Unlike the other builders, this one never returns null, so the product entry is always
    // offered.
    private fun addProduct(): CompoundListItemRenderable {
        return converter.createProduct {
            productEventLogger.getStarted()
                .onClick("product")
            // The route arrives later, once collections load, while the tab switch on the next
            // line happens right away.
            onProductItemSelected()
            tabSelector.selectTab(R.id.action_commerce)
        }
    }

    // Emits one dismissal event for the view to observe.
    fun onGetStartedDismissed() {
        _dismissGetStarted.value = Unit
    }
}
