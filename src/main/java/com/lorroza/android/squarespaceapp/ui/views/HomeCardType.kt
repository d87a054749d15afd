/*
 * Lists the dashboard card kinds a HomeCardPlaceholder can stand for.
 */
package com.lorroza.android.squarespaceapp.ui.views

enum class HomeCardType {
    SET_UP_POS,
    FEEDBACK,
    TRAFFIC_OVERVIEW,
    RECENTS,
    SUGGESTED_ACTIONS,
    SUPPORT,
    FINANCE_OVERVIEW
}
