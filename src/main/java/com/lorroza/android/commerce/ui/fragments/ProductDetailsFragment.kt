/*
 * Shows one product's editable details, loaded and saved through ProductDetailsViewModel for the
 * product id stored in the fragment's arguments. User input from the toolbar, input views and
 * listener objects goes to view model callbacks. Observables registered in bind feed back into
 * renderProductDetails, the loading overlay, alerts, the toolbar menu and the navigation icon.
 * Picked images come back through onActivityResult, are sent for upload, and finished uploads
 * return through imageUploadObservable into renderNewImage. The carousel adapter lives as long as
 * the fragment, so it is detached from the gallery in onDestroyView.
 */
package com.lorroza.android.commerce.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.ProductImageRenderable
import com.lorroza.android.commerce.ui.adapters.ProductImageCarouselAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.ProductDetailsRenderable
import com.lorroza.android.commerce.ui.view.ProductPriceDetailsView
import com.lorroza.android.commerce.ui.view.ProductStockDetailsView
import com.lorroza.android.commerce.ui.view.ProductVariantDetailsView
import com.lorroza.android.commerce.ui.view.SingleLineView
import com.lorroza.android.commerce.ui.view.SwitchInputView
import com.lorroza.android.commerce.ui.view.TextInputPlaceholderView
import com.lorroza.android.commerce.ui.view.TextInputView
import com.lorroza.android.commerce.ui.view.TwoLineView
import com.lorroza.android.commerce.util.KeyboardUtils
import com.lorroza.android.commerce.util.bundleOf
import com.lorroza.android.commerce.viewmodel.ProductDetailsViewModel
import com.lorroza.android.dialog.extensions.renderAlert
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.platform.fragment.FragmentDelegates.argumentMapped
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ProductDetailsFragment on top of BaseFragment, so this class inherits
 * BaseFragment through that generated superclass.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductDetailsFragment : Hilt_ProductDetailsFragment() {

    companion object {
        /**
         * The same key is written by create and read by the productId delegate, so both must keep
         * using this constant.
         */
        private const val KEY_EXTRA_PRODUCT_ID = "key_productId"
        val TAG: String = ProductDetailsFragment::class.java.simpleName

        /**
         * Stores only the raw id string; the productId delegate wraps it back into a ProductId
         * when it is read.
         */
        fun create(id: ProductId) = ProductDetailsFragment().apply {
            arguments = bundleOf(
                KEY_EXTRA_PRODUCT_ID to id.value
            )
        }
    }

    /**
     * Scoped to this fragment, so the view model and its state survive configuration changes while
     * views are recreated.
     */
    private val viewModel: ProductDetailsViewModel by viewModels()
    /**
     * Created once per fragment instance and reused across view recreations, which is why
     * onDestroyView clears it from the RecyclerView.
     */
    private val imageCarouselAdapter = ProductImageCarouselAdapter()
    /**
     * Maps the string stored under KEY_EXTRA_PRODUCT_ID back into a ProductId, so the fragment
     * needs arguments set as create sets them.
     */
    private val productId: ProductId by argumentMapped(KEY_EXTRA_PRODUCT_ID) { id: String -> ProductId(id) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_product_details_root, container, false)

    override fun onDestroyView() {
        // Runs before super.onDestroyView so that requireView still returns the view being torn
        // down.
        requireView().findViewById<RecyclerView>(R.id.productDetailsImageGalleryView).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar wiring
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The listener must return a Boolean, and it returns the view model's result as the
        // handled flag.
        toolbar.setOnMenuItemClickListener {
            viewModel.onMenuItemClick(it.itemId)
        }
        toolbar.setNavigationOnClickListener {
            viewModel.onNavigateUp()
        }

        // All observers are registered on the binding first, and only then is start called with
        // the product id.
        bind(viewModel) {
            register(dataObservable, ::renderProductDetails)
            register(loadingObservable) {
                requireView().findViewById<FrameLayout>(R.id.loadingLayout).isVisible = it
            }
            register(alertObservable) { provider ->
                renderAlert(provider)
            }

            // Toolbar rendering
            register(menuItemsObservable.distinctUntilChanged(), toolbar.menu::renderMenuItems)
            register(navIconResourceObservable.distinctUntilChanged(), toolbar::setNavigationIcon)

            // Dispatch new image upload renderables
            register(imageUploadObservable, ::renderNewImage)
        }.start(productId)

        val imageGallery = requireView().findViewById<RecyclerView>(R.id.productDetailsImageGalleryView)
        imageGallery.apply {
            // Horizontal, not reversed, so images scroll left to right in adapter order.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = imageCarouselAdapter
        }

        // Input views
        requireView().findViewById<TextInputPlaceholderView>(R.id.productDetailsDescriptionInputView)
            .setOnClickListener { viewModel.onDescriptionClicked() }
        // Null input is dropped here, so the view model only gets non-null names; the SKU listener
        // below does the same.
        requireView().findViewById<TextInputView>(R.id.productDetailsNameInputView)
            .onInputChangedListener = { input -> input?.let { viewModel.onNameChanged(input) } }
        requireView().findViewById<TextInputView>(R.id.productDetailsSkuInputView)
            .onInputChangedListener = { input -> input?.let { viewModel.onSkuChanged(input) } }
        requireView().findViewById<ProductVariantDetailsView>(R.id.productDetailsVariantsView)
            .setOnClickListener { viewModel.onVariantsClicked() }
        requireView().findViewById<SingleLineView>(R.id.productDetailsOrganizationView)
            .setOnClickListener { viewModel.onOrganizationClicked() }
        requireView().findViewById<TwoLineView>(R.id.productDetailsVisibilityView)
            .setOnClickListener { viewModel.onVisibilityClicked() }

        // Each price view event is forwarded unchanged; a null Money is passed through as a
        // cleared price.
        requireView().findViewById<ProductPriceDetailsView>(R.id.productDetailsPriceView).listener =
            object : ProductPriceDetailsView.Listener {
                override fun onRegularPriceUpdated(regularPrice: Money?) {
                    viewModel.onRegularPriceUpdated(regularPrice)
                }

                override fun onSalePriceUpdated(salePrice: Money?) {
                    viewModel.onSalePriceUpdated(salePrice)
                }

                override fun onSaleStatusUpdated(isOnSale: Boolean) {
                    viewModel.onSaleStatusUpdated(isOnSale)
                }
            }

        requireView().findViewById<ProductStockDetailsView>(R.id.productDetailsStockView).listener =
            object : ProductStockDetailsView.Listener {
                // Stock may be null while isTracked carries the tracking switch, and both go to
                // the view model in one call.
                override fun onStockUpdated(stock: Int?, isTracked: Boolean) {
                    viewModel.onStockUpdated(stock, isTracked)
                }
            }
    }

    /**
     * Only passes the upload's image renderable on to the view model, which owns the image list.
     */
    private fun renderNewImage(productImage: ProductImageRenderable) {
        viewModel.addImage(productImage.imageRenderable)
    }

    /**
     * Runs on each dataObservable emission and rewrites every section from the renderable, so no
     * view state is kept between renders. Product type decides visibility: for GIFT_CARD the sale
     * toggle and stock view are hidden but the SKU shows; for DIGITAL the stock view and SKU are
     * hidden but the sale toggle shows; any other type shows all three.
     */
    private fun renderProductDetails(details: ProductDetailsRenderable) {
        val context = requireContext()
        requireView().findViewById<TextInputView>(R.id.productDetailsNameInputView)
            .input = details.name.resolve(context)
        requireView().findViewById<TextInputPlaceholderView>(R.id.productDetailsDescriptionInputView)
            .input = details.description.resolve(context)
        requireView().findViewById<ProductPriceDetailsView>(R.id.productDetailsPriceView).apply {
            // Sections are made visible here, so before the first data emission they stay as the
            // layout defines them.
            isVisible = true
            state = details.priceState
            // Searched inside the price view, so this is the sale switch nested in that composite
            // view.
            findViewById<SwitchInputView>(R.id.productSaleToggleView).isVisible =
                details.productType != ProductType.GIFT_CARD
        }
        requireView().findViewById<ProductStockDetailsView>(R.id.productDetailsStockView).apply {
            isVisible = details.productType != ProductType.GIFT_CARD && details.productType != ProductType.DIGITAL
            state = details.stockState
        }
        requireView().findViewById<TextInputView>(R.id.productDetailsSkuInputView).apply {
            isVisible = details.productType != ProductType.DIGITAL
            input = details.sku.resolve(context)
        }

        requireView().findViewById<ProductVariantDetailsView>(R.id.productDetailsVariantsView)
            .apply {
                isVisible = true
                state = details.variantState
            }

        requireView().findViewById<SingleLineView>(R.id.productDetailsOrganizationView).isVisible = true

        requireView().findViewById<TwoLineView>(R.id.productDetailsVisibilityView).apply {
            isVisible = true
            title = details.statusRenderable.title.resolve(context)
            subtitle = details.statusRenderable.subtitle.resolve(context)
        }

        requireView().findViewById<RecyclerView>(R.id.productDetailsImageGalleryView).apply {
            isVisible = true
            // The full image list from the renderable replaces the adapter's items on each render.
            imageCarouselAdapter.setItems(details.productImageData)
        }

        // Runs after every render, so any data emission, including one caused by typing, closes
        // the keyboard.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked; only the first parsed uri is used, and null
        // is passed on when the list is empty.
        val pickerResult = PickerActivity.parseResult(data)
        viewModel.uploadViaUri(pickerResult.firstOrNull())
    }
}
