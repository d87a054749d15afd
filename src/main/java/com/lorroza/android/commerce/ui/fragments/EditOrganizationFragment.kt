/*
 * Shows and edits a product's organization: a fragment built through create gets a product id from
 * its arguments and hands it to the view model. The view model's loading flag drives a loading
 * overlay, and its organization data fills two rows. Clicks on the toolbar's navigation button go
 * back to the view model, and clicks on each row go to callbacks carried by the rendered data. The
 * fragment itself keeps only the lazily read id and the view model.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.ProductOrganizationRenderable
import com.lorroza.android.commerce.ui.view.TwoLineView
import com.lorroza.android.commerce.viewmodel.EditOrganizationViewModel
import com.lorroza.android.platform.fragment.FragmentDelegates
import com.lorroza.android.products.model.ProductId
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EditOrganizationFragment : Hilt_EditOrganizationFragment() {

    // Reads the String argument and wraps it in a ProductId on first access
    private val productId: ProductId by FragmentDelegates.argumentMapped<String, ProductId>(this, KEY_EXTRA_PRODUCT_ID) {
        ProductId(it)
    }
    private val viewModel: EditOrganizationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_organization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.onNavigateUp()
        }

        // Both observers are registered inside the block, and start(productId) is chained after it
        // to hand the view model the argument id.
        bind(viewModel) {
            register(loadingObservable) { isLoading ->
                val loadingLayout = requireView().findViewById<FrameLayout>(R.id.loadingLayout)
                // GONE, rather than INVISIBLE, takes the overlay out of the layout once loading
                // ends.
                loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            register(dataObservable, ::renderProductOrganization)
        }.start(productId)
    }

    /**
     * Each call sets both rows' subtitles and replaces their click listeners, so a click always
     * runs the callbacks of the latest data delivered.
     */
    private fun renderProductOrganization(data: ProductOrganizationRenderable) {
        with(requireView().findViewById<TwoLineView>(R.id.productCategoriesLabel)) {
            subtitle = data.categoriesDisplayName
            setOnClickListener { data.onCategoriesClicked() }
        }
        with(requireView().findViewById<TwoLineView>(R.id.productTagsLabel)) {
            subtitle = data.tagsDisplayName
            setOnClickListener { data.onTagsClicked() }
        }
    }

    companion object {
        val TAG: String = EditOrganizationFragment::class.java.simpleName
        /**
         * The id is stored as its raw value string under KEY_EXTRA_PRODUCT_ID, which the productId
         * delegate maps back into a ProductId.
         */
        fun create(id: ProductId): EditOrganizationFragment {
            return EditOrganizationFragment().apply {
                arguments = bundleOf(KEY_EXTRA_PRODUCT_ID to id.value)
            }
        }
        private const val KEY_EXTRA_PRODUCT_ID = "key_productId"
    }
}
