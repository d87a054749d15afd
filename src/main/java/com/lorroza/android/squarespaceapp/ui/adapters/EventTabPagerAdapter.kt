/*
 * Supplies a ViewPager with one full-size EventListView page for each entry in the tab list, in
 * list order. instantiateItem builds the page view, attaches it to the container and returns that
 * same view as the page key. isViewFromObject matches views against that key and destroyItem
 * removes the view again. Each page title is read from its entry's string resource.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorroza.android.squarespaceapp.ui.renderables.EventTabRenderable
import com.lorroza.android.squarespaceapp.ui.views.EventListView
import javax.inject.Inject

/**
 * Adapter for event tabs view pages
 *
 * @param context The context
 * @param eventTabs The event tabs
 */
class EventTabPagerAdapter @Inject constructor(
    private val context: Context,
    private val eventTabs: List<EventTabRenderable>
) : PagerAdapter() {

    override fun getCount(): Int = eventTabs.size

    /**
     * The key returned by instantiateItem is the page view itself, so a plain equality check is
     * enough to pair a view with its key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return item == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val eventListView = EventListView(container.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        eventListView.layoutParams = layoutParams
        container.addView(eventListView)

        // Positions run from 0 to one less than the list size, matching getCount, so each page is
        // given the event id and filter of the tab at its own index.
        eventListView.setEvent(eventTabs[position].eventId, eventTabs[position].filter)
        return eventListView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (item as? View)?.let { container.removeView(it) }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(eventTabs[position].titleRes)
    }
}
