/*
 * Shows a product's tags as editable tokens with a suggestion list below, passing every edit to an
 * injected presenter and reporting the final tag texts to the host context. The starting tag
 * strings go into the fragment arguments through create and are read back lazily by currentTags.
 * Token adds and removes, typing and suggestion clicks all go to the presenter. Assigning the
 * contract's tags or suggestions properties redraws the token field or the list, and
 * notifyOfUpdate sends the texts on through the callback. onAttach requires the host to implement
 * that callback, and the presenter's start and stop follow onStart and onStop.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductDetailsOrganizationTagsBinding
import com.lorroza.android.inventory.legacy.product.TagToken
import com.lorroza.android.inventory.legacy.product.TagsAdapter
import com.lorroza.android.inventory.ui.supplementary.TextChangedListener
import com.lorroza.android.lifecycle.viewBinding
import com.tokenautocomplete.TokenCompleteTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

@AndroidEntryPoint(Fragment::class)
class ProductDetailsOrganizationTagsFragment : Hilt_ProductDetailsOrganizationTagsFragment(), ProductDetailsOrganizationTagsContract.View {
    companion object {
        val TAG = ProductDetailsOrganizationTagsFragment::class.getName()

        @JvmStatic
        fun create(tags: List<String>): ProductDetailsOrganizationTagsFragment {
            return ProductDetailsOrganizationTagsFragment().apply {
                // Stored as a String array so that currentTags can read it back with
                // getStringArray under the same key.
                putArgument(ProductDetailsOrganizationTagsFragmentArguments.TAGS, tags.toTypedArray())
            }
        }
    }

    private val binding by viewBinding(FragmentProductDetailsOrganizationTagsBinding::bind)
    /**
     * Evaluated on first access only; a fragment built without create throws
     * IllegalArgumentException at that point, not when it is created.
     */
    val currentTags: List<String> by lazy {
        arguments?.getStringArray(ProductDetailsOrganizationTagsFragmentArguments.TAGS)?.toList()
            ?: throw IllegalArgumentException("tags can not be null, please use static create")
    }

    interface OrganizationTagsFragmentCallback {
        fun onTagsUpdated(tags: List<String>)
    }

    @Inject override lateinit var presenter: ProductDetailsOrganizationTagsContract.Presenter

    private lateinit var suggestionAdapter: TagsAdapter
    private var callback: OrganizationTagsFragmentCallback? = null

    /**
     * The observer runs on every assignment, even of an equal list, and the view diff keeps the
     * token field in line with the new value.
     */
    override var tags: List<TagToken> by Delegates.observable(emptyList()) { _, _, new ->
        updateViewTags(new)
    }

    override var suggestions: List<TagToken> by Delegates.observable(emptyList()) { _, _, new ->
        updateViewSuggestions(new)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_product_details_organization_tags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // With duplicates off, the field will not hold two equal tokens.
            tagEntryView.allowDuplicates(false)
            tagEntryView.allowCollapse(false)

            tagEntryView.setTokenListener(object : TokenCompleteTextView.TokenListener<TagToken> {
                override fun onTokenAdded(token: TagToken) {
                    presenter.onTagTyped(token)
                }
                override fun onTokenRemoved(token: TagToken) {
                    presenter.onTagDeleted(token)
                }
            })
            tagEntryView.addTextChangedListener(object : TextChangedListener {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // For example, typing "red,, " leads to onTagTypingInProgress("red").
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This sees the text after the edit is applied. Doubled commas are stripped
                    // and whitespace trimmed before it reaches the presenter.
                    val cleanTags = (s ?: "").toString()
                        .replace(",,", "")
                        .trim()
                    presenter.onTagTypingInProgress(cleanTags)
                }
            })

            // A tapped suggestion goes to the presenter rather than straight into the token field.
            suggestionAdapter = TagsAdapter(view.context) { token -> presenter.onSuggestionClicked(token) }
            tagSuggestionsListView.adapter = suggestionAdapter
            tagSuggestionsListView.addFooterView(View(view.context))
        }
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated has already set up the listeners and the adapter by this point, so the
        // presenter can drive the view.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback makes attaching fail with
        // ClassCastException.
        callback = context as? OrganizationTagsFragmentCallback ?: throw ClassCastException(context.toString() + " must implement " + OrganizationTagsFragmentCallback::class.getName())
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * Only the difference is applied: with [a, b] shown and [b, c] assigned, c is added and a is
     * removed, while b stays in place. New tokens keep their order from the given list.
     */
    private fun updateViewTags(tags: List<TagToken>) {
        val oldTags = binding.tagEntryView.objects
        val tagsToAdd = LinkedHashSet(tags)
        with(tagsToAdd) {
            removeAll(oldTags)
        }
        val tagsToRemove = oldTags.toMutableSet().apply {
            removeAll(tags)
        }
        tagsToAdd.forEach { token ->
            binding.tagEntryView.addObject(token)
        }
        tagsToRemove.forEach { token ->
            binding.tagEntryView.removeObject(token)
        }
    }

    private fun updateViewSuggestions(suggestions: List<TagToken>) {
        // suggestionAdapter is lateinit, so this must not run before onViewCreated has set it.
        suggestionAdapter.setData(suggestions)
    }

    override fun notifyOfUpdate(tags: List<TagToken>) {
        // Only the token texts are passed on. Nothing is sent while the fragment is detached,
        // because callback is null then.
        callback?.onTagsUpdated(tags.asSequence().map { it.text }.toList())
    }
}
