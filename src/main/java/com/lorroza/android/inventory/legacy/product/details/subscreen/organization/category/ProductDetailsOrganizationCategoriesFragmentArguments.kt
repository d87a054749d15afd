/*
 * Holds the key under which the categories fragment stores its category list.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category

object ProductDetailsOrganizationCategoriesFragmentArguments {
    const val CATEGORIES = "ProductDetailsOrganizationCategoriesFragment_categories"
}
