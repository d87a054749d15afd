/*
 * Builds FragmentRoute values that pair a tag with a lazy factory. No fragment is constructed when
 * a start method runs, only when its provider lambda is invoked, so a route can be passed around
 * cheaply. The manager routes capture collectionId and startWithNewItem in the lambda. Each
 * provider call therefore creates a new fragment with the same arguments.
 */
package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.analytics.ui.fragment.AnalyticsOverviewListFragment
import com.lorroza.android.squarespaceapp.ui.fragments.AccountSettingsFragment
import com.lorroza.android.squarespaceapp.ui.fragments.BlogManagerFragment
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabFragment
import com.lorroza.android.squarespaceapp.ui.fragments.EventManagerFragment
import com.lorroza.android.squarespaceapp.ui.fragments.GalleryManagerFragment
import com.lorroza.android.squarespaceapp.ui.fragments.HomeFragment
import com.lorroza.android.squarespaceapp.ui.fragments.ManagerFragment
import javax.inject.Inject

/**
 * Helper for positioning fragments
 */
class FragmentRouter @Inject constructor() {

    // region start fragment

    fun startHome(): FragmentRoute {
        // This route uses a literal tag instead of a TAG constant, so any lookup of this fragment
        // by tag must use exactly this string.
        return FragmentRoute("HomeFragment") { HomeFragment.create() }
    }

    fun startManager(): FragmentRoute {
        return FragmentRoute(ManagerFragment.TAG) { ManagerFragment.create() }
    }

    fun startAnalytics(): FragmentRoute {
        return FragmentRoute(
            tag = AnalyticsOverviewListFragment.TAG,
            provider = { AnalyticsOverviewListFragment.create() })
    }

    fun startCommerce(): FragmentRoute {
        // This tag is also a literal, and lookups for the commerce fragment depend on it matching
        // exactly.
        return FragmentRoute("commerce") { CommerceTabFragment.create() }
    }

    fun startAccountSettings(): FragmentRoute {
        return FragmentRoute(AccountSettingsFragment.TAG) { AccountSettingsFragment.create() }
    }

    fun startBlogManager(collectionId: String,
                         startWithNewItem: Boolean): FragmentRoute {
        // The arguments are captured by the lambda, not applied here, so the fragment is only
        // created when provider is invoked.
        return FragmentRoute(
            tag = BlogManagerFragment.TAG,
            provider = { BlogManagerFragment.newInstance(collectionId, startWithNewItem) })
    }

    fun startEventManager(collectionId: String,
                          startWithNewItem: Boolean): FragmentRoute {
        // Follows the blog manager pattern. Each manager type has its own TAG, so routes for
        // different manager types never share a tag.
        return FragmentRoute(
            tag = EventManagerFragment.TAG,
            provider = { EventManagerFragment.newInstance(collectionId, startWithNewItem) })
    }

    fun startGalleryManager(collectionId: String,
                            startWithNewItem: Boolean): FragmentRoute {
        return FragmentRoute(
            tag = GalleryManagerFragment.TAG,
            provider = { GalleryManagerFragment.newInstance(collectionId, startWithNewItem) })
    }

    // endregion
}
