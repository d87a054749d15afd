/*
 * Builds FragmentRoute values that pair the TAG of each product-details sub-screen fragment with a
 * lambda that creates that fragment. Each method takes one ProductDetailsSubScreen case and passes
 * a single field of it to the fragment's create. The fragment is created only when the route's
 * provider is invoked. The navigate extension calls the provider only when no fragment with that
 * tag is already present. The class holds no state, so one injected instance can serve every call.
 */
package com.lorroza.android.inventory.ui.router

import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category.ProductDetailsOrganizationCategoriesFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.root.ProductDetailsRootFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist.ProductDetailsVariantListFragment
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragment

import javax.inject.Inject

/**
 * Provide methods to create FragmentRoute instances
 */
class FragmentRouter @Inject constructor() {

  /**
   * The root and variant-list routes both pass screen.product, so the two fragments are built from
   * the same product value but are stored under different tags.
   */
  fun startProductDetailsRootFragment(screen: ProductDetailsSubScreen.Root) =
    FragmentRoute(ProductDetailsRootFragment.TAG, { ProductDetailsRootFragment.create(screen.product) })

  fun startProductDetailsVariantListFragment(screen: ProductDetailsSubScreen.VariantsList) =
    FragmentRoute(ProductDetailsVariantListFragment.TAG, { ProductDetailsVariantListFragment.create(screen.product) })

  /**
   * The screen captured in the lambda is read when the provider runs, not when the route is built.
   */
  fun startProductDetailsOrganizationFragment(screen: ProductDetailsSubScreen.Organization) =
    FragmentRoute(ProductDetailsOrganizationFragment.TAG, { ProductDetailsOrganizationFragment.create(screen.organization) })

  /**
   * The categories and tags routes each hand over only their own list field of the sub-screen
   * state.
   */
  fun startProductDetailsOrganizationCategoriesFragment(screen: ProductDetailsSubScreen.OrganizationCategories) =
    FragmentRoute(ProductDetailsOrganizationCategoriesFragment.TAG, { ProductDetailsOrganizationCategoriesFragment.create(screen.categories) })

  fun startProductDetailsOrganizationTagsFragment(screen: ProductDetailsSubScreen.OrganizationTags) =
    FragmentRoute(ProductDetailsOrganizationTagsFragment.TAG, { ProductDetailsOrganizationTagsFragment.create(screen.tags) })

  fun startProductDetailsVisibilityFragment(screen: ProductDetailsSubScreen.Visibility) =
    FragmentRoute(ProductDetailsVisibilityFragment.TAG, { ProductDetailsVisibilityFragment.create(screen.visibility) })
}
