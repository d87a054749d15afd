/*
 * Groups navigation contexts into an ordered list of sections.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class NavigationSections(val sections: List<NavigationContext>) {
    /**
     * Wraps a single context in a one-element section list.
     */
    constructor(section: NavigationContext) : this(listOf(section))
}
