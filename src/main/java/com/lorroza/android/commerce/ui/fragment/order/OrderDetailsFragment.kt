/*
 * Fragment that shows one order: a list of order items, a fulfill button and an options menu, all
 * filled in by an injected presenter. The presenter is started in onStart, with the website id
 * that only push-created instances carry, and stopped in onStop. Between those calls it drives the
 * screen through the View methods here: render methods update views, and the show methods open
 * dialogs whose buttons hand the user's choice back through lambdas the presenter supplies.
 * Navigation, progress display and toolbar updates are passed on to the host activity through the
 * Callback it must implement.
 */
package com.lorroza.android.commerce.ui.fragment.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.commerce.common.ui.view.MoneyInputView
import com.lorroza.android.commerce.common.ui.view.TextInputView
import com.lorroza.android.commerce.ui.adapter.order.OrderDetailsAdapter
import com.lorroza.android.commerce.ui.contract.order.OrderDetailsContract
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.viewmodel.order.OrderDetailsMenuViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderFulfillViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel
import com.lorroza.android.money.Money
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements the contract's View side; each override either updates a view, opens a dialog or
 * forwards to callback, and holds no order data of its own apart from the current menu models.
 */
@AndroidEntryPoint(Fragment::class)
class OrderDetailsFragment : Hilt_OrderDetailsFragment(),
    OrderDetailsContract.View {

    // Reads the order id from the fragment arguments on first access
    val orderId: String by lazy {
        // A null arguments bundle throws here, outside the try, so this exception reaches the
        // caller without the wrapping message below.
        val args = arguments ?: throw IllegalArgumentException("$this has no arguments")
        try {
            if (!args.containsKey(ARG_ORDER_ID)) {
                throw IllegalArgumentException("Bundle missing key $ARG_ORDER_ID")
            }
            // A value stored under the key that is not a String is turned into an exception by the
            // safe cast, rather than a ClassCastException.
            args.get(ARG_ORDER_ID) as? String
                ?: throw IllegalArgumentException(
                    "Bundle value with key $ARG_ORDER_ID is not of type ${String::class}"
                )
        } catch (e: IllegalArgumentException) {
            // Wraps both failures inside the try (missing key or wrong type) and keeps the first
            // as the cause.
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $ARG_ORDER_ID" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
    }
    /**
     * Set in onAttach and cleared in onDetach, so every callback?. call in this class does nothing
     * while the fragment is detached instead of failing.
     */
    private var callback: Callback? = null

    /**
     * Must not be touched before injection; the first use is in onStart, which always comes after
     * onAttach.
     */
    @Inject
    override lateinit var presenter: OrderDetailsContract.Presenter

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to the
     * new RecyclerView in each onViewCreated.
     */
    private val orderDetailsAdapter = OrderDetailsAdapter()

    /**
     * Starts empty, so the first menu build shows only what the menu resource itself makes
     * visible, until the presenter calls renderMenuItems.
     */
    private var menuItems: List<OrderDetailsMenuViewModel> = emptyList()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is the host activity; any host that does not implement Callback fails fast
        // here, not later at the first navigation call.
        callback = context as? Callback
            ?: throw ClassCastException("$context must implement ${Callback::class.name}")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onStart() {
        super.onStart()
        // Only createFromPush stores this key, so websiteId is null for instances made with
        // create.
        val websiteId = arguments?.getString(ARG_WEBSITE_ID)
        presenter.start(websiteId)

        // track if this order is from a push notification
        if (websiteId != null) {
            // Runs on every onStart, so a push-created fragment reports the notification again
            // each time it is restarted, for example after returning from the background.
            presenter.trackNewOrderNotification()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.activity_order_item_details, menu)
        // Only items whose ids come from the presenter's models are switched visible; a model
        // whose menuId is not in the inflated menu is skipped because findItem returns null.
        menuItems.forEach { model ->
            menu.findItem(model.menuId)?.apply { isVisible = true }
                ?.setOnMenuItemClickListener {
                    model.onClick()
                    // Returning true marks the click as handled, so the activity's own menu
                    // handling does not also run.
                    true
                }
        }
    }

    override fun renderMenuItems(menuItemsList: List<OrderDetailsMenuViewModel>) {
        menuItems = menuItemsList
        // Invalidating makes the activity rebuild the menu, which calls onCreateOptionsMenu again
        // with the new list; with no activity attached, the list is kept and used at the next
        // rebuild.
        activity?.invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu is never called, and the presenter's
        // menu items never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_order_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the view passed in, which is already set once onCreateView has
        // returned.
        requireView().findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = orderDetailsAdapter
        }
    }

    override fun renderOrderDetailsView(orderDetailsViewModel: List<OrderItemDetailsViewModel>) {
        // Replaces the adapter's data on each call; the RecyclerView keeps the same adapter and
        // layout manager.
        orderDetailsAdapter.setData(orderDetailsViewModel)
    }

    override fun renderFulfillOrderButton(fulfillViewModel: OrderFulfillViewModel) {
        // Visibility and click target are both reset from the latest model each time the presenter
        // renders, so a stale onClick from an earlier model is replaced.
        requireView().findViewById<TextView>(R.id.orderDetailsFulfillOrderButton)
            .apply {
                isVisible = fulfillViewModel.isVisible
            }
            .setOnClickListener {
                fulfillViewModel.onClick()
            }
    }

    override fun updateToolbarTitle(orderStatus: Int) {
        callback?.updateToolbarTitle(orderStatus)
    }

    override fun showOrderPaymentMethod() {
        callback?.showOrderPaymentMethodFragment()
    }

    override fun showOrderFulfilledFragment(trackingNumber: String?) {
        callback?.showOrderFulfilledFragment(trackingNumber)
    }

    override fun showOrderActivityFragment(orderId: String) {
        callback?.showOrderActivityFragment(orderId)
    }

    override fun showMoveToPendingDialog(onClick: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_move_to_pending_dialog)
            .setMessage(R.string.order_details_move_to_pending_content)
            .setPositiveButton(R.string.order_details_move_to_pending_positive) { _, _ ->
                onClick()
            }
            .setNegativeButton(R.string.order_details_move_to_pending_negative, null)
            .show()
    }

    override fun onOrderUpdated(confirmation: String) {
        // The toast comes first, then the host is told the order changed, for example so it can
        // refresh what it shows.
        ToastUtils.show(context, confirmation)
        callback?.onOrderUpdated()
    }

    override fun showResendConfirmationEmailDialog(
        currentBillingEmail: String,
        onClick: (String) -> Unit
    ) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_resend_order_confirmation_email, null)
        // The same layout instance becomes the dialog's content, so this prefill and the lookup
        // after show below reach the same input view.
        dialogView.findViewById<TextInputView>(R.id.resendOrderConfirmationEmailInput)
            .apply {
                input = currentBillingEmail
            }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_resend_confirmation_email)
            .setView(dialogView)
            .setPositiveButton(
                R.string.order_details_resend_confirmation_email_positive
            ) { dialog, _ ->
                val inputView = (dialog as? AlertDialog)
                    ?.findViewById<TextInputView>(R.id.resendOrderConfirmationEmailInput)

                onClick(inputView?.input.toString())
            }
            .setNegativeButton(
                R.string.order_details_resend_confirmation_email_negative
            ) { _, _ ->
                // do nothing
            }.create()

        // The lookup below comes after show because only then are the dialog's views installed;
        // before that, findViewById can return null, which the ?. tolerates.
        dialog.show()

        dialog.findViewById<TextInputView>(R.id.resendOrderConfirmationEmailInput)
            ?.apply {
                input = currentBillingEmail
                // The positive button stays enabled until the first text change, so an empty
                // prefilled email can still be sent; clearing the field disables it, and typing
                // one character such as "a" enables it again.
                onInputChangedListener = {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !it.isNullOrEmpty()
                }
            }
    }

    override fun showResendFulfilledEmailDialog(
        currentBillingEmail: String,
        onClick: (String?) -> Unit
    ) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_resend_order_fulfilled_email, null)
        dialogView.findViewById<TextInputView>(R.id.resendOrderFulfilledEmailInput)
            .input = currentBillingEmail

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_resend_fulfilled_email)
            .setView(dialogView)
            .setPositiveButton(
                R.string.order_details_resend_fulfilled_email_positive
            ) { dialog, _ ->
                val inputView = (dialog as? AlertDialog)
                    ?.findViewById<TextInputView>(R.id.resendOrderFulfilledEmailInput)

                onClick(inputView?.input.toString())
            }
            .setNegativeButton(
                R.string.order_details_resend_fulfilled_email_negative
            ) { _, _ ->
                // do nothing
            }.create()

        dialog.show()

        // Same pattern as the confirmation-email dialog: prefill again after show, then enable the
        // positive button only while the input is non-empty.
        dialog.findViewById<TextInputView>(R.id.resendOrderFulfilledEmailInput)
            ?.apply {
                input = currentBillingEmail
                onInputChangedListener = {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !it.isNullOrEmpty()
                }
            }
    }

    override fun showResendDigitalGoodsDialog(
        currentBillingEmail: String,
        onClick: (String) -> Unit
    ) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_resend_digital_goods_email, null)
        dialogView.findViewById<TextInputView>(R.id.resendDigitalGoodsEmailInput)
            .input = currentBillingEmail

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_resend_digital_goods_email)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_resend_digital_goods_email_positive) { dialog, _ ->
                val inputView = (dialog as? AlertDialog)
                    ?.findViewById<TextInputView>(R.id.resendDigitalGoodsEmailInput)

                onClick(inputView?.input.toString())
            }
            .setNegativeButton(R.string.order_details_resend_digital_goods_email_negative) { _, _ -> }
            .create()

        dialog.show()

        // Unlike the two email dialogs above, only the listener is attached after show; the
        // prefill set on dialogView before show is what the user sees.
        dialog.findViewById<TextInputView>(R.id.resendDigitalGoodsEmailInput)
            ?.apply {
                onInputChangedListener = {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !it.isNullOrEmpty()
                }
            }
    }

    override fun showCancelOrderDialog(message: String, onClick: (Boolean) -> Unit) {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_cancel_order, null)

        dialogView.findViewById<TextView>(R.id.cancelOrderContent).apply {
            text = message
        }

        // Restocking starts checked, so confirming without touching the box passes true to
        // onClick.
        val checkBox = dialogView.findViewById<CheckBox>(R.id.cancelOrderRestockCheckBox)
            .apply { isChecked = true }

        // click title as well as check box
        dialogView.findViewById<TextView>(R.id.cancelOrderRestockTitle)
            .setOnClickListener { checkBox.toggle() }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_cancel_order)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_cancel_order_positive) { _, _ ->
                onClick(checkBox.isChecked)
                // Progress starts as soon as the choice is handed off; hiding it again relies on a
                // later dismissProgress call, which the presenter triggers.
                callback?.showProgress()
            }.setNegativeButton(
                R.string.order_details_cancel_order_negative
            ) { _, _ ->
                // do nothing
            }.show()
    }

    override fun showRefundDialog(
        title: String,
        description: String,
        errorText: String,
        refundAmount: Money,
        onClick: (String?) -> Unit
    ) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_issue_refund, null)
        dialogView.findViewById<MoneyInputView>(R.id.refundMoneyInput)
            ?.apply {
                // initForMoney runs before the input is set so the input is configured for refundAmount
                // before the value is shown.
                initForMoney(money = refundAmount)
                // Prefills the full refundAmount, so confirming straight away requests the
                // maximum.
                input = refundAmount
            }
        dialogView.findViewById<TextView>(R.id.refundMoneyContent)
            ?.apply {
                text = description
            }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_refund_positive) { dialog, _ ->
                val inputView = (dialog as? AlertDialog)
                    ?.findViewById<MoneyInputView>(R.id.refundMoneyInput)

                // Passes the amount's value in string form; the presenter receives text, not a
                // Money.
                onClick(inputView?.input?.value.toString())
                // As with cancelling, progress is shown immediately and later cleared through
                // dismissProgress.
                callback?.showProgress()
            }
            .setNegativeButton(R.string.order_details_refund_negative) { _, _ ->
                // do nothing
            }.create()

        dialog.show()

        // A null amount, for example while the field cannot be read as money, changes neither the
        // error nor the button, so both keep their last state.
        val onInputChangedListener: (Money?) -> Unit = { money ->
            money?.run {
                // Only amounts above the limit are rejected: with refundAmount 50.00, typing 60.00
                // shows errorText and disables confirm, while 50.00 or 20.00 clears the error and
                // enables it.
                if (this.value > refundAmount.value) {
                    dialog.findViewById<MoneyInputView>(R.id.refundMoneyInput)?.error = errorText
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                } else {
                    dialog.findViewById<MoneyInputView>(R.id.refundMoneyInput)?.error = ""
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                }
            }
        }

        // The listener is attached only here, after show, on the dialog's copy of the input; the
        // prefill done on dialogView above carries no validation.
        dialog.findViewById<MoneyInputView>(R.id.refundMoneyInput)
            ?.apply {
                initForMoney(money = refundAmount)
                input = refundAmount
                this.onInputChangedListener = onInputChangedListener
            }
    }

    /**
     * Unlike the other refund dialog, this one collects no amount; confirming only calls onClick.
     */
    override fun showThirdPartyRefundDialog(onClick: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_refund_third_party_prompt)
            .setMessage(R.string.order_details_refund_third_party_prompt_message)
            .setPositiveButton(R.string.order_details_refund_third_party_prompt_positive) { _, _ ->
                onClick()
            }
            .setNegativeButton(R.string.order_details_refund_negative) { _, _ -> }
            .show()
    }

    override fun showToast(message: Int) {
        // Takes a string resource id, while showErrorMessage and onOrderUpdated show ready-made
        // text.
        ToastUtils.show(context, message)
    }

    override fun dismissProgress() {
        callback?.dismissProgress()
    }

    override fun showErrorMessage(errorMessage: String) {
        ToastUtils.show(context, errorMessage)
    }

    /**
     * Implemented by the host activity and checked in onAttach; these are the only ways this
     * fragment acts outside its own view.
     */
    interface Callback {
        fun showProgress()
        fun dismissProgress()
        fun showOrderPaymentMethodFragment()
        fun showOrderFulfilledFragment(trackingNumber: String?)
        fun showOrderActivityFragment(orderId: String)
        fun onOrderUpdated()
        fun updateToolbarTitle(orderStatus: Int)
    }

    companion object {
        /**
         * Private keys, so arguments can only be set through create or createFromPush, which the
         * orderId error message points to.
         */
        private const val ARG_ORDER_ID = "ORDER_ID"
        private const val ARG_WEBSITE_ID = "WEBSITE_ID"

        @JvmField
        val TAG: String = OrderDetailsFragment::class.java.simpleName

        /**
         * Create a new instance of the fragment with the passed in [orderId].
         */
        @JvmStatic
        fun create(orderId: String): OrderDetailsFragment = OrderDetailsFragment().apply {
            // Stores the id under ARG_ORDER_ID, which the lazy orderId property reads back on
            // first access.
            putArgument(ARG_ORDER_ID, orderId)
        }

        /**
         * Create a new instance of the fragment with the passed in [orderId] and [websiteId].
         */
        @JvmStatic
        fun createFromPush(
            orderId: String,
            websiteId: String
        ): OrderDetailsFragment = OrderDetailsFragment().apply {
            putArgument(ARG_ORDER_ID, orderId)
            // The extra website id makes onStart pass a non-null value to the presenter and report
            // the push notification.
            putArgument(ARG_WEBSITE_ID, websiteId)
        }
    }
}
