/*
 * Holds the argument key under which the fragment stores its initial tags.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag

object ProductDetailsOrganizationTagsFragmentArguments {
    const val TAGS = "ProductDetailsOrganizationTagsFragment_tags"
}
