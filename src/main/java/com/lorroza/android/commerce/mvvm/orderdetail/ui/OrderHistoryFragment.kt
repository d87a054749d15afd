/*
 * Shows the order history for one order. The order id comes from the fragment arguments and is
 * passed to OrderHistoryViewModel once the view exists. The fragment then renders what the view
 * model publishes: list items go straight to OrderHistoryAdapter, and error messages are resolved
 * against the current context and shown as a toast.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.argument
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.databinding.FragmentOrderHistoryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderHistoryViewModel
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class OrderHistoryFragment : Hilt_OrderHistoryFragment(R.layout.fragment_order_history) {

    companion object {
        val TAG: String = OrderHistoryFragment::class.java.simpleName
        /**
         * The key written here must match the one read by the orderId delegate below, or the
         * argument lookup will not find the id.
         */
        fun newInstance(orderId: String): OrderHistoryFragment = OrderHistoryFragment().apply { putArgument("ORDER_ID", orderId) }
    }

    private val binding by viewBinding(FragmentOrderHistoryBinding::bind)
    private val orderHistoryViewModel by viewModels<OrderHistoryViewModel>()

    private val orderId: String by argument<String>("ORDER_ID")

    private val orderHistoryAdapter = OrderHistoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = orderHistoryAdapter
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment survives on the back stack.
        orderHistoryViewModel.orderHistoryItems.observe(viewLifecycleOwner) { items -> orderHistoryAdapter.setItems(items) }
        orderHistoryViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            context?.let { ToastUtils.show(it, errorMessage.resolve(it).toString()) }
        }
        // This runs on every view creation, so coming back from the back stack calls start again
        // with the same id.
        orderHistoryViewModel.start(orderId)
    }
}
