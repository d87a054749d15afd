/*
 * Two-valued choice between PAST and UPCOMING, with no other case.
 */
package com.lorroza.android.squarespaceapp.datamodel

enum class Filter {
    PAST, UPCOMING
}
