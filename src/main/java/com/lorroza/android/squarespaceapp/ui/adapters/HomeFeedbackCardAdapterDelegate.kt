/*
 * Supplies the feedback card: it claims only FEEDBACK items, inflates a fixed layout and wraps it
 * in a plain HomeCardViewHolder, so all content comes from the layout and binding does nothing.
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

class HomeFeedbackCardAdapterDelegate : AdapterDelegate<List<HomeCardPlaceholder>>() {

  /**
   * Positions holding any other card type are left to the adapter's other delegates.
   */
  override fun isForViewType(items: List<HomeCardPlaceholder>, position: Int): Boolean =
      items[position].type == HomeCardType.FEEDBACK

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // Passing parent with attachToRoot false applies its layout params without attaching, because
    // RecyclerView adds the view itself.
    val view = LayoutInflater.from(parent.context).inflate(
        R.layout.item_home_card_feeback, parent, false
    )
        ?: throw IllegalArgumentException(
            "The given resource's root view is not of given type ${View::class.name}"
        )
    return HomeCardViewHolder(view)
  }

  override fun onBindViewHolder(
    items: List<HomeCardPlaceholder>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    // Nothing to bind.
  }
}
