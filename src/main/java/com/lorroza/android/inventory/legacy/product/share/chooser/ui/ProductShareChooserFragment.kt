/*
 * Shows a product's share options as a list inside a bottom sheet, and lets an injected presenter
 * drive it through the contract's View methods. The presenter runs between onStart and onStop. In
 * that window it can push a new shareOptions list into the adapter, show a toast through notify,
 * or close the sheet. The product id arrives as a fragment argument that create writes. The dialog
 * window also gets a white backing layer, drawn below the display height on API 27 and later.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.commerce.common.delegates.ExtendedDelegates.distinct
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductShareChooserBinding
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareChooserContract
import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareOptionViewModel
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ProductShareChooserFragment : Hilt_ProductShareChooserFragment(), ProductShareChooserContract.View {
    /**
     * Hilt injects the presenter. It is used only between onStart and onStop.
     */
    @Inject override lateinit var presenter: ProductShareChooserContract.Presenter

    private val binding by viewBinding(FragmentProductShareChooserBinding::bind)

    /**
     * Read from the fragment arguments under KEY_PRODUCT_ID, which create is the only shown code
     * to write.
     */
    val productId: String by argument<String>(KEY_PRODUCT_ID)
    private val chooserAdapter = ShareOptionChooserAdapter()
    /**
     * The change callback hands each new list to chooserAdapter, which rebinds every row.
     */
    override var shareOptions: List<ProductShareOptionViewModel> by distinct(emptyList()) { _, new ->
        chooserAdapter.setItems(new)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated by hand, and the viewBinding delegate then binds to this inflated
        // view.
        return inflater.inflate(R.layout.fragment_product_share_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this@ProductShareChooserFragment.binding
        binding.productShareChooserOptionsView.run {
            // A vertical, non-reversed list with a divider drawn between rows.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = chooserAdapter
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                .apply {
                    val drawable = ContextCompat.getDrawable(
                        binding.productShareChooserOptionsView.context,
                        R.drawable.recycler_view_list_divider,
                    )
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(drawable!!)
                }
                .also { binding.productShareChooserOptionsView.addItemDecoration(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The window background is set while the dialog is being created, so it is in place
            // before the sheet is first shown.
            removeNavigationBarShadow(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter starts only after the fragment has become visible.
        presenter.start()
    }

    override fun onStop() {
        // The presenter stops before the superclass stops, so it makes no further View calls on a
        // stopped fragment.
        presenter.stop()
        super.onStop()
    }

    override fun close() {
        dismiss()
    }

    override fun notify(text: String) {
        ToastUtils.show(context, text)
    }

    // On API 27+, backs the window with a white layer that starts at the display height,
    // so the area behind the navigation bar is painted white
    private fun removeNavigationBarShadow(dialog: Dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.window?.apply {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Layer 0 has no colour set; layer 1 is a solid white rectangle.
                val shadowDrawable = arrayOf<Drawable>(
                    GradientDrawable(),
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(Color.WHITE)
                    }
                )
                LayerDrawable(shadowDrawable).apply {
                    // The white layer's top edge is pushed down by the display height. For
                    // example, on a 2000-pixel-tall display, white begins at y=2000, the region
                    // behind the navigation bar.
                    setLayerInsetTop(1, displayMetrics.heightPixels)
                }.also {
                    setBackgroundDrawable(it)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val TAG: String = ProductShareChooserFragment::class.java.simpleName

        private const val KEY_PRODUCT_ID = "com.lorroza.android.inventory.legacy.product.share.chooser_productId"

        @JvmStatic
        fun create(productId: String): ProductShareChooserFragment {
            // Stores productId in the new fragment's arguments, where the productId property reads
            // it back.
            return ProductShareChooserFragment().apply { putArgument(KEY_PRODUCT_ID, productId) }
        }
    }
}
