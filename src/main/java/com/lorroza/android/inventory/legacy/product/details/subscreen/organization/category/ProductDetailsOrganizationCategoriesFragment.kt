/*
 * Shows a product's categories as removable tokens in an autocomplete field above a suggestion
 * list, serving as the view of a presenter contract. Token adds and removes, cleaned typed text
 * and suggestion clicks go to the injected presenter. Results come back when the categories and
 * suggestions properties are assigned, which redraws the field and the list. Category changes
 * reach the host context, which must implement the callback, as plain strings.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductDetailsOrganizationCategoriesBinding
import com.lorroza.android.inventory.legacy.product.TagToken
import com.lorroza.android.inventory.legacy.product.TagsAdapter
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesFragmentArguments.CATEGORIES
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsFragment
import com.lorroza.android.lifecycle.viewBinding
import com.tokenautocomplete.TokenCompleteTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProductDetailsOrganizationCategoriesFragment : Hilt_ProductDetailsOrganizationCategoriesFragment(), ProductDetailsOrganizationCategoriesContract.View {
    companion object {
        val TAG = ProductDetailsOrganizationTagsFragment::class.getName()

        @JvmStatic
        fun create(categories: List<String>): ProductDetailsOrganizationCategoriesFragment {
            return ProductDetailsOrganizationCategoriesFragment().apply {
                putArgument(CATEGORIES, categories.toTypedArray())
            }
        }

    }

    /**
     * The hosting Context must implement this, and onAttach checks that it does.
     */
    interface OrganizationCategoriesFragmentCallback {
        fun onCategoriesUpdated(categories: List<String>)
    }

    private val binding by viewBinding(FragmentProductDetailsOrganizationCategoriesBinding::bind)

    @Inject
    override lateinit var presenter: ProductDetailsOrganizationCategoriesContract.Presenter

    /**
     * Read from the arguments on first access and then cached; throws IllegalArgumentException if
     * the fragment was not built through create.
     */
    val currentCategories: List<String>
            by lazy {
        arguments?.getStringArray(CATEGORIES)?.toList()
            ?: throw IllegalArgumentException("categories can not be null, please use static create")
    }

    /**
     * Every assignment, even of an equal list, passes the new list to the suggestion adapter, so
     * this must not be set before onViewCreated creates that adapter.
     */
    override var suggestions: List<TagToken> by Delegates.observable(listOf()) { _, _, newValue ->
        updateViewSuggestions(newValue)
    }

    /**
     * Every assignment brings the tokens shown in the entry view in line with the new list.
     */
    override var categories: List<TagToken> by Delegates.observable(listOf()) { _, _, newValue ->
        updateViewCategories(newValue)
    }

    private var callback: OrganizationCategoriesFragmentCallback? = null

    private lateinit var suggestionAdapter: TagsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_details_organization_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.categoryEntryView.allowDuplicates(false)

        binding.categoryEntryView.allowCollapse(false)

        // Each token the user adds or removes is sent to the presenter as a single event.
        binding.categoryEntryView.setTokenListener(object : TokenCompleteTextView.TokenListener<TagToken> {
            override fun onTokenAdded(token: TagToken) {
                presenter.onCategoryTyped(token)
            }

            override fun onTokenRemoved(token: TagToken) {
                presenter.onCategoryDeleted(token)
            }
        })

        binding.categoryEntryView.addTextChangedListener(object : TextWatcher {
            // Receives the text after the edit is applied, so the presenter sees the current
            // contents. For example, "shoes,, " is sent as "shoes".
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clean string, drop double commas and trim
                val cleanString = s.toString()
                    .replace(",,", "")
                    .trim()
                presenter.onCategoryTypingInProgress(cleanString)
            }

        })

        // A click on a suggestion gives the chosen token to the presenter rather than adding it to
        // the field directly.
        suggestionAdapter = TagsAdapter(view.context) {
            presenter.onSuggestionClicked(it)
        }

        binding.categorySuggestionsListView.adapter = suggestionAdapter
        binding.categorySuggestionsListView.addFooterView(View(view.context))
    }

    override fun onStart() {
        super.onStart()
        // Presenter work runs only while the fragment is started; onStop calls stop to match each
        // start.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException when the host context does not implement the callback, so
        // notifyOfUpdate has a receiver while the fragment is attached.
        callback = context as? OrganizationCategoriesFragmentCallback
            ?: throw ClassCastException("$context must implement ${OrganizationCategoriesFragmentCallback::class.getName()}")
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so that updates sent after detach are dropped by the safe call in
        // notifyOfUpdate.
        callback = null
    }

    override fun showLoading() {
        // The loading indicator and the suggestion list are shown one at a time, never together.
        binding.categoryLoadingView.visibility = View.VISIBLE
        binding.categorySuggestionsListView.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.categoryLoadingView.visibility = View.GONE
        binding.categorySuggestionsListView.visibility = View.VISIBLE
    }

    /**
     * Compares the field with the given list instead of clearing it. Example: the field holds {a,
     * b} and the list is {b, c}, so c is added, a is removed and b stays.
     */
    internal fun updateViewCategories(categories: List<TagToken>) {
        val viewObjects = binding.categoryEntryView.objects

        // Add all categories that aren't in TokenEntryView
        val allIn = categories.toMutableSet()
        // The set difference relies on TagToken equality, so an equal token counts as already
        // shown.
        allIn.removeAll(viewObjects)
        allIn.forEach {
            binding.categoryEntryView.addObject(it)
        }

        // Remove all categories in TokenEntryView that aren't in presenter
        val allOut = viewObjects.toMutableSet()
        // Tokens added just above are in categories, so they are never removed here.
        allOut.removeAll(categories)
        allOut.forEach {
            binding.categoryEntryView.removeObject(it)
        }
    }

    internal fun updateViewSuggestions(suggestions: List<TagToken>) {
        suggestionAdapter.setData(suggestions)
    }

    override fun notifyOfUpdate(categories: List<TagToken>) {
        // Only each token's text is passed on, in the list's order.
        callback?.onCategoriesUpdated(categories.asSequence().map { it.text }.toList())
    }
}
