/*
 * Shows a customer's subscriptions through the presenter contract, with the customer id taken from
 * the arguments set by create. The presenter is started in onStart and stopped in onStop, and
 * while started it calls renderSubscription with the list or showErrorMessage with text. The view
 * is inflated in onCreateView, and the binding delegate binds to it; the vertical layout manager
 * is set once in onViewCreated.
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
import com.lorroza.android.commerce.databinding.FragmentCustomerSubscriptionsBinding
import com.lorroza.android.commerce.ui.adapter.crm.CustomerSubscriptionsAdapter
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment to render a customer's active and past subscriptions.
 */
@AndroidEntryPoint(Fragment::class)
class CustomerSubscriptionsFragment : Hilt_CustomerSubscriptionsFragment(),
    CustomerSubscriptionsContract.View {

    companion object {
        @JvmStatic
        val TAG: String = CustomerSubscriptionsFragment::class.java.simpleName

        @JvmStatic
        fun create(customerId: String): CustomerSubscriptionsFragment {
            return CustomerSubscriptionsFragment().apply {
                // The "CUSTOMER_ID" key must match the one the customerId delegate reads below.
                putArgument("CUSTOMER_ID", customerId)
            }
        }
    }

    /**
     * The delegate binds to the view inflated in onCreateView, so that layout must stay
     * fragment_customer_subscriptions.
     */
    private val binding: FragmentCustomerSubscriptionsBinding by viewBinding(
        FragmentCustomerSubscriptionsBinding::bind
    )

    val customerId: String by with(FragmentDelegates) { argument<String>("CUSTOMER_ID") }

    /**
     * Hilt injects this when the fragment attaches, so it is set before onStart uses it.
     */
    @Inject
    override lateinit var presenter: CustomerSubscriptionsContract.Presenter

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the binding and layout manager are ready by the
        // time the presenter renders.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        // Stopping here ends the presenter's work while the view still exists, so no rendering
        // happens once the fragment is no longer visible.
        presenter.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_subscriptions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.customerSubscriptionRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun renderSubscription(subscriptionListViewState: List<CustomerSubscriptionsListViewModel>) {
        // Each render replaces the whole adapter, so the list is redrawn from the new state rather
        // than diffed.
        binding.customerSubscriptionRecyclerView.adapter = CustomerSubscriptionsAdapter(subscriptionListViewState)
    }

    override fun showErrorMessage(errorMessage: String) {
        ToastUtils.show(context, errorMessage)
    }
}
