/*
 * Runs the order search screen on the base search activity. It supplies the hint and the results
 * fragment, and passes query changes and submissions on to that fragment. It also listens on the
 * Otto bus for order selection events and sends the chosen order id to the router's details
 * screen. Closing finishes the activity with an exit transition.
 */
package com.lorroza.android.commerce.ui.activity.order

import android.content.Context
import android.content.Intent
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.ui.BaseSearchActivity
import com.lorroza.android.core.util.TransitionType
import com.lorroza.android.commerce.common.util.TransitionUtils
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.otto.events.OrderItemSelectedEvent
import com.lorroza.android.commerce.ui.fragment.order.OrderSearchFragment
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseSearchActivity::class)
class OrderSearchActivity : Hilt_OrderSearchActivity<OrderSearchFragment>(), OrderSearchFragment.Callback {

    @Inject lateinit var router: Router
    @Inject lateinit var stringResolver: StringResolver

    override fun getSearchHint() = stringResolver.getString(R.string.search_orders)

    override fun createResultsFragment() = OrderSearchFragment.create()

    /**
     * resultsFragment is nullable, so queries that arrive before the fragment exists are ignored.
     */
    override fun onQueryChanged(query: String) {
        resultsFragment?.onQueryChanged(query)
    }

    override fun onQuerySubmitted(query: String) {
        resultsFragment?.onQuerySubmitted(query)
    }

    /**
     * Otto delivers this only to instances registered on a bus. The selected order's id goes to
     * the legacy details route with a slide-in/slide-out transition.
     */
    @Subscribe fun on(event: OrderItemSelectedEvent) {
        router.showOrderDetailsLegacy(event.orderId, TransitionType.SLIDE_IN_SLIDE_OUT)
    }

    override fun onCloseRequested() {
        finish()
    }

    /**
     * Finishing first and then running the exit transition keeps onCloseRequested and the system
     * finish paths looking the same.
     */
    override fun finish() {
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, OrderSearchActivity::class.java)
    }

}
