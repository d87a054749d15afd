/*
 * Holds the Bundle key under which the fragment keeps its ProductOrganization argument.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization

object ProductDetailsOrganizationFragmentArguments {

    private const val PREFIX = "ProductDetailsOrganizationFragment_"

    const val ORGANIZATION = "${PREFIX}organization"
}
