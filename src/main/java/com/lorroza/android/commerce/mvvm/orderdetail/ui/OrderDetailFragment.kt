/*
 * Shows one order's details as a RecyclerView of renderables and turns view-model output into
 * toasts, a toolbar title, options menu entries and confirmation dialogs. OrderDetailViewModel
 * drives the list, the toolbar status and the fulfil and shipping-label buttons.
 * OrderDetailMenuItemsViewModel drives the menu and every dialog request, and each dialog's
 * positive button calls back into its renderable. Both view models are started with the order id
 * from the arguments after the observers are registered in onViewCreated. Shipping-label events
 * from the activity-scoped MobileWebViewModel are parsed with Gson and passed to both view models.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.argument
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.optionalArgument
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.ui.view.MoneyInputView
import com.lorroza.android.commerce.common.ui.view.TextInputView
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.DialogIssueRefundBinding
import com.lorroza.android.commerce.databinding.FragmentOrderDetailBinding
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabel
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.CancelOrderDialogRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.IssueRefundDialogRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.MoveOrderToPendingRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.OrderDetailMenuItemRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ResendOrderEmailRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ThirdPartyRefundDialogRenderable
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderDetailMenuItemsViewModel
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.OrderDetailViewModel
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.isOrderItem
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mobileweb.bridge.JsEvent
import com.lorroza.android.mobileweb.ui.MobileWebViewEffect
import com.lorroza.android.mobileweb.ui.MobileWebViewModel
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Duration of RecyclerView's item remove animation duration in milliseconds
 */
private const val RECYCLE_VIEW_ITEM_REMOVE_DURATION = 50L

/**
 * RecyclerView's item remove animation translation y
 */
private const val RECYCLE_VIEW_ITEM_REMOVE_TRANSLATION_Y = 100f

/**
 * Duration of the Action Button fade in animation in milliseconds
 */
private const val ACTION_BUTTON_FADE_IN_DURATION = 50L

/**
 * Rebuilds the list's decorations so that at most one OrderItemDecoration remains, placed at the
 * last order item of the items about to be shown. When there is no order item, every decoration is
 * removed.
 */
private fun RecyclerView.setLastOrderItemDecoration(items: List<ListItemRenderable>) {
  // Walks backwards from the end of the list. After previous(), nextIndex() is the index of the
  // item just returned. For [order, order, summary] it skips index 2 and returns 1.
  val lastOrderItemPosition = items.listIterator(items.size)
    .run {
      while (hasPrevious()) {
        val item = previous()
        if (item.isOrderItem()) {
          return@run nextIndex()
        }
      }
      // Reached when the list is empty or contains no order item.
      return@run RecyclerView.NO_POSITION
    }

  when (lastOrderItemPosition) {
    // Removing at index 0 until the count reaches zero clears every decoration, including ones
    // this function did not add.
    RecyclerView.NO_POSITION -> while (itemDecorationCount > 0) {
      removeItemDecorationAt(0)
    }
    else -> {
      // Old decorations are cleared first, so repeated renders do not stack OrderItemDecoration
      // instances.
      while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
      }
      addItemDecoration(OrderItemDecoration(lastOrderItemPosition, R.dimen.padding_medium))
    }
  }
}

/**
 * Hilt injects this fragment. Its Hilt_ parent extends the BaseFragment named in the annotation.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment<Router>() {

    companion object {
        /**
         * These are compared with JsEvent.name in handleMobileWebEvent; events with any other name
         * are ignored.
         */
        private const val EVENT_PURCHASE_SHIPPING_LABEL = "purchasedLabel"
        private const val EVENT_VIEW_SHIPPING_LABEL = "viewLabel"

        val TAG: String = OrderDetailFragment::class.java.simpleName

        /**
         * ORDER_ID is always stored. WEBSITE_ID is stored only when it is given, so the websiteId
         * delegate reads null otherwise. The keys must match the argument delegates below.
         */
        fun newInstance(
            orderId: String,
            websiteId: String? = null
        ) = OrderDetailFragment().apply {
            putArgument("ORDER_ID", orderId)
            websiteId?.let { putArgument("WEBSITE_ID", it) }
        }
    }

    /**
     * Injected by Hilt and used only to turn the purchased-label event body into a ShippingLabel.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Binds to the layout that onCreateView inflates.
     */
    private val binding: FragmentOrderDetailBinding by viewBinding(FragmentOrderDetailBinding::bind)

    private val log = Logger(OrderDetailFragment::class)

    /**
     * These two are scoped to this fragment. mobileWebViewModel is shared with the host activity,
     * so web-view events raised there reach this screen.
     */
    private val orderDetailViewModel: OrderDetailViewModel by viewModels()
    private val orderMenuItemsViewModel: OrderDetailMenuItemsViewModel by viewModels()
    private val mobileWebViewModel: MobileWebViewModel by activityViewModels()

    /**
     * Read from the arguments written by newInstance.
     */
    private val orderId: String by argument("ORDER_ID")
    private val websiteId: String? by optionalArgument<String>("WEBSITE_ID")

    /**
     * A single adapter instance that renderOrderSections fills each time new sections arrive.
     */
    private val orderDetailAdapter = OrderDetailAdapter()
    /**
     * Holds the latest entries from orderMenuItemsViewModel. It stays empty until the first
     * emission, so no menu entry is made visible before then.
     */
    private var menuItems = emptyList<OrderDetailMenuItemRenderable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_order_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()

        // Each observer is tied to viewLifecycleOwner. It stops when the view is destroyed and is
        // registered again if the view is recreated.
        orderDetailViewModel.orderStatusRes.observe(viewLifecycleOwner, ::initToolbar)
        // The whole button container follows the pending state. The fulfil button itself is only
        // faded in when pending is true.
        orderDetailViewModel.isOrderPending.observe(viewLifecycleOwner) { isPending ->
            binding.buttonContainer.isVisible = isPending
            initFulfillOrderButton(isPending)
        }
        orderDetailViewModel.canPurchaseShippingLabels.observe(viewLifecycleOwner, ::initPurchaseShippingLabelButton)
        // One-off messages are resolved against the activity and shown as long toasts.
        orderDetailViewModel.message.observe(viewLifecycleOwner) { renderable ->
            Toast.makeText(context, renderable.resolve(requireActivity()), Toast.LENGTH_LONG).show()
        }
        orderDetailViewModel.orderSections.observe(viewLifecycleOwner, ::renderOrderSections)
        binding.fulfillOrderButton.setOnClickListener { orderDetailViewModel.onFulfilOrderClick() }
        binding.purchaseShippingLabelButton.setOnClickListener { orderDetailViewModel.onPurchaseShippingLabelClick() }

        // Menu and dialog observers are registered before the view models are started below.
        setUpMenuItems()

        // Bind the view models for routing and start them for this order
        bind(orderDetailViewModel).start(orderId, websiteId)
        bind(orderMenuItemsViewModel).start(orderId)

        // Only JsEventReceived effects are handled here; any other effect is ignored.
        mobileWebViewModel.effect.observe(viewLifecycleOwner) { event ->
            if (event is MobileWebViewEffect.JsEventReceived) {
                handleMobileWebEvent(event.event)
            }
        }
    }

    /**
     * Runs again after each invalidateOptionsMenu in setUpMenuItems. Only ids present in menuItems
     * are made visible and given a click handler. Ids not found in the inflated menu are skipped
     * by the null-safe call.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_order_detail, menu)
        menuItems.forEach { menuItem ->
            menu.findItem(menuItem.menuId)?.run {
                isVisible = true
                // Returning true marks the click as consumed.
                setOnMenuItemClickListener { menuItem.onClick.invoke(); true }
            }
        }
    }

    /**
     * A purchasedLabel event is parsed into a ShippingLabel, which goes to the detail view model
     * before the menu view model. A viewLabel event is only forwarded to the detail view model.
     */
    private fun handleMobileWebEvent(event: JsEvent) {
        when (event.name) {
            EVENT_PURCHASE_SHIPPING_LABEL -> {
                try {
                    // The body is cast to JsonElement before parsing. Only JsonSyntaxException is
                    // caught, so on a syntax error the failure is logged and neither view model is
                    // notified.
                    val shippingLabel = gson.fromJson(event.body as JsonElement, ShippingLabel::class.java)
                    log.debug { "Mobile Web View Event: Purchased shipping label. ShippingLabel=$shippingLabel" }

                    orderDetailViewModel.onShippingLabelPurchased(shippingLabel)
                    orderMenuItemsViewModel.onShippingLabelPurchased(shippingLabel)
                } catch (error: JsonSyntaxException) {
                    log.error { "Mobile Web View Event: Failed to create ShippingLabel from event body. Error=${error.message}" }
                }
            }
            EVENT_VIEW_SHIPPING_LABEL -> {
                orderDetailViewModel.onViewShippingLabelAfterPurchase()
            }
        }
    }

    /**
     * Attaches the adapter and an item animator whose removals fade out while sliding down.
     */
    private fun setUpRecyclerView() = binding.recyclerView.run {
        adapter = orderDetailAdapter
        itemAnimator = object : DefaultItemAnimator() {

            // Cancels any running view animation, then fades the item to alpha 0 and moves it 100
            // px down over 50 ms.
            override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
                holder.itemView.run {
                    clearAnimation()
                    animate()
                        .alpha(0f)
                        .translationY(RECYCLE_VIEW_ITEM_REMOVE_TRANSLATION_Y)
                        .setDuration(RECYCLE_VIEW_ITEM_REMOVE_DURATION)
                }
                return true
            }
        }
    }

    private fun setUpMenuItems() {
        // Stores the new entries and invalidates the menu, so onCreateOptionsMenu rebuilds it from
        // them.
        orderMenuItemsViewModel.toolbarMenuItems.observe(viewLifecycleOwner) {
            menuItems = it
            activity?.invalidateOptionsMenu()
        }
        orderMenuItemsViewModel.menuActionMessage.observe(viewLifecycleOwner) { renderable ->
            Toast.makeText(context, renderable.resolve(requireActivity()), Toast.LENGTH_LONG).show()
        }
        // Each request LiveData opens its own dialog, and that dialog's positive action calls back
        // into the renderable.
        orderMenuItemsViewModel.moveToPendingRequest.observe(viewLifecycleOwner, ::renderMoveToPendingConfirmationDialog)
        orderMenuItemsViewModel.cancelOrderRequest.observe(viewLifecycleOwner, ::renderCancelOrderConfirmationDialog)
        orderMenuItemsViewModel.resendFulfilledOrderEmailRequest.observe(viewLifecycleOwner, ::renderResendFulfilledOrderEmailConfirmationDialog)
        orderMenuItemsViewModel.resendOrderConfirmationEmailRequest.observe(viewLifecycleOwner, ::renderResendOrderConfirmationEmailDialog)
        orderMenuItemsViewModel.resendDigitalGoodsEmailRequest.observe(viewLifecycleOwner, ::renderResendDigitalGoodsEmailDialog)
        orderMenuItemsViewModel.thirdPartyRefundRequest.observe(viewLifecycleOwner, ::renderThirdPartyRefundDialog)
        orderMenuItemsViewModel.issueRefundRequest.observe(viewLifecycleOwner, ::renderIssueRefundDialog)
    }

    /**
     * The host must be OrderDetailActivity, because any other host makes the cast throw. If the
     * action bar is missing, the title is left unchanged.
     */
    private fun initToolbar(@StringRes statusRes: Int) {
        (requireActivity() as OrderDetailActivity).supportActionBar?.title = getString(statusRes)
    }

    private fun initFulfillOrderButton(isVisible: Boolean) {
        // Hiding is left to the container visibility that the isOrderPending observer sets.
        if (!isVisible) return

        // The button becomes visible when the animation starts, then its alpha animates to 1 over
        // 50 ms. If the alpha is already 1, no fade is seen.
        binding.fulfillOrderButton?.animate()?.withStartAction { binding.fulfillOrderButton?.isVisible = true }
            ?.alpha(1F)
            ?.setDuration(ACTION_BUTTON_FADE_IN_DURATION)
    }

    private fun initPurchaseShippingLabelButton(canPurchaseShippingLabel: Boolean) {
        // Resetting alpha to 0 while hidden lets a later true fade the button in from fully
        // transparent.
        if (!canPurchaseShippingLabel) {
            binding.purchaseShippingLabelButton?.apply {
                alpha = 0F
                isVisible = false
            }
        } else {
            binding.purchaseShippingLabelButton?.animate()?.withStartAction {
                binding.purchaseShippingLabelButton?.isVisible = true
            }
                ?.alpha(1F)
                ?.setDuration(ACTION_BUTTON_FADE_IN_DURATION)
        }
    }

    /**
     * Renders the given order sections in the list and updates the decoration of the last order item.
     */
    private fun renderOrderSections(sections: List<ListItemRenderable>) = binding.recyclerView.run {
        // The decoration is computed from the new sections before the adapter receives them, so
        // its position refers to the list about to be shown.
        setLastOrderItemDecoration(sections)
        orderDetailAdapter.setItems(sections)
    }

    /**
     * A plain confirmation; the negative button only dismisses the dialog.
     */
    private fun renderMoveToPendingConfirmationDialog(renderable: MoveOrderToPendingRenderable) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_move_to_pending_dialog)
            .setMessage(R.string.order_details_move_to_pending_content)
            .setPositiveButton(R.string.order_details_move_to_pending_positive) { _, _ ->
                renderable.onClick()
            }
            .setNegativeButton(R.string.order_details_move_to_pending_negative, null)
            .show()
    }

    /**
     * Builds a custom view with the cancel text and a restock checkbox. The positive button passes
     * whether restocking is checked.
     */
    private fun renderCancelOrderConfirmationDialog(renderable: CancelOrderDialogRenderable) {
        val (text, onPositiveClick) = renderable.text to renderable.onClick

        // Inflated without a parent because the dialog hosts the view.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_cancel_order, null)
        dialogView.findViewById<TextView>(R.id.cancelOrderContent).apply {
            renderText(text)
        }
        val checkBox = dialogView.findViewById<CheckBox>(R.id.cancelOrderRestockCheckBox).apply {
            // Restocking is selected by default every time the dialog opens.
            isChecked = true
        }
        dialogView.findViewById<TextView>(R.id.cancelOrderRestockTitle).apply {
            // Tapping the title label toggles the checkbox as well.
            setOnClickListener { checkBox.toggle() }
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_cancel_order)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_cancel_order_positive) { _, _ ->
                onPositiveClick(checkBox.isChecked)
            }
            .setNegativeButton(R.string.order_details_cancel_order_negative) { _, _ -> }
            .show()
    }

    /**
     * Prefills the input with the resolved email and passes the edited text on confirm. The
     * positive button is disabled whenever the input is empty.
     */
    private fun renderResendFulfilledOrderEmailConfirmationDialog(renderable: ResendOrderEmailRenderable) {
        val (title, onPositiveClick) = renderable.email to renderable.onClick

        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_resend_order_fulfilled_email, null)
        dialogView.findViewById<TextInputView>(R.id.resendOrderFulfilledEmailInput).input = title.resolve(dialogView.context)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_resend_fulfilled_email)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_resend_fulfilled_email_positive) { dialogInterface, _ ->
                val emailInput = (dialogInterface as? AlertDialog)
                    ?.findViewById<TextInputView>(R.id.resendOrderFulfilledEmailInput)
                    ?.input
                // The input is read back through the dialog at click time, so the edited text is
                // sent rather than the prefilled one.
                onPositiveClick(emailInput.toString())
            }
            .setNegativeButton(R.string.order_details_resend_fulfilled_email_negative) { _, _ -> }
            .create()
        // The dialog is shown before its input and positive button are looked up below.
        dialog.show()

        // We manually update the positive button by toggling when the input changes
        dialog.findViewById<TextInputView>(R.id.resendOrderFulfilledEmailInput)?.apply {
            // Sets the prefilled email again on the dialog's view before the change listener is
            // attached.
            input = title.resolve(context)
            onInputChangedListener = {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !it.isNullOrEmpty()
            }
        }
    }
    /**
     * Same flow as the fulfilled-order email dialog, using the confirmation-email layout, input id
     * and strings.
     */
    private fun renderResendOrderConfirmationEmailDialog(renderable: ResendOrderEmailRenderable) {
        val (title, onPositiveClick) = renderable.email to renderable.onClick

        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_resend_order_confirmation_email, null)
        dialogView.findViewById<TextInputView>(R.id.resendOrderConfirmationEmailInput).input = title.resolve(dialogView.context)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_resend_confirmation_email)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_resend_confirmation_email_positive) { dialogInterface, _ ->
                val emailInput = (dialogInterface as? AlertDialog)
                    ?.findViewById<TextInputView>(R.id.resendOrderConfirmationEmailInput)
                    ?.input
                onPositiveClick(emailInput.toString())
            }
            .setNegativeButton(R.string.order_details_resend_confirmation_email_negative) { _, _ -> }
            .create()
        dialog.show()

        // We manually update the positive button by toggling when the input changes
        dialog.findViewById<TextInputView>(R.id.resendOrderConfirmationEmailInput)?.apply {
            input = title.resolve(context)
            onInputChangedListener = {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !it.isNullOrEmpty()
            }
        }
    }
    /**
     * Same flow as the fulfilled-order email dialog, using the digital-goods layout, input id and
     * strings.
     */
    private fun renderResendDigitalGoodsEmailDialog(renderable: ResendOrderEmailRenderable) {
        val (title, onPositiveClick) = renderable.email to renderable.onClick

        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_resend_digital_goods_email, null)
        dialogView.findViewById<TextInputView>(R.id.resendDigitalGoodsEmailInput).input = title.resolve(dialogView.context)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_resend_digital_goods_email)
            .setView(dialogView)
            .setPositiveButton(R.string.order_details_resend_digital_goods_email_positive) { dialogInterface, _ ->
                val emailInput = (dialogInterface as? AlertDialog)
                    ?.findViewById<TextInputView>(R.id.resendDigitalGoodsEmailInput)
                    ?.input
                onPositiveClick(emailInput.toString())
            }
            .setNegativeButton(R.string.order_details_resend_digital_goods_email_negative) { _, _ -> }
            .create()
        dialog.show()

        // We manually update the positive button by toggling when the input changes
        dialog.findViewById<TextInputView>(R.id.resendDigitalGoodsEmailInput)?.apply {
            input = title.resolve(context)
            onInputChangedListener = {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !it.isNullOrEmpty()
            }
        }
    }

    /**
     * Opens a refund dialog whose amount starts at the maximum refundable amount. Confirming
     * passes the entered value as a string, and amounts above the maximum disable confirmation.
     */
    private fun renderIssueRefundDialog(renderable: IssueRefundDialogRenderable) {
        // Destructures the renderable's first five components in declaration order, so reordering
        // its properties changes what each name holds.
        val (title, content, errorText, maxAmount, onPositiveClick) = renderable

        // Inflated without a parent; its root becomes the dialog's view.
        val refundBinding = DialogIssueRefundBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        refundBinding.refundMoneyInput.apply {
            initForMoney(maxAmount)
            input = maxAmount
        }
        refundBinding.refundMoneyContent.apply {
            text = content.resolve(requireContext())
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title.resolve(requireContext()))
            .setView(refundBinding.root)
            .setPositiveButton(R.string.order_details_refund_positive) { dialogInterface, _ ->
                val refundAmount = (dialogInterface as? AlertDialog)
                    ?.findViewById<MoneyInputView>(R.id.refundMoneyInput)
                    ?.input
                // Only the numeric value is sent, converted with toString.
                onPositiveClick(refundAmount?.value.toString())
            }
            .setNegativeButton(R.string.order_details_refund_negative) { _, _ -> }
            .create()
        // The dialog is shown before the listener below looks up its positive button.
        dialog.show()

        // Disable the positive button and show an error while the amount exceeds the refundable amount
        refundBinding.refundMoneyInput.run {
            initForMoney(maxAmount)
            input = maxAmount
            // Null input returns early and leaves the error and button as they were. With
            // maxAmount 50.00, entering 60.00 shows errorText and disables confirm. Entering 50.00
            // or less clears the error and enables it, because an equal amount is allowed.
            onInputChangedListener = onInputChanged@{
                if (it == null) return@onInputChanged

                if (it.value > maxAmount.value) {
                    dialog.findViewById<MoneyInputView>(R.id.refundMoneyInput)?.error = errorText.resolve(requireContext())
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                } else {
                    dialog.findViewById<MoneyInputView>(R.id.refundMoneyInput)?.error = ""
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                }
            }
        }
    }

    /**
     * Confirmation only. The positive button calls renderable.onClick, and the negative button
     * reuses the refund dialog's cancel label.
     */
    private fun renderThirdPartyRefundDialog(renderable: ThirdPartyRefundDialogRenderable) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_details_refund_third_party_prompt)
            .setMessage(R.string.order_details_refund_third_party_prompt_message)
            .setPositiveButton(R.string.order_details_refund_third_party_prompt_positive) { _, _ ->
                renderable.onClick()
            }
            .setNegativeButton(R.string.order_details_refund_negative) { _, _ -> }
            .show()
    }
}
