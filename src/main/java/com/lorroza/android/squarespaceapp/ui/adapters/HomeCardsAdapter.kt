/*
 * Shows HomeCardPlaceholder items in a RecyclerView, diffing each new list in the background
 * through DiffCallback and giving each item to the registered delegate that claims its position.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorroza.android.squarespaceapp.ui.views.HomeCardPlaceholder

class HomeCardsAdapter(
  onViewPayments: () -> Unit,
  onViewPayouts: () -> Unit,
) :
  AsyncListDifferDelegationAdapter<HomeCardPlaceholder>(DiffCallback()) {

  init {
    // Only the finance overview delegate gets the payments and payouts callbacks; the other
    // delegates take no arguments.
    delegatesManager.addDelegate(FinanceOverviewCardAdapterDelegate(onViewPayments, onViewPayouts))
        .addDelegate(HomeSetUpPosCardAdapterDelegate())
        .addDelegate(HomeFeedbackCardAdapterDelegate())
        .addDelegate(HomeTrafficOverviewCardAdapterDelegate())
        .addDelegate(HomeRecentsCardAdapterDelegate())
        .addDelegate(HomeSuggestedActionsCardAdapterDelegate())
        .addDelegate(HomeSupportCardAdapterDelegate())
  }
}
