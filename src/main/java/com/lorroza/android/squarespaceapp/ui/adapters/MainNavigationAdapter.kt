/*
 * Pages the main navigation's fragments. routes sets the page count and, for each position, which
 * provider builds the fragment. setPrimaryItem records the fragment currently shown.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorroza.android.squarespaceapp.ui.router.FragmentRoute
import kotlin.properties.Delegates

class MainNavigationAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged so the pager rereads
     * getCount.
     */
    var routes: List<FragmentRoute> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    var currentItem: Fragment? = null
        private set

    override fun getItem(position: Int): Fragment = routes[position].provider.invoke()

    override fun getCount(): Int = routes.size

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // Becomes null when the pager's primary item is not a Fragment.
        currentItem = item as? Fragment
    }
}
