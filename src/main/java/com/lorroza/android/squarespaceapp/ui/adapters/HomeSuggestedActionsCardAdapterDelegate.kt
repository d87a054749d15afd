/*
 * Supplies the home list's suggested-actions card. isForViewType claims SUGGESTED_ACTIONS
 * placeholders, and onCreateViewHolder inflates item_home_card_suggested_actions into a
 * HomeCardViewHolder. onBindViewHolder reads the placeholder at the bound position and, when it
 * carries a refreshRequestId, calls onRefresh on the SuggestedActionsView found inside the card.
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
import com.lorroza.android.squarespaceapp.ui.views.SuggestedActionsView

class HomeSuggestedActionsCardAdapterDelegate : AdapterDelegate<List<HomeCardPlaceholder>>() {

    /**
     * A false result here passes the position on to the next registered delegate.
     */
    override fun isForViewType(items: List<HomeCardPlaceholder>, position: Int): Boolean =
        items[position].type == HomeCardType.SUGGESTED_ACTIONS

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HomeCardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_card_suggested_actions, parent, false)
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
        // A null refreshRequestId leaves the view untouched. A non-null one refreshes on every
        // bind, because payloads are never checked, so a rebind with the same id refreshes again.
        if (items[position].refreshRequestId != null) {
            holder.itemView.findViewById<SuggestedActionsView>(R.id.suggestedActionsView).onRefresh()
        }
    }
}
