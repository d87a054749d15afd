/*
 * Holds navigation sections; a single section can be passed alone as a one-item list.
 */
package com.lorroza.android.products.model.navigation

data class NavigationSections(val sections: List<NavigationContext>) {
    constructor(section: NavigationContext) : this(listOf<NavigationContext>(section))
}
