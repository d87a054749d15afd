/*
 * Holds the top-level node list of one navigation section.
 */
package com.lorroza.android.products.model.navigation

data class NavigationContextNavigation(val items: List<NavigationContextNode>)
