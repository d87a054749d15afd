/*
 * Shows the fulfillment screen for a single order, where the user picks a shipping carrier, enters
 * or scans a tracking number and chooses whether to send a shipment email. newInstance stores the
 * order id in the arguments. onViewCreated wires the view listeners and the view-model observers,
 * then calls start with that id; when the order arrives, onOrderFetched sets up the banner, the
 * tracking section and any prefilled values. Typing a tracking number runs resolveCarrier, and the
 * carrier popup also sets the shared selectedCarrier field and the spinner text. The confirm menu
 * item sends the switch state, tracking text, selectedCarrier and spinner text to fulfillOrder.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.model.hasACHPayment
import com.lorroza.android.commerce.common.extensions.model.isBasicShipping
import com.lorroza.android.commerce.common.extensions.model.isPendingPayment
import com.lorroza.android.commerce.common.ui.view.TextInputView
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.FragmentFulfillOrderBinding
import com.lorroza.android.commerce.external.api.ShippingCarrier
import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.FulfillOrderViewModel
import com.lorroza.android.commerce.mvvm.orderdetail.viewmodel.ScanBarCodeViewModel
import com.lorroza.android.commerce.ui.adapter.order.OrderShippingOptionsAdapter
import com.lorroza.android.commerce.util.OrderUtils
import com.lorroza.android.commerce.util.ShippingUtils
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FulfillOrderFragment : Hilt_FulfillOrderFragment<Router>() {

    /**
     * Set by a tracking-number match or a popup choice, and cleared when the tracking input
     * becomes empty. preSelectCarrierName changes only the spinner text, so after a prefill this
     * can stay null while the spinner shows a carrier name.
     */
    private var selectedCarrier: ShippingCarrier? = null
    private val binding: FragmentFulfillOrderBinding by viewBinding(FragmentFulfillOrderBinding::bind)
    private val fulfillOrderViewModel by viewModels<FulfillOrderViewModel>()
    /**
     * Scoped to the activity rather than this fragment, so scan requests and the scanned
     * trackingNumber pass through the activity's shared instance.
     */
    private val scanBarCodeViewModel by activityViewModels<ScanBarCodeViewModel>()

    // Order id passed in through newInstance
    private val orderId: String by lazy {
        // Evaluated on first access, which is the start call at the end of onViewCreated. A
        // missing bundle, a missing key or a non-String value each throws
        // IllegalArgumentException. The last two are rethrown wrapped with a hint to use
        // newInstance.
        val args = arguments ?: throw IllegalArgumentException("$this has no arguments")
        try {
            if (!args.containsKey("ORDER_ID")) {
                throw IllegalArgumentException("Bundle missing key ORDER_ID")
            }
            args.get("ORDER_ID") as? String
                ?: throw IllegalArgumentException(
                    "Bundle value with key ORDER_ID is not of type ${String::class}"
                )
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key ORDER_ID" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
    }
    /**
     * Holds every carrier in enum order, including CUSTOM, which the popup handles by opening a
     * free-text dialog.
     */
    private val shippingOptions: List<ShippingCarrier> = ShippingCarrier.values().toList()

    companion object {
        val TAG: String = FulfillOrderFragment::class.java.simpleName

        fun newInstance(orderId: String): FulfillOrderFragment {
            val fragment = FulfillOrderFragment()
            // The key must match the "ORDER_ID" literal that the orderId delegate reads.
            fragment.putArgument("ORDER_ID", orderId)
            return fragment
        }
    }

    //region Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the confirm item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_fulfill_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendShipmentNotificationSpinner.setHint(R.string.select_carrier)
        subscribeToTrackingNumberEvents()
        binding.sendShipmentNotificationSpinner.setOnClickListener {
            fulfillOrderViewModel.onCarrierTapped()
            showCarrierNamePopupMenu()
        }
        // This temporary listener shows or hides the tracking section directly. onOrderFetched
        // replaces it once the order is known.
        binding.sendEmailSwitchInput.onInputChangedListener = { checked ->
            toggleTrackingDataContainerVisibility(checked)
        }

        fulfillOrderViewModel.order.observe(viewLifecycleOwner, ::onOrderFetched)

        fulfillOrderViewModel.notifyInvalidTrackingNumber.observe(viewLifecycleOwner) {
            showInvalidTrackingNumberDialog()
        }

        fulfillOrderViewModel.notifyNoCarrier.observe(viewLifecycleOwner) {
            showNoCarrierDialog()
        }

        fulfillOrderViewModel.message.observe(viewLifecycleOwner) { msg ->
            Toast.makeText(requireActivity(), msg.resolve(requireActivity()), Toast.LENGTH_LONG)
                .show()
        }

        binding.scanBarcodeButton.setOnClickListener {
            // Records the tap, then asks the activity-scoped model to scan; the result comes back
            // through the trackingNumber observer below.
            fulfillOrderViewModel.onScanBarCodeTapped()
            scanBarCodeViewModel.onScanRequestReceived()
        }

        scanBarCodeViewModel.trackingNumber.observe(viewLifecycleOwner) { trackingNumber ->
            fulfillOrderViewModel.onBarcodeScanned()
            binding.trackingNumberInput.setText(trackingNumber)
        }

        // Runs last so that every observer above is registered before the order id reaches the
        // view model.
        bind(fulfillOrderViewModel).start(orderId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_order_complete, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the confirm item is handled here; the return value is always the superclass
            // result.
            R.id.opt_confirm -> fulfillOrderViewModel.fulfillOrder(
                sendNotification(),
                getTrackingNumber(),
                selectedCarrier,
                getCustomShippingCarrierName()
            )
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    private fun sendNotification(): Boolean = binding.sendEmailSwitchInput.isChecked

    /**
     * A null input becomes an empty string, so the view model never receives null here.
     */
    private fun getTrackingNumber(): String = binding.trackingNumberInput.input?.toString().orEmpty()

    /**
     * Returns whatever the spinner shows: an enum carrier name, a typed custom name, or the
     * cleared text after a reset.
     */
    private fun getCustomShippingCarrierName(): String =
        binding.sendShipmentNotificationSpinner.text.toString()

    //region Listeners for views
    private fun onOrderFetched(order: Order) {
        // The ACH banner shows only when the payment is pending and the order has an ACH payment.
        binding.achBanner.isVisible = order.isPendingPayment && order.hasACHPayment()
        binding.sendShipmentNotificationSpinner.setHint(R.string.select_carrier)
        toggleTrackingDataContainerVisibility(shouldShow = OrderUtils.hasOrderPhysicalGoods(order))
        // Replaces the earlier switch listener. The section now follows the switch only for orders
        // with physical goods, so an order without them keeps it hidden whatever the switch state.
        binding.sendEmailSwitchInput.onInputChangedListener = { checked ->
            onSendShipmentNotificationChecked(order, checked)
            fulfillOrderViewModel.onFulfillmentSettingEmailTweaked(checked)
        }

        // Third-party orders show their help text and have the email switch turned off.
        if (order.channelType == ChannelType.THIRD_PARTY) {
            binding.thirdPartyOrderHelpText.isVisible = true
            binding.sendEmailSwitchInput.setCheckedWithCallbacks(false)
        }

        // Prefills an existing tracking number and skips null or blank values.
        order.trackingNumber
            ?.takeIf { it.isNotBlank() }
            ?.let { binding.trackingNumberInput.setText(it) }

        // An unknown or blank stored carrier name leaves the spinner on its hint.
        order.carrierName
            ?.takeIf { it.isNotBlank() }
            ?.let(::preSelectCarrierName)

        // This runs last, so isBasicShipping can only hide what the physical-goods and switch
        // steps above chose to show.
        binding.trackingInfoContainer.isVisible =
            binding.trackingInfoContainer.isVisible && order.isBasicShipping

        updateToolbarTitle(order.number)
    }

    private fun updateToolbarTitle(orderNumber: String) {
        // The order number is inserted into the title format string. The title is set only when
        // the host is an AppCompatActivity with a support action bar.
        val title = getString(R.string.order_fulfillment_title, orderNumber)
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    private fun preSelectCarrierName(carrierName: String) {
        // getValueByName returns null for names it cannot map, and in that case the spinner text
        // is left unchanged.
        val carrier = ShippingCarrier.getValueByName(carrierName)
        if (carrier != null) {
            binding.sendShipmentNotificationSpinner.text = carrier.getName()
        }
    }

    private fun onSendShipmentNotificationChecked(
        order: Order,
        checked: Boolean
    ) {
        if (OrderUtils.hasOrderPhysicalGoods(order)) {
            toggleTrackingDataContainerVisibility(shouldShow = checked)
        }
    }

    private fun toggleTrackingDataContainerVisibility(shouldShow: Boolean) {
        binding.trackingInfoContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Called on each tracking-number change. An empty string resets the carrier. Otherwise, if
     * ShippingUtils.match returns a non-null carrier, that carrier is selected and its name is
     * shown. When nothing matches, the previous selectedCarrier is kept.
     */
    private fun resolveCarrier(number: String) {
        if (TextUtils.isEmpty(number)) {
            // For example, deleting the last character passes "", which clears selectedCarrier and
            // restores the spinner hint.
            resetSelectedCarrier()
            subscribeToTrackingNumberEvents()
            return
        }

        // make sure we handle a null pair gracefully
        val pair = ShippingUtils.match(number)
        pair?.let {
            if (it.first != null) {
                selectedCarrier = it.first
                // The matched text is written back only when it differs from the current input, so
                // an identical value is not rewritten.
                if (!TextUtils.equals(it.second, binding.trackingNumberInput.input)) {
                    binding.trackingNumberInput.input = it.second
                }
                binding.sendShipmentNotificationSpinner.text = selectedCarrier?.getName()
                val textLength = binding.trackingNumberInput.input?.toString()?.length ?: 0
                // Moves the cursor to the end, since the input text may have just been replaced.
                binding.trackingNumberInput.setSelection(textLength)
            }
        }

        // Registers the focus and input listeners again; each assignment replaces the one set
        // before.
        subscribeToTrackingNumberEvents()
    }

    private fun subscribeToTrackingNumberEvents() {
        binding.trackingNumberInput.apply {
            setOnEditTextFocusChangeListener { _, focus ->
                if (focus) {
                    fulfillOrderViewModel.onTrackingNumberTapped()
                }
            }

            onInputChangedListener = { newText ->
                newText?.let(::resolveCarrier)
            }
        }
    }

    // Helper function to reset the spinner
    private fun resetSelectedCarrier() {
        // Clears both the field passed to fulfillOrder and the spinner text read by
        // getCustomShippingCarrierName.
        selectedCarrier = null
        binding.sendShipmentNotificationSpinner.apply {
            setHint(R.string.select_carrier)
            text = null
        }
    }

    private fun showCarrierNamePopupMenu() {
        // A new adapter and popup are built on every spinner tap.
        val adapter = OrderShippingOptionsAdapter(
            requireActivity(), R.layout.simple_text_item_padded, shippingOptions
        )
        val popupWindow = ListPopupWindow(requireActivity()).apply {
            // Matches the spinner's width and drops down below it.
            width = binding.sendShipmentNotificationSpinner.width
            anchorView = binding.sendShipmentNotificationSpinner
            setDropDownGravity(Gravity.BOTTOM)
            setAdapter(adapter)
            setOnItemClickListener { _, _, position, _ ->
                adapter.getItem(position)?.let {
                    // selectedCarrier is set before handling, so choosing CUSTOM keeps CUSTOM as
                    // the carrier while the dialog supplies only the displayed name.
                    selectedCarrier = adapter.getItem(position)
                    handleMenuItemSelected(it)
                }
                dismiss()
            }
            isModal = true
        }
        popupWindow.show()
    }

    private fun handleMenuItemSelected(selectedItem: ShippingCarrier) {
        // For CUSTOM, the spinner text comes from the dialog. If the dialog is dismissed without
        // saving, the spinner keeps its old text even though selectedCarrier is now CUSTOM.
        if (selectedItem == ShippingCarrier.CUSTOM) {
            showCustomCarrierSelectionDialog()
        } else {
            binding.sendShipmentNotificationSpinner.text = selectedItem.getName()
        }
    }

    private fun showCustomCarrierSelectionDialog() {
        val dialogView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_custom_carrier, null)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.custom_carrier)
            .setView(dialogView)
            .setPositiveButton(R.string.dialog_save) { _: DialogInterface?,
                                                        _: Int ->
                val customCarrierInput: TextInputView = dialogView
                    .findViewById(R.id.customCarrierInput)
                // Saving copies the typed name into the spinner, with a null input written as "".
                binding.sendShipmentNotificationSpinner.text = customCarrierInput.input?.toString()
                    ?: ""
            }
            .create()
        // show must come first, because an AlertDialog has no buttons to look up until it is
        // shown.
        dialog.show()

        // disable Save button if there's no input from user on custom carrier dialog
        val customCarrierInput: TextInputView = dialogView.findViewById(R.id.customCarrierInput)
        // Save starts disabled and is enabled only while the custom-carrier input is non-empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        customCarrierInput.onInputChangedListener = { s: String? ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !TextUtils.isEmpty(s)
        }
    }

    /**
     * Triggered by the view model's notifyInvalidTrackingNumber event; the OK button only
     * dismisses the dialog.
     */
    private fun showInvalidTrackingNumberDialog() {

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_fulfillment_tracking_number_invalid_title)
            .setMessage(R.string.order_fulfillment_tracking_number_invalid_message)
            .setPositiveButton(R.string.delete_ok) { _, _ -> }
            .show()
    }

    /**
     * Triggered by notifyNoCarrier; like the invalid-number dialog, it offers only a dismissing OK
     * button.
     */
    private fun showNoCarrierDialog() {

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.carrier_confirmation_dialog_title)
            .setMessage(R.string.carrier_confirmation_dialog_message)
            .setPositiveButton(R.string.delete_ok) { _, _ -> }
            .show()
    }
    //endregion
}
