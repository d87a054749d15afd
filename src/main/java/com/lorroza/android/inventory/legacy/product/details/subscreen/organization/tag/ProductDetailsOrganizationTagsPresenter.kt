/*
 * Keeps a tag list and a suggestion list in step. The injected literals seed both a mutable set of
 * current tags and a suggestion set sorted by text. Each event handler changes one or both sets
 * and then pushes fresh lists to the view. The typed prefix is kept between calls, so later
 * refreshes keep the same filter.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag

import com.lorroza.android.inventory.legacy.product.TagToken
import java.util.SortedSet
import javax.inject.Inject
import javax.inject.Named

class ProductDetailsOrganizationTagsPresenter @Inject constructor(
    private val view: ProductDetailsOrganizationTagsContract.View,
    @Named(value = "ProductDetailsOrganizationTagsFragment_tags") private var tagLiterals: List<String>
) : ProductDetailsOrganizationTagsContract.Presenter {

    /**
     * Prefix last reported while typing; empty means no filter. It is reset to empty once a tag is
     * committed.
     */
    private var lastPartiallyTyped: String = ""
    private var tags: MutableSet<TagToken>
    private var suggestions: SortedSet<TagToken>

    init {
        tags = tagLiterals.map { TagToken(it) }.toMutableSet()
        // Ordered and deduplicated only by text comparison, so two tokens with the same text count
        // as one suggestion, and add keeps the one already stored.
        suggestions = tagLiterals.map { TagToken(it, true) }
                .toSortedSet(Comparator { token1, token2 -> token1.text.compareTo(token2.text) })
    }

    override fun start() {
        updateViewTags(tags)
        updateViewSuggestions(suggestions, lastPartiallyTyped)
    }

    private fun updateViewTags(tags: Set<TagToken>) {
        view.tags = tags.toList()
    }

    /**
     * Prefix filter with a fallback. With suggestions red and blue, typing re shows only red,
     * while typing x matches nothing and shows both rather than an empty list.
     */
    private fun updateViewSuggestions(suggestions: Set<TagToken>, lastPartiallyTyped: String) {
        val toShow = if (lastPartiallyTyped.isEmpty()) {
            suggestions
        } else {
            val suggestionsContainingText = suggestions.filter {
                it.text.startsWith(lastPartiallyTyped)
            }
            if (suggestionsContainingText.isNotEmpty()) {
                suggestionsContainingText
            } else {
                suggestions
            }
        }

        view.suggestions = toShow.toList()
    }

    override fun onTagTypingInProgress(partiallyTyped: String) {
        lastPartiallyTyped = partiallyTyped
        updateViewSuggestions(suggestions, partiallyTyped)
    }

    override fun onTagTyped(tag: TagToken) {
        lastPartiallyTyped = ""
        tag.isSelected = true

        // Reuses a matching stored suggestion so its flag changes in place; otherwise the typed
        // tag joins the sorted suggestions.
        val existingSuggestion = suggestions.firstOrNull { it == tag }
        if (existingSuggestion != null) {
            existingSuggestion.isSelected = true
        } else {
            suggestions.add(tag)
        }
        updateViewSuggestions(suggestions, lastPartiallyTyped)

        updateTagsWithAdditionAndNotify(tag)
    }

    override fun onTagDeleted(tag: TagToken) {
        val existingSuggestion = suggestions.firstOrNull { it == tag }
        existingSuggestion?.isSelected = false
        updateViewSuggestions(suggestions, lastPartiallyTyped)

        updateTagsWithRemovalAndNotify(tag)
    }

    override fun onSuggestionClicked(suggestion: TagToken) {
        val existingSuggestion = suggestions.firstOrNull { it.text == suggestion.text }
        // The stored copy gets the opposite of the clicked token's flag. The branch below reads
        // suggestion.isSelected after this write, so if suggestion is the stored instance it sees
        // the toggled value.
        existingSuggestion?.isSelected = !suggestion.isSelected
        if (suggestion.isSelected) {
            updateTagsWithAdditionAndNotify(suggestion)
        } else {
            updateTagsWithRemovalAndNotify(suggestion)
        }

        updateViewSuggestions(suggestions, lastPartiallyTyped)
        updateViewTags(tags)
    }

    /**
     * Only a real change reaches the view, so adding a tag already present or removing an absent
     * one sends nothing.
     */
    private fun updateTagsWithAdditionAndNotify(tagToAdd: TagToken) {
        if (tags.add(tagToAdd)) {
            view.notifyOfUpdate(tags.toList())
        }
    }

    private fun updateTagsWithRemovalAndNotify(tagToRemove: TagToken) {
        if (tags.remove(tagToRemove)) {
            view.notifyOfUpdate(tags.toList())
        }
    }
}
