/*
 * Loads one product's tags and shows them as tag suggestions, with a token for each selected
 * suggestion. The loaded value becomes both originalData and data. updatedProduct then builds a
 * copy of the product whose tag list is the current token names. The product, data and loading
 * state live in the base class. updatedProduct depends on start having loaded the product first.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.ProductTagsConverter
import com.lorroza.android.commerce.product.TokenRenderable
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import javax.inject.Inject

class EditTagsViewModel @Inject constructor(
    internal val productRepository: ProductRepository,
    private val productTagsConverter: ProductTagsConverter,
    private val schedulerProvider: SchedulerProvider,
    loggerFactory: Logger.Factory
) : EditTagsAndCategoriesViewModel(
    productRepository,
    schedulerProvider,
    loggerFactory
) {

    override fun start(id: ProductId) {
        initialize {
            isLoading = true
            // firstOrError takes only the first emission, so later changes to the product do not
            // reload the screen; an empty stream ends in the error branch.
            productRepository.observeProduct(id.value)
                .firstOrError()
                .map {
                    // product is set as a side effect inside the chain, so product is set before
                    // data exists, and updatedProduct depends on both.
                    product = it
                    it.organization.tags
                }
                .map {
                    // Each suggestion gets a click callback that calls onSuggestionClicked, and
                    // toSet drops any equal renderables.
                    productTagsConverter.convert(it) { this.onSuggestionClicked(it) }.toSet()
                }
                .map { renderables ->
                    val tokens = renderables.filter { it.isSelected }
                        .map { TokenRenderable(it.name) }
                        .toSet()
                    // Tokens hold only the names of the selected suggestions, so a product with
                    // tags already selected starts with those as tokens.
                    TagsAndCategoriesRenderable(renderables, tokens)
                }
                .compose(schedulerProvider.single())
                .subscribe({
                    isLoading = false
                    // originalData and data hold the same loaded value at this point.
                    originalData = it
                    data = it
                }, {
                    isLoading = false
                    // orEmpty avoids passing a null message to the logger when the throwable has
                    // none.
                    logger.error(it, it.localizedMessage.orEmpty())
                    error = it
                })
                .addTo(this)
            // This runs right after subscribing, so the toolbar is updated before the asynchronous
            // load has finished.
            updateToolbarState(false)
        }
    }

    /**
     * This reads product and data when it is accessed, so it needs a finished load. Tags are
     * replaced in token order, and the other fields are copied: tokens "sale" and "new" give tags
     * ["sale", "new"].
     */
    override val updatedProduct get() =
        product.copyUntyped(organization = product.organization.copy(tags = data.tokenRenderables.map { it.name }))
}
