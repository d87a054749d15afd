/*
 * Renders the finance overview card as Jetpack Compose content inside a RecyclerView row, as one
 * delegate among the home-card adapter delegates. The delegate claims positions whose placeholder
 * type is FINANCE_OVERVIEW. It creates a holder around a new ComposeView and sets that view's
 * content on each bind, passing the two click callbacks. It disposes the composition when the row
 * is recycled.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.squarespaceapp.ui.views.FinanceOverviewCard
import com.lorroza.android.squarespaceapp.ui.views.HomeCardPlaceholder
import com.lorroza.android.squarespaceapp.ui.views.HomeCardType

/**
 * Adapter delegate for finance overview card
 *
 * @property onViewPayments Callback for what to do when view payments is clicked
 * @property onViewPayouts Callback for what to do when view payouts is clicked
 */
class FinanceOverviewCardAdapterDelegate(
    val onViewPayments: () -> Unit,
    val onViewPayouts: () -> Unit,
) : AdapterDelegate<List<HomeCardPlaceholder>>() {

    override fun isForViewType(items: List<HomeCardPlaceholder>, position: Int) =
        items[position].type == HomeCardType.FINANCE_OVERVIEW

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context)
        return FinanceOverviewViewHolder(composeView)
    }

    /**
     * Items, position and payloads are not read here, because the card's content depends only on
     * the two callbacks this delegate holds. Every bind therefore sets the same content.
     */
    override fun onBindViewHolder(items: List<HomeCardPlaceholder>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as FinanceOverviewViewHolder).bind()
    }

    /**
     * The cast relies on this delegate having created the holder. Disposing here releases the
     * composition of a row that is leaving use, and the next bind's setContent composes it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as FinanceOverviewViewHolder).composeView.disposeComposition()
    }

    inner class FinanceOverviewViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        init {
            // This strategy ties disposal to the destruction of the view tree's lifecycle rather
            // than to detaching from the window. As a result, a row that RecyclerView only
            // detaches and reattaches keeps its composition.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        fun bind() {
            composeView.setContent {
                RosettaTheme {
                    FinanceOverviewCard(
                        onViewPaymentsClick = onViewPayments,
                        onViewPayoutsClick = onViewPayouts
                    )
                }
            }
        }
    }
}
