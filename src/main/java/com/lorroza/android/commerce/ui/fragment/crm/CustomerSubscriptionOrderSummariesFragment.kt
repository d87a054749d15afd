/*
 * Shows one customer's subscription order summaries in a vertical RecyclerView. It serves as the
 * View side of a contract whose presenter is injected by Hilt. The fragment is made through
 * create, which stores the customer and subscription ids as arguments that the delegated
 * properties read back. The presenter runs between onStart and onStop. While running, it calls
 * renderOrderSummaries with view models, where each call swaps in a new adapter, or
 * showErrorMessage with text.
 */
package com.lorroza.android.commerce.ui.fragment.crm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.databinding.FragmentCustomerSubscriptionOrderSummariesBinding
import com.lorroza.android.commerce.ui.adapter.crm.CustomerSubscriptionOrderSummariesAdapter
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment to render a list of customer subscription order summary items.
 */
@AndroidEntryPoint(Fragment::class)
class CustomerSubscriptionOrderSummariesFragment : Hilt_CustomerSubscriptionOrderSummariesFragment(),
    CustomerSubscriptionOrderSummariesContract.View {

    companion object {
        @JvmStatic
        val TAG: String = CustomerSubscriptionOrderSummariesContract::class.java.simpleName

        @JvmStatic
        fun create(customerId: String, subscriptionId: String): CustomerSubscriptionOrderSummariesFragment {
            // These argument keys must match the ones read by the customerId and subscriptionId
            // delegates; a mismatch would leave the values missing when read.
            return CustomerSubscriptionOrderSummariesFragment().apply {
                putArgument("CUSTOMER_ID", customerId)
                putArgument("CustomerSubscriptionsOrderSummariesActivityExtras_subscriptionId", subscriptionId)
            }
        }
    }

    /**
     * Bound to the view returned by onCreateView, so it is usable only between onViewCreated and
     * the view's destruction.
     */
    private val binding: FragmentCustomerSubscriptionOrderSummariesBinding by viewBinding(
        FragmentCustomerSubscriptionOrderSummariesBinding::bind
    )

    val customerId: String by with(FragmentDelegates) { argument<String>("CUSTOMER_ID") }
    val subscriptionId: String by with(FragmentDelegates) {
        argument<String>("CustomerSubscriptionsOrderSummariesActivityExtras_subscriptionId")
    }

    @Inject
    override lateinit var presenter: CustomerSubscriptionOrderSummariesContract.Presenter

    /**
     * Stays uninitialized until the first renderOrderSummaries call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderSummariesAdapter: CustomerSubscriptionOrderSummariesAdapter

    override fun onStart() {
        super.onStart()
        // Started after the view exists, so presenter callbacks can touch the binding and
        // RecyclerView.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_subscription_order_summaries, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            // Items are laid out top to bottom, with the list not reversed.
            layoutManager = LinearLayoutManager(
                context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false
            )
            // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
            // skip relayout of itself.
            setHasFixedSize(true)
        }
    }

    override fun renderOrderSummaries(data: List<CustomerSubscriptionOrderSummariesViewModel>) {
        // A fresh adapter is made for every result rather than updating the existing one, so each
        // call fully replaces what is shown.
        orderSummariesAdapter = CustomerSubscriptionOrderSummariesAdapter(data)
        binding.recyclerView.adapter = orderSummariesAdapter
    }

    override fun showErrorMessage(errorMessage: String) {
        // Errors are shown as a toast with the presenter's text; nothing in the list changes.
        ToastUtils.show(context, errorMessage)
    }
}
