/*
 * Navigation commands that either push the given fragment route or pop.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.FragmentRoute

sealed class FragmentRenderable {
    data class Push(val route: FragmentRoute) : FragmentRenderable()
    object Pop : FragmentRenderable()
}
