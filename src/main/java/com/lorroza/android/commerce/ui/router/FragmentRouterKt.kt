/*
 * Commits a FragmentRoute into a container view of the activity with fade animations, creating the
 * fragment from the route's provider at commit time.
 */
package com.lorroza.android.commerce.ui.router

import androidx.fragment.app.FragmentActivity
import com.lorroza.android.commerce.R

/**
 * Adds on top of what the container already holds rather than replacing it. When addToBackStack is
 * false, back does not remove the added fragment.
 */
fun FragmentActivity.navigate(
    id: Int,
    addToBackStack: Boolean = true,
    route: FragmentRoute
) {
    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).apply {
        if (addToBackStack) {
            addToBackStack(route.tag)
        }
    }.add(id, route.provider(), route.tag).commit()
}

/**
 * Replaces the fragment shown in the container, and always pushes a back-stack entry.
 */
fun FragmentActivity.replace(id: Int, route: FragmentRoute) {
    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).addToBackStack(route.tag).replace(id, route.provider(), route.tag).commit()
}
