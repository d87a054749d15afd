/*
 * Provides the get-started carousel card for a list of home card placeholders. It claims positions
 * whose placeholder type is GET_STARTED_CAROUSEL and inflates item_home_card_get_started_carousel
 * into a HomeCardViewHolder. Its bind leaves the view exactly as it was inflated.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.ui.views.HomeCardPlaceholder
import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

class HomeGetStartedCarouselCardAdapterDelegate : AdapterDelegate<List<HomeCardPlaceholder>>() {

    override fun isForViewType(items: List<HomeCardPlaceholder>, position: Int): Boolean {
        // The delegates manager compares this type check with the checks of the other delegates to
        // choose who handles each position.
        return items[position].type == HomeCardType.GET_STARTED_CAROUSEL
    }

    /**
     * The view is inflated with attachToRoot set to false, because RecyclerView takes care of
     * attaching it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        HomeCardViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_home_card_get_started_carousel, parent, false) as? View
                ?: throw IllegalArgumentException(
                    "The given resource's root view is not of given type ${View::class.name}"
                )
        )

    /**
     * The bind is empty, so no placeholder data reaches this card's views.
     */
    override fun onBindViewHolder(
        items: List<HomeCardPlaceholder>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
