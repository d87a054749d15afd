/*
 * Supplies the home list's set-up-POS card. isForViewType claims placeholders of type SET_UP_POS,
 * and onCreateViewHolder inflates item_home_card_set_up_pos into a HomeCardViewHolder. Binding
 * leaves the card exactly as inflated, so it shows the same content whichever placeholder it is
 * bound to.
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

class HomeSetUpPosCardAdapterDelegate : AdapterDelegate<List<HomeCardPlaceholder>>() {

    override fun isForViewType(items: List<HomeCardPlaceholder>, position: Int): Boolean =
        items[position].type == HomeCardType.SET_UP_POS

    /**
     * attachToRoot is false, so the parent's layout params are applied while RecyclerView itself
     * attaches the view when it lays out the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HomeCardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_card_set_up_pos, parent, false)
                ?: throw IllegalArgumentException(
                    "The given resource's root view is not of given type " + View::class.name
                )
        )

    override fun onBindViewHolder(
        items: List<HomeCardPlaceholder>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Do nothing
    }
}
