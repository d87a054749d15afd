/*
 * Hosts the view side of a product share composer, where an injected presenter drives the screen
 * and this fragment only renders what it is told and reports user actions back. The product id and
 * option name arrive as fragment arguments, and the close request goes to an optional listener
 * held by the owner. The presenter is started in onStart and stopped in onStop, so its calls to
 * the view happen while the fragment is visible. The image gallery is a horizontal list whose item
 * size is computed from the screen width.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductShareBinding
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.CenterItemLinearLayoutManager
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.SpacingItemDecoration
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareComposerContract
import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareImageViewModel
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min

/**
 * The Hilt-generated superclass performs injection, which is what fills presenter before any
 * lifecycle callback below uses it.
 */
@AndroidEntryPoint(Fragment::class)
class ProductShareComposerFragment : Hilt_ProductShareComposerFragment(), ProductShareComposerContract.View {

    companion object {
        @JvmStatic
        val TAG: String = ProductShareComposerFragment::class.java.simpleName

        @JvmStatic
        fun create(productId: String, optionName: String): ProductShareComposerFragment {
            val fragment = ProductShareComposerFragment()
            fragment.putArgument("com.lorroza.android.inventory.legacy.product.share.composer_productId", productId)
            fragment.putArgument("com.lorroza.android.inventory.legacy.product.share.composer_optionName", optionName)
            return fragment
        }
    }

    /**
     * Binds to the view already inflated in onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding by viewBinding(FragmentProductShareBinding::bind)

    /**
     * A listener that is invoked when this screen should be closed. It is optional. If the listener is null,
     * we do nothing.
     */
    interface OnCloseListener {
        fun onClose()
    }

    val productId: String by argument("com.lorroza.android.inventory.legacy.product.share.composer_productId")

    val optionName: String by argument("com.lorroza.android.inventory.legacy.product.share.composer_optionName")

    /**
     * Kept as a plain field, not in arguments or saved state, so after recreation the owner must
     * set it again for close() to reach anyone.
     */
    var onCloseListener: OnCloseListener? = null

    @Inject
    override lateinit var presenter: ProductShareComposerContract.Presenter

    /**
     * Assigned in onViewCreated, so setImages must not be called before the view is created.
     */
    private lateinit var galleryAdapter: ProductImageGalleryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the home/up item is not delivered to onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continueButton.setOnClickListener { presenter.onContinueRequested() }
        initializeGalleryView(binding.productShareImageGalleryView)
        // The cast relies on initializeGalleryView having installed a ProductImageGalleryAdapter
        // just above.
        galleryAdapter = binding.productShareImageGalleryView.adapter as ProductImageGalleryAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation is handed to the presenter, which decides when to close; every other item
        // falls through to the default handling.
        val handled = if (item.itemId == android.R.id.home) {
            presenter.onBackNavigationRequested()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, the reverse of the start order.
        presenter.stop()
        super.onStop()
    }

    override fun showProgress() {
        binding.productShareProgressView.root.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.productShareProgressView.root.visibility = View.GONE
    }

    override fun close() {
        onCloseListener?.onClose()
    }

    override fun notify(message: String) {
        ToastUtils.show(context, message)
    }

    override fun setImages(images: List<ProductShareImageViewModel>) {
        galleryAdapter.setItems(images)
    }

    private fun initializeGalleryView(view: RecyclerView) {
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.eight_spacing_units)

        // Figure out the image view size
        val maxImageSize = resources.getDimensionPixelSize(R.dimen.product_image_max_size)
        val ratio = TypedValue()
        resources.getValue(R.dimen.product_image_to_screen_width_ratio, ratio, true)
        // For example, a ratio of 0.6 on a 1080 px wide screen gives 648 px, and a 600 px maximum
        // then yields an image size of 600.
        val targetImageSize = (ratio.float * resources.displayMetrics.widthPixels).toInt()
        val imageSize = min(maxImageSize, targetImageSize)

        // Half of the width left over after the image and the padding on both sides; with 1080,
        // 600 and 48 this is (1080 - 600 - 96) / 2 = 192 px.
        val peekSize =
            ((resources.displayMetrics.widthPixels - imageSize - (horizontalPadding * 2)) / 2.0).toInt()

        view.apply {
            layoutManager = CenterItemLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    peekSize,
                    resources.getDimensionPixelSize(R.dimen.two_spacing_units),
                    0
                )
            )
            // The adapter receives the computed pixel size, so each item is sized to match the
            // peek calculation above.
            adapter = ProductImageGalleryAdapter(imageSize)
        }
    }
}
