/*
 * Supplies the home list's recents card. The delegate manager first asks isForViewType which
 * delegate owns a position. It then calls onCreateViewHolder to inflate item_home_card_recents
 * into a HomeCardViewHolder, and calls onBindViewHolder each time that position is bound. Binding
 * changes nothing unless the placeholder carries a refreshRequestId; if it does, the RecentsView
 * inside the card is told to refresh.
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
import com.lorroza.android.squarespaceapp.ui.views.RecentsView

class HomeRecentsCardAdapterDelegate : AdapterDelegate<List<HomeCardPlaceholder>>() {

    /**
     * Claims a position only when its placeholder's type is RECENTS; placeholders of any other
     * type are left to the other delegates.
     */
    override fun isForViewType(items: List<HomeCardPlaceholder>, position: Int): Boolean =
        items[position].type == HomeCardType.RECENTS

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HomeCardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_card_recents, parent, false)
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
        // Payloads are ignored, so a non-null refreshRequestId triggers onRefresh again on every
        // bind of this position, including a rebind after scrolling.
        if (items[position].refreshRequestId != null) {
            holder.itemView.findViewById<RecentsView>(R.id.recentsView).onRefresh()
        }
    }
}
