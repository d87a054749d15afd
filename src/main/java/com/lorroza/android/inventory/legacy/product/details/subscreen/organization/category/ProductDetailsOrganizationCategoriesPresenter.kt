/*
 * Presenter for editing a product's categories as tags. It keeps two pieces of state: the chosen
 * categories, in insertion order, and a suggestion set sorted by text. start pushes the chosen
 * categories to the view and fetches suggestions from the repository only once, merging them into
 * the set. Typing filters the suggestions by prefix. Typing, deleting or clicking a tag updates
 * both sets and notifies the view. stop cancels an unfinished fetch.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category

import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.legacy.product.TagToken
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.util.LinkedHashSet
import java.util.SortedSet

import javax.inject.Inject
import javax.inject.Named

class ProductDetailsOrganizationCategoriesPresenter @Inject constructor(
        private val view: ProductDetailsOrganizationCategoriesContract.View,
        @Named("ProductDetailsOrganizationCategoriesFragment_categories") private var categoryLiterals: List<String>,
        private val repository: ProductImagesRepository,
        @IoThreaded private val subscribeOnScheduler: Scheduler,
        @UiThreaded private val observeOnScheduler: Scheduler) : ProductDetailsOrganizationCategoriesContract.Presenter {

    private var lastPartiallyTyped = ""
    /**
     * Updated by [onCategoryTyped], [onCategoryDeleted] and
     * [onSuggestionClicked]. This list is passed to
     * the view so that it can update its tags list.
     */
    private var categories: MutableSet<TagToken> = LinkedHashSet(categoryLiterals.map { TagToken(it) })

    /**
     * The comparator compares only text, so the sorted set treats tokens with equal text as one.
     * When fetched categories are added later, any whose text already exists are dropped, and the
     * existing token is kept.
     */
    private var suggestions: SortedSet<TagToken> = sortedSetOf(Comparator<TagToken> { token1, token2 -> token1.text.compareTo(token2.text) }).apply { addAll(categoryLiterals.map { TagToken(it, true) }) }

    /**
     * Set on both success and error, so a later start only refilters the suggestions and never
     * fetches again.
     */
    private var categoriesFetched: Boolean = false
    private var categoryFetchDisposable: Disposable? = null

    override fun start() {
        updateViewCategories(categories)

        if (categoriesFetched) {
            updateViewSuggestions(suggestions, lastPartiallyTyped)
        } else {
            view.showLoading()
            // The fetch runs on the IO scheduler and delivers its result on the UI scheduler;
            // doFinally hides the loading indicator whether the fetch succeeds or fails.
            categoryFetchDisposable = repository.pullCategories()
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .doFinally {
                        view.hideLoading()
                    }
                    .subscribe({ stringCategories ->
                        suggestions.addAll(stringCategories.map { c -> TagToken(c, false) })
                        categoriesFetched = true
                        updateViewSuggestions(suggestions, lastPartiallyTyped)
                    }, {
                        // On failure the presenter still shows the initial suggestions and marks
                        // the fetch as done.
                        categoriesFetched = true
                        updateViewSuggestions(suggestions, lastPartiallyTyped)
                    })
        }
    }

    override fun stop() {
        super.stop()
        // If stop runs before the fetch finishes, categoriesFetched stays false, so the next start
        // fetches again.
        categoryFetchDisposable.disposeSafely()
    }

    private fun updateViewCategories(categories: Set<TagToken>) {
        view.categories = categories.toList()
    }

    private fun updateViewSuggestions(suggestions: Set<TagToken>, lastUnfinishedTyping: String) {
        // An empty prefix is turned into null so that it shows the full list.
        var lastUnfinishedTyping: String? = lastUnfinishedTyping

        if (lastUnfinishedTyping != null && lastUnfinishedTyping.isEmpty()) {
            lastUnfinishedTyping = null
        }

        // For example, with suggestions Bags, Belts and Shoes, the prefix Be gives Belts only,
        // while X matches nothing and gives all three. Matching is case-sensitive.
        val suggestionsFiltered = if (lastUnfinishedTyping != null) {
            val startingWithString = suggestions.filter{ it.text.startsWith(lastUnfinishedTyping) }

            /*
             * If user has typed something not starting with
             * anything that is in the list, show the
             * complete list of suggestions.
             */
            if (startingWithString.isNotEmpty())
                startingWithString
            else
                suggestions
        } else {
            suggestions
        }

        view.suggestions = suggestionsFiltered.toList()
    }

    override fun onCategoryTypingInProgress(partiallyTyped: String) {
        lastPartiallyTyped = partiallyTyped
        updateViewSuggestions(suggestions, partiallyTyped)
    }

    override fun onCategoryTyped(category: TagToken) {
        // Clears the prefix so the full suggestion list shows once the tag is committed.
        lastPartiallyTyped = ""
        category.isSelected = true
        // A matching existing suggestion is marked selected; the typed token is added to the
        // suggestions only when no match is found.
        suggestions.firstOrNull { it == category }?.let { it.isSelected = true } ?: suggestions.add(category)
        updateViewSuggestions(suggestions, lastPartiallyTyped)
        updateTagsWithAdditionAndNotify(category)
    }

    override fun onCategoryDeleted(category: TagToken) {
        suggestions.firstOrNull { it == category }?.let { it.isSelected = false }
        updateViewSuggestions(suggestions, lastPartiallyTyped)
        updateTagsWithRemovalAndNotify(category)
    }

    override fun onSuggestionClicked(suggestion: TagToken) {
        // The branch below reads the clicked token's flag after this toggle. When the clicked
        // token is the stored instance, a token that is now selected is added and one that is now
        // deselected is removed.
        suggestions.firstOrNull { it == suggestion }?.let { it.isSelected = !suggestion.isSelected }
        if (suggestion.isSelected) {
            updateTagsWithAdditionAndNotify(suggestion)
        } else {
            updateTagsWithRemovalAndNotify(suggestion)
        }
        updateViewSuggestions(suggestions, lastPartiallyTyped)
        updateViewCategories(categories)
    }

    private fun updateTagsWithAdditionAndNotify(categoryToAdd: TagToken) {
        // LinkedHashSet.add returns false for a duplicate, so the view is notified only when the
        // set actually changes.
        if (categories.add(categoryToAdd)) view.notifyOfUpdate(categories.toList())
    }

    private fun updateTagsWithRemovalAndNotify(categoryToRemove: TagToken) {
        if (categories.remove(categoryToRemove)) view.notifyOfUpdate(categories.toList())
    }
}
