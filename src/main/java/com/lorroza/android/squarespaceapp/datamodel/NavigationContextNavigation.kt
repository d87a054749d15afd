/*
 * Wraps the top-level list of navigation nodes as one value.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class NavigationContextNavigation(val items: List<NavigationContextNode>)
