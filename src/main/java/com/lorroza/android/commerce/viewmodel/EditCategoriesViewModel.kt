/*
 * Loads one product and the full category list, marks which categories the product already has,
 * and turns them into checkbox and token renderables. start must run first, because it stores the
 * product and fills data, and updatedProduct reads both. The converter wires onSuggestionClicked
 * into each checkbox.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.CheckBoxItemRenderable
import com.lorroza.android.commerce.product.ProductCategoryConverter
import com.lorroza.android.commerce.product.TokenRenderable
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import io.reactivex.Single

import javax.inject.Inject

internal class EditCategoriesViewModel @Inject constructor(private val productRepository: ProductRepository,
                                                           private val productCategoryConverter: ProductCategoryConverter,
                                                           private val schedulerProvider: SchedulerProvider,
                                                           loggerFactory: Logger.Factory)
    : EditTagsAndCategoriesViewModel(productRepository, schedulerProvider, loggerFactory) {

    /**
     * Copies the loaded product, replacing its categories with the names of the selected
     * checkboxes, so it depends on start having set product.
     */
    override val updatedProduct: Product get() {
        return product.copyUntyped(
            organization = product.organization.copy(
                categories = this.data.checkBoxItemRenderables.filter { it.isSelected }.map { category -> category.name }
            )
        )
    }

    override fun start(id: ProductId) {
        initialize {
            isLoading = true

            // Only the first emitted product is used; if the stream completes without one,
            // firstOrError fails and the error callback runs.
            val selectedCategoriesSingle = productRepository.observeProduct(id.value)
                .firstOrError()
                .map {
                    // Stored here as a side effect so that updatedProduct can later copy this
                    // product.
                    this@EditCategoriesViewModel.product = it
                    it.organization.categories.toSet()
                }

            // zipWith waits for both results. For example, all categories [A, B, C] and product
            // categories {B} give ([A, B, C], {A=false, B=true, C=false}), which the converter
            // turns into checkbox items.
            val categoriesListRenderable: Single<Set<CheckBoxItemRenderable>> = selectedCategoriesSingle
                .zipWith(productRepository.getCategories().map { it.categories }) { selectedCategories, allCategories ->
                    allCategories to allCategories.associateWith { selectedCategories.contains(it) }

                }.map { allCategoriesAndSelected ->
                    productCategoryConverter.convert(
                        onSelected = ::onSuggestionClicked,
                        categories = allCategoriesAndSelected.first,
                        choices = allCategoriesAndSelected.second
                    ).toSet()
                }


            val getTagsAndCategories = categoriesListRenderable
                .map {
                    // Tokens mirror the selected checkboxes, so in the example above only B
                    // becomes a token.
                    TagsAndCategoriesRenderable(
                        checkBoxItemRenderables = it,
                        tokenRenderables = it.filter { item -> item.isSelected }
                            .map { item ->
                                TokenRenderable(item.name)
                            }.toSet()
                    )
                }.compose(schedulerProvider.single())

            val fetchTagsAndCategories = getTagsAndCategories.subscribe(
                { item ->
                    isLoading = false
                    // Both get the same loaded value, which leaves originalData holding the state
                    // as it was loaded.
                    originalData = item
                    data = item
                },
                { error ->
                    isLoading = false
                    // An error with no localized message is logged with empty text.
                    logger.error(error, error.localizedMessage ?: "")
                    this.error = error
                }
            )

            // Registers the subscription with this view model through addTo.
            fetchTagsAndCategories.addTo(this)
            // Called right after subscribing, not from the result callbacks.
            updateToolbarState(false)
        }
    }



}
