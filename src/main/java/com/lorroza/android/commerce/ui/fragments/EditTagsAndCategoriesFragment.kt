/*
 * Shows a screen for editing either the tags or the categories of one product, chosen by the item
 * type stored in the fragment arguments. The create factory writes the product id and item type
 * into the arguments. onViewCreated then wires the toolbar, token view and suggestion list,
 * registers observers on the view model and starts it with the product id. Data emissions go to
 * updateTokens and the suggestion adapter, while menu, navigation and suggestion clicks go back to
 * the view model.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.TokenRenderable
import com.lorroza.android.commerce.ui.adapters.CheckBoxItemAdapter
import com.lorroza.android.commerce.ui.view.TokenRenderableTextView
import com.lorroza.android.commerce.viewmodel.EditOrganizationItemsViewModelFactory
import com.lorroza.android.commerce.viewmodel.EditTagsAndCategoriesViewModel
import com.lorroza.android.commerce.viewmodel.OrganizationItemType
import com.lorroza.android.dialog.extensions.renderAlert
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.platform.fragment.FragmentDelegates
import com.lorroza.android.products.model.ProductId
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class EditTagsAndCategoriesFragment : Hilt_EditTagsAndCategoriesFragment() {
    @Inject
    lateinit var checkBoxItemAdapter: CheckBoxItemAdapter

    @Inject
    internal lateinit var viewModelFactory: EditOrganizationItemsViewModelFactory

    // The product id is stored in the arguments as a plain String and wrapped on read
    private val productId: ProductId by FragmentDelegates.argumentMapped(KEY_EXTRA_PRODUCT_ID) { value: String ->
        ProductId(value)
    }
    /**
     * Selects both the toolbar title and the view model the factory builds.
     */
    private val orgItemType: OrganizationItemType by FragmentDelegates.argument(KEY_EXTRA_ORG_ITEM_TYPE)

    companion object {
        val TAG = EditTagsAndCategoriesFragment::class.java.simpleName
        private const val KEY_EXTRA_PRODUCT_ID = "key_productId"
        private const val KEY_EXTRA_ORG_ITEM_TYPE = "key_orgItemType"

        // The id is stored as its raw String value, which the productId delegate wraps back into a
        // ProductId when read.
        fun create(
            id: ProductId,
            organizationItemType: OrganizationItemType
        ): EditTagsAndCategoriesFragment {
            val fragment = EditTagsAndCategoriesFragment()
            fragment.arguments = bundleOf(
                KEY_EXTRA_PRODUCT_ID to id.value,
                KEY_EXTRA_ORG_ITEM_TYPE to organizationItemType
            )
            return fragment
        }
    }

    /**
     * Computed on every read by calling the factory with the stored item type.
     */
    private val viewModel: EditTagsAndCategoriesViewModel
        get() = viewModelFactory.create(orgItemType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_product_details_organization_categories,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            // Set an OnMenuItemClickListener to handle menu item clicks
            setOnMenuItemClickListener {
                // The clicked item's id is passed to the view model, whose result is returned to
                // the toolbar as the handled flag.
                viewModel.onMenuItemClick(it.itemId)
            }
            setNavigationOnClickListener {
                viewModel.onNavigateUp()
            }

            // TAGS gets the tags title, and any other item type gets the categories title.
            setTitle(
                if (orgItemType == OrganizationItemType.TAGS) {
                    R.string.product_details_tags
                } else {
                    R.string.product_details_categories
                }
            )
        }

        // The token view is not focusable and forbids duplicates and collapsing, so its tokens
        // change only through updateTokens.
        requireView().findViewById<TokenRenderableTextView>(R.id.categoryEntryView).apply {
            this.isFocusable = false
            this.allowDuplicates(false)
            this.allowCollapse(false)
        }

        requireView().findViewById<RecyclerView>(R.id.categorySuggestionsRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The click listener is set on the injected adapter before it is attached to the list.
            checkBoxItemAdapter.onItemClickListener = viewModel::onSuggestionClicked
            adapter = checkBoxItemAdapter
        }

        // All observers are registered inside bind before start is called, so every observer is in
        // place when the view model begins with this product.
        val bindingOwner = viewModel.bind {
            loadingObservable.register {
                val loadingLayout =
                    requireView().findViewById<FrameLayout>(R.id.loadingLayout)
                // The loading overlay is shown while the emitted value is true and hidden when it
                // is false.
                loadingLayout.isVisible = it
            }

            alertObservable.register {
                renderAlert(it)
            }

            dataObservable.register {
                // handle new set of active token renderables
                updateTokens(it.tokenRenderables)
                // handle result list of suggestions
                checkBoxItemAdapter.updateData(it.checkBoxItemRenderables)
            }

            // Each emitted item list is rendered straight into the toolbar's menu.
            menuItemsObservable.register(
                requireView().findViewById<Toolbar>(R.id.toolbar).menu::renderMenuItems
            )

            navIconResourceObservable.register(
                requireView().findViewById<Toolbar>(R.id.toolbar)::setNavigationIcon
            )
        }

        // The product id from the arguments is handed to the bound view model here.
        bindingOwner.start(productId)
    }

    /**
     * Update the list of tokens managed by the [TokenRenderableTextView]. This will only allow
     * removals or addition of new tokens.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateTokens(categories: Collection<TokenRenderable>) {
        // Diffs the view's current tokens against the new collection. For example, active {A, B}
        // and new {B, C} gives add {C} and remove {A}, and B is left as is.
        val activeTokens =
            requireView().findViewById<TokenRenderableTextView>(R.id.categoryEntryView).objects

        val categoriesToAdd = (categories.toMutableSet() - activeTokens)

        // The view's objects are cast to a set of TokenRenderable so the difference typechecks,
        // and the suppress annotation covers this cast.
        val categoriesToRemove =
            (activeTokens.toMutableSet() as MutableSet<TokenRenderable>) - categories

        // Additions are applied before removals, and each call looks the token view up again from
        // the fragment's view.
        categoriesToAdd.forEach {
            requireView().findViewById<TokenRenderableTextView>(R.id.categoryEntryView)
                .addObject(it)
        }
        categoriesToRemove.forEach {
            requireView().findViewById<TokenRenderableTextView>(R.id.categoryEntryView)
                .removeObject(it)
        }
    }
}
