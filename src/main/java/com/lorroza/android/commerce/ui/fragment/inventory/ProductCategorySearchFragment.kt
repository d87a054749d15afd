/*
 * Lets the user pick one or more product categories by name, always keeping at least one chosen.
 * The initially chosen names come from the arguments and live in selectedCategories for the
 * fragment's lifetime. They are reported to the presenter after every tap. On each resume the
 * presenter is asked for the categories; renderCategories then rebuilds categoryModels, marks the
 * models whose name is in the set, and binds a new adapter over that same list. A tap toggles the
 * set and the model's flag together, then refreshes the adapter.
 */
package com.lorroza.android.commerce.ui.fragment.inventory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.R
import androidx.core.os.bundleOf
import com.lorroza.android.commerce.databinding.FragmentProductCategorySearchBinding
import com.lorroza.android.commerce.ui.adapter.discount.ProductCategorySearchAdapter
import com.lorroza.android.commerce.ui.presenter.inventory.ProductCategorySearchPresenter
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.view.presenter.inventory.ProductCategorySearchView
import com.lorroza.android.commerce.ui.viewmodel.inventory.ProductCategoryViewModel
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProductCategorySearchFragment :
    Hilt_ProductCategorySearchFragment(R.layout.fragment_product_category_search),
    ProductCategorySearchView {

    @Inject
    lateinit var presenter: ProductCategorySearchPresenter

    private val binding: FragmentProductCategorySearchBinding by viewBinding(
        FragmentProductCategorySearchBinding::bind
    )
    /**
     * A single list instance, refilled on each render and shared with every adapter built from it.
     */
    private val categoryModels: MutableList<ProductCategoryViewModel> = ArrayList()
    /**
     * Holds names rather than models, so selections carry over when the models are rebuilt;
     * because it is a set, each name appears at most once.
     */
    private val selectedCategories: MutableSet<String> = HashSet()
    private var categorySearchAdapter: ProductCategorySearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or missing list leaves the set empty.
        arguments?.getStringArrayList(KEY_CATEGORIES)?.let {
            selectedCategories.addAll(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyListMessage.setText(R.string.no_categories)
        // Before the first render the list has no adapter, so this container is shown as the empty
        // view; renderCategories later swaps in emptyListContainer.
        binding.categoryList.setEmptyView(binding.categoryListContainer)
    }

    override fun onResume() {
        super.onResume()
        presenter.activate()
        presenter.attachView(this)
        presenter.pullCategories()
    }

    override fun onPause() {
        super.onPause()
        presenter.deactivate()
        presenter.detachView()
    }

    override fun renderCategories(models: List<ProductCategoryViewModel>) {
        categoryModels.clear()
        for (categoryViewModel in models) {
            categoryModels.add(categoryViewModel)

            // Checking if we have any categories selected, and setting then as checked
            if (selectedCategories.contains(categoryViewModel.name)) {
                // This only ever sets the flag to true; a model whose name is absent from the set
                // is not cleared here.
                categoryViewModel.isSelected = true
            }
        }

        categorySearchAdapter = ProductCategorySearchAdapter(requireActivity(), categoryModels
        ) { forCategoryModel: ProductCategoryViewModel ->
            onCategoryModelClicked(
                forCategoryModel
            )
        }
        binding.categoryList.adapter = categorySearchAdapter
        binding.categoryList.setEmptyView(binding.emptyListContainer)
    }

    private fun onCategoryModelClicked(forModel: ProductCategoryViewModel) {
        val categoryName = forModel.name
        // The tap is tracked every time, including a tap that the rule below ignores.
        presenter.trackCategorySelected(arguments?.getString("discountId"))
        // For example, with the set {"Shoes"}, a tap on Shoes leaves it selected, yet the adapter
        // is still refreshed and the presenter still called.
        if (selectedCategories.contains(categoryName)) {
            // The last selected category can't be deselected
            if (selectedCategories.size > 1) {
                selectedCategories.remove(categoryName)
                forModel.isSelected = false
            }
        } else {
            selectedCategories.add(categoryName)
            forModel.isSelected = true
        }
        categorySearchAdapter?.notifyDataSetChanged()

        // The presenter receives the fragment's own mutable set, not a snapshot.
        presenter.onCategoriesUpdated(selectedCategories)
    }

    override fun showProgressView() {
        binding.progressContainer.fadeIn()
    }

    override fun hideProgressView() {
        binding.progressContainer.fadeOut()
    }

    override fun showErrorMessage(errorMessageId: Int) {
        ToastUtils.show(context, errorMessageId)
    }

    override fun showNoInternetConnectionView(
        titleVisibility: Int,
        messageVisibility: Int,
        messageId: Int
    ) {
        // Intentionally empty
    }

    companion object {
        val TAG = "ProductCategorySearchFragment"
        const val KEY_CATEGORIES = "KEY_CATEGORIES"

        fun create(
            selectedCategories: List<String>,
            discountId: String?
        ): ProductCategorySearchFragment {
            val fragment = ProductCategorySearchFragment()
            // The list is wrapped in an ArrayList so onCreate can read it back with
            // getStringArrayList; discountId is read back by onCategoryModelClicked for tracking.
            fragment.arguments = bundleOf(
                KEY_CATEGORIES to ArrayList(selectedCategories),
                "discountId" to discountId
            )
            return fragment
        }
    }
}
