/*
 * Shows the payment details of one order as a vertical list, driven by an injected presenter that
 * talks back through the contract's View methods. The presenter is started in onStart and stopped
 * in onStop, so it only works while the fragment is visible. Payment rows it sends arrive in
 * renderOrderPaymentView, and its messages arrive as toasts through showErrorMessage or showToast.
 * The fragment must be built with create, which stores the order id under the same key that
 * orderId reads lazily on first access.
 */
package com.lorroza.android.commerce.ui.fragment.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.databinding.FragmentOrderPaymentMethodBinding
import com.lorroza.android.commerce.ui.adapter.order.OrderPaymentDetailsAdapter
import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class OrderPaymentDetailsFragment : Hilt_OrderPaymentDetailsFragment(R.layout.fragment_order_payment_method), OrderPaymentDetailsContract.View {

    /**
     * Hilt sets this when the fragment attaches, so it is ready before onStart first calls it.
     */
    @Inject
    override lateinit var presenter: OrderPaymentDetailsContract.Presenter

    /**
     * Binds the layout already inflated from the layout id passed to the superclass constructor;
     * it is used from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentOrderPaymentMethodBinding::bind)

    /**
     * The adapter is created with the fragment, not the view, so the same instance and its items
     * are reattached each time the view is rebuilt.
     */
    private val paymentAdapter = OrderPaymentDetailsAdapter()

    // Reads the order id passed in through create(); fails loudly if it is missing or not a String
    val orderId: String by lazy {
        // A fragment made without arguments fails here, outside the try, so this message is not
        // wrapped with the hint below.
        val arguments = arguments ?: throw IllegalArgumentException("$this has no arguments")
        try {
            if (!arguments.containsKey("ORDER_ID")) {
                throw IllegalArgumentException("Bundle missing key ORDER_ID")
            }
            // A value of another type under ORDER_ID, such as an Int, becomes null through as? and
            // is turned into the exception by the elvis.
            arguments.get("ORDER_ID") as? String
                ?: throw IllegalArgumentException("Bundle value with key ORDER_ID is not of type ${String::class}")
        } catch (e: IllegalArgumentException) {
            // Both inner failures are rethrown with a hint about create, and the original
            // exception is kept as the cause.
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key ORDER_ID. " +
                    "Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options menu callbacks from its host activity.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paymentRecyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = paymentAdapter
        }
    }

    override fun renderOrderPaymentView(orderPayments: List<OrderPaymentViewModel>) {
        paymentAdapter.setItems(orderPayments)
    }

    override fun showErrorMessage(errorMessageId: Int) {
        ToastUtils.show(context, errorMessageId)
    }

    override fun showToast(message: Int) {
        ToastUtils.show(context, message)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stop in onStop, so each start is matched by a stop as the fragment becomes
        // visible and hidden.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    companion object {

        const val TAG = "OrderPaymentDetailsFragment"

        @JvmStatic
        fun create(orderId: String): OrderPaymentDetailsFragment = OrderPaymentDetailsFragment().apply {
            putArgument(
                "ORDER_ID",
                orderId
            )
        }
    }
}
