/*
 * Fills the organization sub-screen's category and tag summaries and decides whether the
 * categories item can be clicked. start() reads the nested-categories beta flag on the io
 * scheduler and applies it on the main scheduler, while the tag summary is set at once. The flag
 * is cached so later organization updates reuse it, and stop() disposes the pending read. Clicks
 * are handed straight back to the view.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.external.website.WebsiteBetaFlagsRepository
import com.lorroza.android.products.model.ProductOrganization
import com.lorroza.android.resourcesresolver.StringResolver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

class ProductDetailsOrganizationPresenter @Inject constructor(
  private val websiteBetaFlagsRepository: WebsiteBetaFlagsRepository,
  private val schedulerProvider: SchedulerProvider,
  private val view: ProductDetailsOrganizationContract.View,
  @Named("ProductDetailsOrganizationFragment_organization") private var organization: ProductOrganization,
  private val stringResolver: StringResolver
) : ProductDetailsOrganizationContract.Presenter {

  private var disposable: Disposable? = null

  /**
   * Stays null until the flag arrives, and for good if reading it fails; onOrganizationUpdated
   * then treats it as false.
   */
  private var isNestedCategoriesEnabled: Boolean? = null

  override fun start() {
    // Stored so stop() can dispose this subscription.
    disposable = websiteBetaFlagsRepository.getIsNestedCategoriesEnabled()
      .subscribeOn(schedulerProvider.io)
      .observeOn(schedulerProvider.main)
      .subscribe({
        isNestedCategoriesEnabled = it
        updateCategoriesClickability(it)
        updateCategoriesSummary(organization.categories, it)
      }, {
        // On error only a log entry is written, so the categories' clickability, description and
        // summary are left as the view already had them.
        LOG.error { "WebsiteBetaFlags could not be retrieved $it" }
      })

    // Runs without waiting for the flag, since tags do not depend on it.
    updateTagsSummary(organization.tags)
  }

  override fun stop() {
    disposable.disposeSafely()
  }

  private fun updateCategoriesSummary(
    categories: List<String>,
    isNestedCategoriesEnabled: Boolean
  ) {
    if (isNestedCategoriesEnabled) {
      // With nested categories on, the flat category list is not shown at all; a fixed unavailable
      // text replaces it.
      view.categoriesSummary = stringResolver.getString(R.string.product_details_categories_unavailable)
    } else {
      view.categoriesSummary =
        categories.noneLiteralOrJoin(R.string.product_details_categories_none)
    }
  }

  private fun updateTagsSummary(tags: List<String>) {
    view.tagsSummary = tags.noneLiteralOrJoin(R.string.product_details_tags_none)
  }

  /**
   * Disable the categories item as well, as a button, if nested categories is enabled.
   */
  private fun updateCategoriesClickability(isNestedCategoriesEnabled: Boolean) {
    view.isCategoriesEnabled = !isNestedCategoriesEnabled
    when (isNestedCategoriesEnabled) {
      true -> {
        view.categoriesDescription = stringResolver.getString(R.string.product_details_categories_disabled_hint)
      }
      false -> {
        view.categoriesDescription = stringResolver.getString(R.string.product_details_categories_hint)
      }
    }
  }

  /**
   * Gives the given string resource for an empty list, otherwise the items joined with ", ", e.g.
   * ["Shoes", "Sale"] becomes "Shoes, Sale".
   */
  private fun List<String>.noneLiteralOrJoin(noneLiteral: Int) =
    if (isEmpty()) stringResolver.getString(noneLiteral) else joinToString()

  override fun onOrganizationUpdated(organization: ProductOrganization) {
    this.organization = organization
    // A null flag, before the read finishes or after it failed, falls back to false, so the joined
    // category names are shown.
    updateCategoriesSummary(organization.categories, isNestedCategoriesEnabled ?: false)
    updateTagsSummary(organization.tags)
  }

  override fun onCategoriesClicked() {
    view.notifyOfCategoriesClick()
  }

  override fun onTagsClicked() {
    view.notifyOfTagsClick()
  }

  companion object {
    private val LOG = Logger(ProductDetailsOrganizationPresenter::class)
  }
}
