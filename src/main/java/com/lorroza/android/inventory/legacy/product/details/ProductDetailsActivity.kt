/*
 * Hosts the product details editor for creating or viewing a product, acting as the View of a
 * presenter that holds the editing logic. Lifecycle events, menu taps, fragment callbacks and
 * activity results are all forwarded to the presenter, which calls back into the contract methods
 * here to push or pop sub-screens, show or hide dialogs, and toggle menu items. Fragment
 * sub-screens are found again by their TAG for in-place updates, while the description and variant
 * editors run as separate activities whose results come back through request codes. The presenter
 * is set up in onCreate from the launch action or deep link, started in onStart and stopped in
 * onStop.
 */
package com.lorroza.android.inventory.legacy.product.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.common.delegates.ExtendedDelegates
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ActivityProductDetailsBinding
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsDeleteConfirmationFragment
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsDiscardChangesConfirmationFragment
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsSaveErrorFragment
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsUpActionViewState
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragment
import com.lorroza.android.inventory.legacy.product.details.variant.VariantDetailsActivity
import com.lorroza.android.inventory.legacy.product.share.chooser.ui.ProductShareChooserFragment
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.inventory.util.transitionUp
import com.lorroza.android.inventory.viewmodel.AchievementViewModel
import com.lorroza.android.media.picker.module.MediaPickerModule
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.tracking.product.ProductEventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements every sub-screen and dialog callback interface so that fragments can report edits to
 * the host activity, which forwards each one to the presenter without keeping product state
 * itself. Hilt injects the fields below during super.onCreate, so they must not be read before
 * that call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ProductDetailsActivity : Hilt_ProductDetailsActivity(),
    ProductDetailsContract.View,
    ProductDetailsRootFragment.RootFragmentCallback,
    ProductDetailsVariantListFragment.ProductDetailsVariantsListFragmentCallback,
    ProductDetailsOrganizationFragment.OrganizationFragmentCallback,
    ProductDetailsOrganizationCategoriesFragment.OrganizationCategoriesFragmentCallback,
    ProductDetailsOrganizationTagsFragment.OrganizationTagsFragmentCallback,
    ProductDetailsVisibilityFragment.VisibilityFragmentCallback,
    ProductDetailsDiscardChangesConfirmationFragment.ProductDetailsDiscardChangesConfirmationFragmentCallback,
    ProductDetailsSaveErrorFragment.ProductDetailsSaveErrorFragmentCallback,
    ProductDetailsDeleteConfirmationFragment.ProductDetailsDeleteConfirmationFragmentCallback {

    companion object {

        /**
         * The only extra key read by productAction; createIntent writes the launch action under
         * it.
         */
        private const val EXTRA_PRODUCT_ACTION = "ProductDetailsActivity_productAction"

        /**
         * Each request code is distinct so onActivityResult can send a result to the one handler
         * that started it.
         */
        private const val REQUEST_CODE_EDIT_DESCRIPTION = 10
        private const val REQUEST_CODE_VARIANT_DETAILS = 11
        private const val REQUEST_CODE_PICK_IMAGES = 12
        private const val REQUEST_CODE_ASSET_LIBRARY_IMAGES = 13
        private const val REQUEST_CODE_CAMERA = 14

        /**
         * Building the launch intent here keeps the extra key private; the action is read back
         * lazily through productAction.
         */
        @JvmStatic
        fun createIntent(context: Context, action: ProductDetailsAction) =
                Intent(
                    context,
                    ProductDetailsActivity::class.java
                )
                    .putExtra(
                        EXTRA_PRODUCT_ACTION,
                        action
                    )
    }

    /**
     * Opens activity-based screens (description editor, variant details, image picker) with
     * request codes; the fragment sub-screens go through inventoryRouter instead.
     */
    @Inject lateinit var router: com.lorroza.android.inventory.legacy.common.util.navigation.Router

    @Inject lateinit var inventoryRouter: Router

    @Inject lateinit var tracker: ProductEventTracker

    @Inject lateinit var authStore: AuthStore

    /**
     * Chooses which picker's result format handleImagesPickedResult parses; it is injected as a
     * plain field rather than lateinit because it is a primitive.
     */
    @Inject @JvmField var shouldDisplayUpdatedPicker: Boolean = false
    @Inject override lateinit var presenter: ProductDetailsContract.Presenter

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking since the
     * binding is only touched from the main thread.
     */
    private val binding: ActivityProductDetailsBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityProductDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Resolves to null when the intent or its extras are missing, when the key is absent (the
     * inner return@lazy exits the whole initializer), or when the stored value is not a
     * ProductDetailsAction. A null here makes onCreate fall back to the deep link.
     */
    private val productAction: ProductDetailsAction? by lazy {
        intent?.extras?.let { extras ->
            if (extras.containsKey(EXTRA_PRODUCT_ACTION)) {
                return@let extras.get(EXTRA_PRODUCT_ACTION) as? ProductDetailsAction
            }
            return@lazy null
        }
    }

    private val achievementViewModel: AchievementViewModel by viewModels()

    // Changing the up action state swaps the toolbar's up indicator.
    override var upActionState: ProductDetailsUpActionViewState by ExtendedDelegates.distinct(
        ProductDetailsUpActionViewState.DONE
    ) { newValue, _ ->
        updateUpActionState(upActionState = newValue)
    }

    /**
     * Each menu flag's setter goes through ExtendedDelegates.distinct with a callback that
     * invalidates the options menu, so onCreateOptionsMenu rebuilds the items from these current
     * values.
     */
    override var isSaveVisible: Boolean by ExtendedDelegates.distinct(false) { _, _ -> invalidateOptionsMenu() }

    override var isSaveEnabled: Boolean by ExtendedDelegates.distinct(true) { _, _ -> invalidateOptionsMenu() }

    override var isDeleteVisible: Boolean by ExtendedDelegates.distinct(true) { _, _ -> invalidateOptionsMenu() }

    override var isShareVisible: Boolean by ExtendedDelegates.distinct(true) { _, _ -> invalidateOptionsMenu() }

    /**
     * Read fresh from the intent data on every access; for a data URI whose path ends in a product
     * ID segment, that last segment is used as the ID.
     */
    private val deeplinkProductId: String?
        get() = intent?.data?.lastPathSegment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before authStore is read, because Hilt injects the fields during this call.
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // finish() only schedules the close, so return to skip the rest of onCreate.
        if (authStore.currentAuthId.identifier == null) {
            // When finish is called inside onCreate, Android skips onStart and goes straight to
            // onDestroy, so the presenter is never started or given an action for a signed-out
            // session.
            finish()
            return
        }

        setupToolbar()

        // The action is copied to a local so the when can smart-cast it to each subtype.
        val action = productAction
        if (action != null) {
            when (action) {
                is ProductDetailsAction.CreateProduct ->
                    presenter.onCreateProduct(
                        action.collectionId,
                        action.productType
                    )
                is ProductDetailsAction.ViewProduct ->
                    presenter.onViewProduct(
                        action.productId,
                        action.variantSku
                    )
            }
        } else {
            // With no launch action the screen can only work from a deep link, so a missing last
            // path segment throws instead of opening an empty editor.
            val productId = deeplinkProductId
                    ?: throw IllegalArgumentException("Product ID is required to view product")
            presenter.onViewProduct(productId, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a ViewProduct launch carries a website ID and push type; create actions and deep
        // links pass a null website ID to start and skip notification tracking.
        val viewProductAction = productAction as? ProductDetailsAction.ViewProduct
        val websiteId = viewProductAction?.websiteId
        val notificationType = viewProductAction?.pushType
        presenter.start(websiteId)
        // onStart runs each time the activity comes back to the foreground, and productAction does
        // not change, so a push-opened screen reports the notification on every start.
        if (notificationType != null) {
            presenter.trackNotification(notificationType)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    /**
     * Runs even after the early finish in onCreate, so the commerce IDs are cleared on every path
     * that destroys this activity.
     */
    override fun onDestroy() {
        // Clear the commerce IDs held by the auth store before the activity goes away.
        authStore.clearCommerceWebsiteId()
        authStore.clearCommerceIdentifier()
        super.onDestroy()
    }

    /**
     * super.onBackPressed is not called, so the system never pops the fragment back stack on its
     * own; this activity pops it only when the presenter calls popSubScreen.
     */
    override fun onBackPressed() {
        presenter.onBackNavigationRequested()
    }

    /**
     * Overriding finish applies the exit transition to every close, including the early exit in
     * onCreate and the restart in onNewIntent.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_product_details, menu)
        menu.findItem(R.id.option_save)?.apply {
            isVisible = isSaveVisible
            isEnabled = isSaveEnabled
        }
        menu.findItem(R.id.option_delete)?.apply {
            // Delete needs both the presenter's flag and a ViewProduct launch; for example a
            // CreateProduct launch, or a deep-linked product where productAction is null, hides it
            // even when isDeleteVisible is true.
            val isViewProduct = productAction is ProductDetailsAction.ViewProduct
            isVisible = isDeleteVisible && isViewProduct
        }
        menu.findItem(R.id.option_share)?.apply {
            isVisible = isShareVisible
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button goes through the same presenter path as the back key, so
            // unsaved-change handling is the same for both.
            android.R.id.home -> {
                presenter.onBackNavigationRequested()
                true
            }
            R.id.option_save -> {
                presenter.onSaveClicked()
                true
            }
            R.id.option_delete -> {
                presenter.onDeleteClicked()
                true
            }
            R.id.option_share -> {
                presenter.onShareClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_EDIT_DESCRIPTION -> handleDescriptionEditorResult(resultCode, data)
            REQUEST_CODE_VARIANT_DETAILS -> handleVariantDetailsResult(resultCode, data)
            // Files and camera results share one handler and differ only by the LocalImageSource
            // passed to the presenter.
            REQUEST_CODE_PICK_IMAGES -> handleImagesPickedResult(resultCode, data, LocalImageSource.FILES)
            REQUEST_CODE_ASSET_LIBRARY_IMAGES -> {
                handleAssetLibraryResults(resultCode, data)
            }
            REQUEST_CODE_CAMERA -> handleImagesPickedResult(resultCode, data, LocalImageSource.CAMERA)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // finish current activity and start it up again in order to pick up product details data from new intent
        with(intent) {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        finish()
        // Called after finish so the close and the relaunch (flagged with
        // FLAG_ACTIVITY_NO_ANIMATION) show no animation.
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.productDetailsToolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.product_edit)
    }

    private fun updateUpActionState(upActionState: ProductDetailsUpActionViewState) {
        // DONE shows a back arrow and DISCARD_CHANGES shows a close icon, signalling whether
        // leaving will keep or drop edits.
        val icArrowBackRes = when (upActionState) {
            ProductDetailsUpActionViewState.DONE -> R.drawable.ic_arrow_back
            ProductDetailsUpActionViewState.DISCARD_CHANGES -> R.drawable.ic_close
        }
        supportActionBar?.setHomeAsUpIndicator(icArrowBackRes)
    }

    override fun showProductShareChooser(productId: String) {
        ProductShareChooserFragment.create(productId).show(supportFragmentManager,
                ProductShareChooserFragment.TAG)
    }

    override fun pushSubScreen(screen: ProductDetailsSubScreen) {
        // Description and VariantDetails open separate activities with request codes; every other
        // sub-screen is started as a fragment through inventoryRouter.
        when (screen) {
            is ProductDetailsSubScreen.Root -> inventoryRouter.startProductDetailsRootFragment(
                    screen
            )
            is ProductDetailsSubScreen.Description -> pushDescriptionSubScreen(screen)
            is ProductDetailsSubScreen.VariantsList -> inventoryRouter.startProductDetailsVariantListFragment(
                    screen
            )
            is ProductDetailsSubScreen.VariantDetails -> pushVariantDetailsSubScreen(screen)
            is ProductDetailsSubScreen.Organization -> inventoryRouter.startProductDetailsOrganizationFragment(
                    screen
            )
            is ProductDetailsSubScreen.OrganizationCategories -> inventoryRouter.startProductDetailsOrganizationCategoriesFragment(
                    screen
            )
            is ProductDetailsSubScreen.OrganizationTags -> inventoryRouter.startProductDetailsOrganizationTagsFragment(
                    screen
            )
            is ProductDetailsSubScreen.Visibility -> inventoryRouter.startProductDetailsVisibilityFragment(
                    screen
            )
        }
    }

    override fun popSubScreen(
        poppedScreen: ProductDetailsSubScreen,
        previousScreen: ProductDetailsSubScreen
    ) {
        // The popped screen decides whether anything leaves the fragment back stack;
        // previousScreen supplies the title to restore.
        when (poppedScreen) {
            // Don't pop the Description or Variant Details sub-screens, which are standalone activities.
            is ProductDetailsSubScreen.Description, is ProductDetailsSubScreen.VariantDetails -> {
                return
            }
            else -> {
                KeyboardUtils.hideKeyboard(this)
                supportActionBar?.setTitle(previousScreen.screenNameRes)
                // popBackStack is asynchronous, so the top fragment is still present until the
                // transaction runs; the title is set before that.
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun updateSubScreen(screen: ProductDetailsSubScreen) {
        // Each update finds the shown fragment by its TAG and hands it the new data; when that
        // fragment is not on screen the safe-call chain does nothing.
        when (screen) {
            is ProductDetailsSubScreen.Root -> {
                updateRootSubScreen(screen)
            }
            is ProductDetailsSubScreen.Description -> {
            }
            is ProductDetailsSubScreen.VariantsList -> {
                updateVariantsListSubScreen(screen)
            }
            is ProductDetailsSubScreen.VariantDetails -> {
            }
            is ProductDetailsSubScreen.Organization -> {
                updateOrganizationSubScreen(screen)
            }
            is ProductDetailsSubScreen.OrganizationCategories -> {
            }
            is ProductDetailsSubScreen.OrganizationTags -> {
            }
            is ProductDetailsSubScreen.Visibility -> {
            }
        }
    }

    private fun pushSubScreenFragment(
        titleResId: Int,
        fragment: Fragment,
        tag: String,
        animation: SubScreenEntry
    ) {
        supportActionBar?.setTitle(titleResId)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                animation.entryAnimation,
                animation.exitAnimation,
                animation.entryAnimation,
                animation.exitAnimation
            )
            .add(R.id.productDetailsSubScreenContainerView, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    // region Root Sub-Screen

    private fun updateRootSubScreen(screen: ProductDetailsSubScreen.Root) {
        // Unlike the other lookups this is a hard cast, so a non-root fragment stored under this
        // TAG would throw ClassCastException instead of being skipped.
        supportFragmentManager.findFragmentByTag(ProductDetailsRootFragment.TAG)
            ?.let { it as ProductDetailsRootFragment? }
            ?.updateWithProduct(screen.product)
    }

    /**
     * From here to the end of the region each root fragment callback is passed to the presenter
     * unchanged, which updates its product and pushes the result back through updateSubScreen.
     */
    override fun onAddImageClicked() {
        presenter.onAddImageClicked()
    }

    override fun onImagesUpdated(images: List<ProductImage>) {
        presenter.onImagesUpdated(images)
    }

    override fun onNameUpdated(name: String) {
        presenter.onNameUpdated(name)
    }

    override fun onDescriptionClicked() {
        presenter.onDescriptionClicked()
    }

    override fun onRegularPriceUpdated(price: Money) {
        presenter.onRegularPriceUpdated(price)
    }

    override fun onSalePriceUpdated(salePrice: Money) {
        presenter.onSalePriceUpdated(salePrice)
    }

    override fun onSaleStatusUpdated(isOnSale: Boolean) {
        presenter.onSaleStatusUpdated(isOnSale)
    }

    override fun onValueUpdated(value: Money) {
        presenter.onValueUpdated(value)
    }

    override fun onStockUpdated(stock: ProductStock) {
        presenter.onStockUpdated(stock)
    }

    override fun onSkuUpdated(sku: String) {
        presenter.onSkuUpdated(sku)
    }

    override fun onVariantsClicked() {
        presenter.onVariantsClicked()
    }

    override fun onOrganizationClicked() {
        presenter.onOrganizationClicked()
    }

    override fun onVisibilityClicked() {
        presenter.onVisibilityClicked()
    }

    // endregion

    // region Description Sub-Screen

    private fun pushDescriptionSubScreen(screen: ProductDetailsSubScreen.Description) {
        // Opens the description editor as an activity; the edited text returns through
        // onActivityResult under REQUEST_CODE_EDIT_DESCRIPTION.
        router.showProductDescription(screen.description, REQUEST_CODE_EDIT_DESCRIPTION)
    }

    private fun handleDescriptionEditorResult(resultCode: Int, data: Intent?) {
        // Both a result and RESULT_OK are required, and a missing PRODUCT_DESCRIPTION extra is
        // ignored, so a cancelled or empty return leaves the description as it was.
        if ((data != null) && (resultCode == RESULT_OK)) {
            data.getStringExtra("PRODUCT_DESCRIPTION")?.let {
                presenter.onDescriptionUpdated(it)
            }
        }
    }

    // endregion

    // region Variants List Sub-Screen

    private fun pushVariantsListSubScreen(screen: ProductDetailsSubScreen.VariantsList) {
        pushSubScreenFragment(
                screen.screenNameRes,
                ProductDetailsVariantListFragment.create(screen.product),
                ProductDetailsVariantListFragment.TAG,
                SubScreenEntry.FADE_IN_FADE_OUT
        )
    }

    private fun updateVariantsListSubScreen(screen: ProductDetailsSubScreen.VariantsList) {
        // The safe cast means a missing fragment, or a different type under this TAG, skips the
        // update silently.
        supportFragmentManager.findFragmentByTag(ProductDetailsVariantListFragment.TAG)
            ?.let { it as? ProductDetailsVariantListFragment }
            ?.updateWithProduct(screen.product)
    }

    override fun onVariantClicked(variant: ProductVariant) {
        presenter.onVariantClicked(variant)
    }

    // endregion

    // region Variant Details Sub-Screen

    private fun pushVariantDetailsSubScreen(screen: ProductDetailsSubScreen.VariantDetails) {
        // Sends both the variant and its owning product so the variant screen can return the
        // original and the edited variant together.
        router.showVariantDetails(screen.variant, screen.owningProduct, REQUEST_CODE_VARIANT_DETAILS)
    }

    private fun handleVariantDetailsResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled; data is passed even when null, and parsing it is left to
            // VariantDetailsActivity.
            presenter.onVariantUpdated(
                VariantDetailsActivity.parseOriginalVariantResult(data),
                VariantDetailsActivity.parseUpdatedVariantResult(data)
            )
        }
    }

    // endregion

    // region Organization Sub-Screen

    private fun pushOrganizationSubScreen(screen: ProductDetailsSubScreen.Organization) {
        pushSubScreenFragment(
                screen.screenNameRes,
                ProductDetailsOrganizationFragment.create(screen.organization),
                ProductDetailsOrganizationFragment.TAG,
                SubScreenEntry.FADE_IN_FADE_OUT
        )
    }

    private fun updateOrganizationSubScreen(screen: ProductDetailsSubScreen.Organization) {
        // Finds the organization fragment by TAG and replaces its data; nothing happens if it is
        // not shown.
        supportFragmentManager.findFragmentByTag(ProductDetailsOrganizationFragment.TAG)
            ?.let { it as? ProductDetailsOrganizationFragment }
            ?.update(screen.organization)
    }

    /**
     * The fragment's generic callback names are mapped to the presenter's organization-specific
     * ones here.
     */
    override fun onCategoriesClicked() {
        presenter.onOrganizationCategoriesClicked()
    }

    override fun onTagsClicked() {
        presenter.onOrganizationTagsClicked()
    }

    // endregion

    // region Organization - Categories Sub-Screen

    private fun pushOrganizationCategoriesSubScreen(screen: ProductDetailsSubScreen.OrganizationCategories) {
        pushSubScreenFragment(
                screen.screenNameRes,
                ProductDetailsOrganizationCategoriesFragment.create(screen.categories),
                ProductDetailsOrganizationCategoriesFragment.TAG,
                SubScreenEntry.FADE_IN_FADE_OUT
        )
    }

    override fun onCategoriesUpdated(categories: List<String>) {
        presenter.onOrganizationCategoriesUpdated(categories)
    }

    // endregion

    // region Organization - Tags Sub-Screen

    private fun pushOrganizationTagsSubScreen(screen: ProductDetailsSubScreen.OrganizationTags) {
        pushSubScreenFragment(
                screen.screenNameRes,
                ProductDetailsOrganizationTagsFragment.create(screen.tags),
                ProductDetailsOrganizationTagsFragment.TAG,
                SubScreenEntry.FADE_IN_FADE_OUT
        )
    }

    override fun onTagsUpdated(tags: List<String>) {
        presenter.onOrganizationTagsUpdated(tags)
    }

    // endregion

    // region Visibility Sub-Screen

    private fun pushVisibilitySubScreen(screen: ProductDetailsSubScreen.Visibility) {
        pushSubScreenFragment(
                screen.screenNameRes,
                ProductDetailsVisibilityFragment.create(screen.visibility),
                ProductDetailsVisibilityFragment.TAG,
                SubScreenEntry.FADE_IN_FADE_OUT
        )
    }

    override fun onVisibilityUpdated(visibility: ProductVisibility) {
        presenter.onVisibilityUpdated(visibility)
    }

    // endregion

    override fun showDiscardChangesConfirmation() {
        // Added with a TAG and no container, so hideDiscardChangesConfirmation can find and
        // dismiss the same dialog later.
        supportFragmentManager.beginTransaction()
            .add(
                ProductDetailsDiscardChangesConfirmationFragment.create(),
                ProductDetailsDiscardChangesConfirmationFragment.TAG
            )
            .commit()
    }

    override fun hideDiscardChangesConfirmation() {
        // Dismisses only if the dialog is still attached; a missing fragment makes this a no-op.
        supportFragmentManager.findFragmentByTag(
            ProductDetailsDiscardChangesConfirmationFragment.TAG
        )
            ?.let { it as? ProductDetailsDiscardChangesConfirmationFragment }
            ?.dismiss()
    }

    override fun onDiscardConfirmed() {
        presenter.onDiscardChangesConfirmed()
    }

    override fun notifyProductSaved() {
        // Saving is reported to the shared achievement view model in addition to whatever the
        // presenter does.
        achievementViewModel.onProductSaved()
    }

    override fun showSaveError(errorTitle: String, errorMessage: String) {
        // Title and message come from the presenter; the dialog is tagged so hideSaveError can
        // dismiss it.
        supportFragmentManager.beginTransaction()
            .add(
                ProductDetailsSaveErrorFragment.create(errorTitle, errorMessage),
                ProductDetailsSaveErrorFragment.TAG
            )
            .commit()
    }

    override fun hideSaveError() {
        supportFragmentManager.findFragmentByTag(ProductDetailsSaveErrorFragment.TAG)
            ?.let { it as? ProductDetailsSaveErrorFragment }
            ?.dismiss()
    }

    override fun onSaveErrorConfirmed() {
        presenter.onSaveErrorConfirmed()
    }

    /**
     * These two callbacks let sub-screens report when a field becomes invalid or valid again, so
     * the presenter can track why saving is blocked.
     */
    override fun onSaveInvalidityReasonAdded(reason: ProductDetailsSaveInvalidityReason) {
        presenter.onSaveInvalidityReasonAdded(reason)
    }

    override fun onSaveInvalidityReasonFixed(reason: ProductDetailsSaveInvalidityReason) {
        presenter.onSaveInvalidityReasonFixed(reason)
    }

    override fun showDeleteConfirmation(product: Product) {
        // A product without a name passes an empty string to the dialog instead of null.
        supportFragmentManager.beginTransaction()
            .add(
                ProductDetailsDeleteConfirmationFragment.create(product.name ?: ""),
                ProductDetailsDeleteConfirmationFragment.TAG
            )
            .commit()
    }

    override fun hideDeleteConfirmation() {
        supportFragmentManager.findFragmentByTag(ProductDetailsDeleteConfirmationFragment.TAG)
            ?.let { it as? ProductDetailsDeleteConfirmationFragment }
            ?.dismiss()
    }

    override fun onDeleteConfirmed() {
        presenter.onDeleteConfirmed()
    }

    override fun onDeleteDeclined() {
        presenter.onDeleteDeclined()
    }

    override fun showImagePicker() {
        // The picked URIs come back under REQUEST_CODE_PICK_IMAGES and are handled with
        // LocalImageSource.FILES.
        router.showImagePicker(REQUEST_CODE_PICK_IMAGES)
    }

    private fun handleImagesPickedResult(
        resultCode: Int,
        data: Intent?,
        source: LocalImageSource
    ) {
        // Cancelled picks are ignored; otherwise the injected flag chooses between the two
        // pickers' result parsers, since each writes its result in its own format.
        if (resultCode == RESULT_OK) {
            val imageUris =
                if (shouldDisplayUpdatedPicker) MediaPickerModule.parseResult(data)
                else PickerActivity.parseResult(data)
            presenter.onImagesPicked(imageUris, source)
        }
    }

    private fun handleAssetLibraryResults(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // The asset library result is read with the media picker module's own key, referenced
            // by its full name because another PickerActivity is imported.
            val assetLibraryMap = data?.getSerializableExtra(
                com.lorroza.android.media.picker.PickerActivity.INTENT_KEY_ASSET_LIBRARY_MAP
            )
            // A missing extra or one that is not a Map falls back to an empty map, so the
            // presenter is still called, with whatever toResponseList yields for it.
            val map = (assetLibraryMap as? Map<*, *>) ?: emptyMap<Any?, Any?>()
            val responsesList = map.toResponseList()
            presenter.onAssetLibraryImagesPicked(responsesList)
        }
    }

    override fun notifySubScreensOfPickedImages(imageUris: List<Uri>) {
        // Only the root fragment receives picked images, and only if it is currently attached
        // under its TAG.
        supportFragmentManager.findFragmentByTag(ProductDetailsRootFragment.TAG)
            ?.let { it as? ProductDetailsRootFragment }
            ?.handlePickedImages(imageUris)
    }

    override fun notifySubScreensOfAssetLibraryImages(imageList: List<AssetLibraryPickerResponse>) {
        supportFragmentManager.findFragmentByTag(ProductDetailsRootFragment.TAG)
            ?.let { it as? ProductDetailsRootFragment }
            ?.handleAssetLibraryPickedImages(imageList)
    }

    override fun showLoading() {
        // The loading view is shown over the content; hideLoading uses GONE so it also stops
        // taking layout space.
        binding.productDetailsLoadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.productDetailsLoadingView.visibility = View.GONE
    }

    override fun notifyWithMessage(message: String) {
        // The keyboard is hidden before the toast so the message is not shown over an open
        // keyboard.
        KeyboardUtils.hideKeyboard(this)
        ToastUtils.show(this, message)
    }

    override fun close() {
        transitionUp()
    }

    private enum class SubScreenEntry(
        @AnimRes val entryAnimation: Int,
        @AnimRes val exitAnimation: Int
    ) {

        APPEAR(0, 0),
        FADE_IN_FADE_OUT(R.anim.fade_in, R.anim.fade_out)
    }
}
