/*
 * Screen for fulfilling one order. The order id and an optional prefilled tracking number arrive
 * as arguments. On resume the presenter is attached and activated with that id and hands the Order
 * back through render, and the confirm menu item sends the form to the presenter. The form has
 * three inputs: the notification switch, the tracking number field and the carrier picker, whose
 * choice lives in selectedItem while its text also serves as the custom carrier name. Typing a
 * tracking number runs resolveCarrier, which may pick the carrier and rewrite the number from
 * ShippingUtils.match; the popup list and the custom carrier dialog set the carrier by hand.
 * Presenter results come back as dialogs and toasts, and a barcode scan request goes out on the
 * bus as BarcodeScanRequestedEvent.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.order.OrderEventTrackingKt;
import com.lorroza.android.commerce.business.order.OrdersObjectType;
import com.lorroza.android.commerce.business.order.OrdersProductPage;
import com.lorroza.android.commerce.business.order.OrdersTrackingProperties;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.common.ui.view.TextInputView;
import com.lorroza.android.commerce.databinding.FragmentOrderCompleteBinding;
import com.lorroza.android.commerce.external.api.ShippingCarrier;
import com.lorroza.android.commerce.model.order.ChannelType;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.adapter.order.OrderShippingOptionsAdapter;
import com.lorroza.android.commerce.ui.presenter.order.OrderCompletePresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderCompleteView;
import com.lorroza.android.commerce.util.OrderUtils;
import com.lorroza.android.commerce.util.ShippingUtils;
import com.lorroza.android.core.util.VisualUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import dagger.hilt.android.AndroidEntryPoint;
import com.lorroza.android.commerce.ui.fragment.BusFragment;

@AndroidEntryPoint(BusFragment.class)
public class OrderCompleteFragment extends Hilt_OrderCompleteFragment implements OrderCompleteView {

    public static final String TAG = "OrderCompleteFragment";

    private static final String BUNDLE_KEY_ORDER_ID = "ORDER_ID";

    /**
     * Key for the optional tracking number; create writes it only when a number is given, so
     * onCreate reads null otherwise.
     */
    private static String BUNDLE_KEY_TRACKING_NUMBER = "TRACKING_NUMBER";
    private String orderId;
    /**
     * Every ShippingCarrier in declaration order; popup positions index into this list through the
     * adapter.
     */
    private List<ShippingCarrier> shippingOptions = new ArrayList<ShippingCarrier>(Arrays.asList(ShippingCarrier.values()));
    /**
     * Carrier chosen by resolveCarrier or the popup. It is null until one is chosen and again
     * after resetSelectedCarrier, and it goes to the presenter as the shipping carrier.
     */
    private ShippingCarrier selectedItem;
    private OrderShippingOptionsAdapter orderShippingOptionsAdapter;
    private String trackingNumber;

    FragmentOrderCompleteBinding binding;

    @Inject CommerceEventTracker tracker;
    @Inject OrderCompletePresenter orderCompletePresenter;
    @Inject EventTracker eventTracker;


    public OrderCompleteFragment() {
    }

    /**
     * Builds the fragment with its arguments; a null trackingNumber leaves the key unset instead
     * of storing null.
     */
    public static OrderCompleteFragment create(String orderId, String trackingNumber) {
        OrderCompleteFragment fragment = new OrderCompleteFragment();
        FragmentKt.putArgument(fragment, BUNDLE_KEY_ORDER_ID, orderId);
        if (trackingNumber != null) {
            FragmentKt.putArgument(fragment, BUNDLE_KEY_TRACKING_NUMBER, trackingNumber);
        }
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options menu so the confirm item from fragment_order_complete appears.
        setHasOptionsMenu(true);
        // getArguments is null for a fragment built without arguments, so this fragment must come
        // from create or this line throws.
        orderId = getArguments().getString(BUNDLE_KEY_ORDER_ID);
        trackingNumber = getArguments().getString(BUNDLE_KEY_TRACKING_NUMBER);
    }


    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the click listeners are bound here; the tracking field listeners are set in
        // onResume.
        binding = FragmentOrderCompleteBinding.inflate(inflater, container, false);
        binding.scanBarcodeButton.setOnClickListener(v -> onScanBarcodeClicked());
        binding.sendShipmentNotificationSpinner.setOnClickListener(v -> onSpinnerClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Writes the prefilled tracking number into trackingNumberInput.
        if (trackingNumber != null) {
            binding.trackingNumberInput.setInput(trackingNumber);
        }
    }

    /**
     * Called through OrderCompleteView with the loaded order. Sets the carrier hint, the switch
     * listener, third-party handling, the visibility of the tracking section and the title, then
     * records a screen view.
     */
    @Override
    public void render(Order order) {
        binding.sendShipmentNotificationSpinner.setHint(R.string.select_carrier);

        if (!OrderUtils.hasOrderPhysicalGoods(order)) {
            binding.trackingInfoContainer.setVisibility(View.GONE);
        }

        // Registered before the third-party branch, so any callback fired when the switch is
        // unchecked below reaches onSendShipmentNotificationChecked for this order.
        binding.sendEmailSwitchInput.setOnInputChangedListener((value) -> {
            onSendShipmentNotificationChecked(order, value);
            return Unit.INSTANCE;
        });

        // Third-party orders show the help text and start with the notification switch off.
        if (order.getChannelType() == ChannelType.THIRD_PARTY) {
            binding.thirdPartyOrderHelpText.setVisibility(View.VISIBLE);
            binding.sendEmailSwitchInput.setCheckedWithCallbacks(false);
        }

        // Overrides the earlier physical-goods check, so from here visibility depends only on
        // isRequiresShipping.
        binding.trackingInfoContainer.setVisibility(order.isRequiresShipping() ? View.VISIBLE : View.GONE);

        // The title is formatted with the order number; the next line needs the host to be an
        // AppCompatActivity with a support action bar.
        String title = getString(R.string.order_fulfillment_title, order.getNumber());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);

        trackView(order);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_order_complete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Confirm is consumed here after the click is recorded; other items fall through to the
        // superclass.
        if (item.getItemId() == R.id.opt_confirm) {
            tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "confirmFulfillmentButton");
            completeOrder();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();
        // Attach comes before activate, and in onPause deactivate comes before detach, so the
        // presenter has a view whenever it is active.
        orderCompletePresenter.attachView(this);
        orderCompletePresenter.activate(orderId);
        // Runs on every resume and replaces the listeners set on the previous resume.
        subscribeToTrackingNumberEvents();
    }

    @Override public void onPause() {
        super.onPause();
        orderCompletePresenter.deactivate();
        orderCompletePresenter.detachView();
        // Hides any keyboard opened for the tracking field before the screen leaves the
        // foreground.
        VisualUtils.hideKeyboard(binding.trackingNumberInput, getActivity());
    }

    private void subscribeToTrackingNumberEvents() {
        // Set on the edit text after the view is attached, since attaching replaces its focus
        // listener.
        binding.trackingNumberInput.setOnEditTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                orderCompletePresenter.onTrackingNumberClicked();
            }
        });
        // Each text change runs carrier detection again on the new text.
        binding.trackingNumberInput.setOnInputChangedListener((input) -> {
            resolveCarrier(input);
            return Unit.INSTANCE;
        });
    }

    //region event handling

    public void onScanBarcodeClicked() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "scanButton");
        orderCompletePresenter.onScanBarcodeClicked();

        // The tracker and presenter are told first, then the request goes out on the bus for
        // whatever subscriber starts the scan.
        bus.post(new BarcodeScanRequestedEvent());
    }

    public void onSpinnerClicked() {
        tracker.recordView("carrierPicker");
        orderCompletePresenter.onSpinnerClicked();

        showPopupMenu();
    }

    public void onSendShipmentNotificationChecked(Order order, boolean checked) {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "sendOrderFulfilledEmailSwitch");
        orderCompletePresenter.onSendShipmentNotificationChecked(order, checked);

        // Only orders with physical goods toggle the tracking section: checked shows it and
        // unchecked hides it.
        if (OrderUtils.hasOrderPhysicalGoods(order)) {
            animateDataContainer(checked);
        }
    }
    //endregion

    //region form filling
    public void completeOrder() {
        // Gathers the form: the switch state, the tracking number (an empty string if none),
        // selectedItem (possibly null) and the picker text used as the custom carrier name.
        orderCompletePresenter.completeOrder(sendNotification(), getTrackingNumber(), getShippingCarrier(), getCustomShippingCarrierName());
    }

    /**
     * Sets the number from outside the form, turns the options menu on and resolves the carrier at
     * once.
     */
    public void setTrackingNumber(final String trackingNumber) {
        setHasOptionsMenu(true);
        binding.trackingNumberInput.setInput(trackingNumber);
        resolveCarrier(trackingNumber);
    }

    /**
     * Empty text clears the carrier. Otherwise ShippingUtils.match may return a carrier and a
     * number; if so, the carrier is selected and the number replaces the field text when the two
     * differ. For example, if the match returns a 12-character number, the field is set to it and
     * the cursor goes to position 12. In every case the field listeners are set again at the end.
     */
    private void resolveCarrier(String trackingNumber) {
        if (TextUtils.isEmpty(trackingNumber)) {
            resetSelectedCarrier();
            subscribeToTrackingNumberEvents();
            return;
        }

        TextInputView trackingNumberInput = binding.trackingNumberInput;
        Pair<ShippingCarrier, String> millicardPair = ShippingUtils.match(trackingNumber);
        // A null pair or a null carrier leaves the current selection and the field text unchanged.
        if (millicardPair != null && millicardPair.first != null) {
            selectedItem = millicardPair.first;
            String potentialTrackingNumber = millicardPair.second;

            // TextUtils.equals handles a null on either side, so a null input does not throw here.
            if (!TextUtils.equals(potentialTrackingNumber, trackingNumberInput.getInput())) {
                trackingNumberInput.setInput(potentialTrackingNumber);
            }
            binding.sendShipmentNotificationSpinner.setText(selectedItem.getName());
            // Moves the cursor to the end of the text, or to 0 when the field has no input.
            trackingNumberInput.setSelection(trackingNumberInput.getInput() != null ? trackingNumberInput.getInput().length() : 0);
        }

        subscribeToTrackingNumberEvents();
    }

    /**
     * Clears both the choice and the picker text, so getCustomShippingCarrierName returns an empty
     * string until a carrier is picked again.
     */
    public void resetSelectedCarrier() {
        selectedItem = null;
        TextView carrierSpinner = binding.sendShipmentNotificationSpinner;
        if (carrierSpinner != null) {
            carrierSpinner.setHint(R.string.select_carrier);
            carrierSpinner.setText(null);
        }
    }

    /**
     * Opens a modal list of all carriers, anchored to the picker and as wide as it; a tap selects
     * that position and closes the list.
     */
    private void showPopupMenu() {
        final TextView sendShipmentNotificationSpinner = binding.sendShipmentNotificationSpinner;

        // A new adapter is built on each show and kept in the field, because the click handler
        // reads the tapped item from it.
        orderShippingOptionsAdapter
                = new OrderShippingOptionsAdapter(getActivity(),
                R.layout.simple_text_item_padded,
                shippingOptions);

        final ListPopupWindow window = new ListPopupWindow(requireActivity(), null);
        window.setWidth(sendShipmentNotificationSpinner.getWidth());
        window.setAnchorView(sendShipmentNotificationSpinner);
        window.setDropDownGravity(Gravity.BOTTOM);
        window.setAdapter(orderShippingOptionsAdapter);
        window.setOnItemClickListener((parent, view, position, id) -> {
            handleMenuItemSelected(position);
            window.dismiss();
        });
        window.setModal(true);
        window.show();
    }

    /**
     * Only switches visibility; nothing is animated.
     */
    private void animateDataContainer(final boolean show) {
        binding.trackingInfoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * itemId is the list position. For CUSTOM the picker text is left to the dialog; if that
     * dialog is cancelled, selectedItem stays CUSTOM and the picker keeps its old text.
     */
    private void handleMenuItemSelected(final int itemId) {
        selectedItem = orderShippingOptionsAdapter.getItem(itemId);
        if (selectedItem == ShippingCarrier.CUSTOM) {
            showCustomCarrierSelectionDialog();
        } else {
            binding.sendShipmentNotificationSpinner.setText(selectedItem.getName());
        }
    }

    /**
     * Asks for a free-text carrier name. Save stays disabled while the field is empty: typing one
     * letter enables it and clearing the field disables it again.
     */
    private void showCustomCarrierSelectionDialog() {
        tracker.recordView("CustomCarrier");
        final View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_carrier, null);
        final AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.custom_carrier)
                .setView(view)
                .setPositiveButton(R.string.dialog_save, (DialogInterface dialog1, int which) -> {
                    final TextInputView input = view.findViewById(R.id.customCarrierInput);
                    final CharSequence customCarrierInput = input.getInput();
                    // A null input is passed on as an empty string.
                    customCarrierSelected(customCarrierInput == null ? "" : customCarrierInput.toString());
                })
                .setNegativeButton(R.string.dialog_custom_carrier_button_negative, (dialog1, which) -> customCarrierCancelled())
                .create();
        // Shown before the button lookup below, since getButton returns null until the dialog has
        // been shown.
        dialog.show();

        final TextInputView carrierInput = view.findViewById(R.id.customCarrierInput);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        carrierInput.setOnInputChangedListener(input -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(input));
            return Unit.INSTANCE;
        });
    }

    //region interface methods

    public boolean sendNotification() {
        return binding.sendEmailSwitchInput.isChecked();
    }

    /**
     * Returns the field text, or an empty string when the input is null.
     */
    public String getTrackingNumber() {
        TextInputView trackingNumberInput = binding.trackingNumberInput;
        if (trackingNumberInput.getInput() == null) {
            return "";
        }

        return trackingNumberInput.getInput().toString();
    }

    public ShippingCarrier getShippingCarrier() {
        return selectedItem;
    }

    /**
     * Reads the picker text, which holds the custom name after the dialog, the carrier name after
     * a regular pick, or an empty string after a reset.
     */
    public String getCustomShippingCarrierName() {
        return binding.sendShipmentNotificationSpinner.getText().toString();
    }

    @Override
    public void showNoCarrierDialog() {
        // The OK listener is empty; the dialog still closes on press, as alert dialog buttons do
        // by default.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.carrier_confirmation_dialog_title)
                .setMessage(R.string.carrier_confirmation_dialog_message)
                .setPositiveButton(R.string.delete_ok, (dialogInterface, i) -> {
                })
                .show();
    }

    @Override
    public void showInvalidTrackingNumberDialog() {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.order_fulfillment_tracking_number_invalid_title)
                .setMessage(R.string.order_fulfillment_tracking_number_invalid_message)
                .setPositiveButton(R.string.delete_ok, (dialogInterface, i) -> {
                })
                .show();
    }

    /**
     * message is a format string filled with the order number.
     */
    @Override public void showOrderCompleteMessage(@StringRes int message, String orderNumber) {
        ToastUtils.show(getActivity(), getString(message, orderNumber));
    }

    @Override public void showErrorMessage(@StringRes int message) {
        ToastUtils.show(getActivity(), message);
    }
    //endregion

    public void customCarrierCancelled() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "CustomCarrier_cancelButton");
    }

    /**
     * Stores the custom name as the picker text, where getCustomShippingCarrierName reads it.
     */
    public void customCarrierSelected(String customCarrier) {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "CustomCarrier_doneButton");
        binding.sendShipmentNotificationSpinner.setText(customCarrier);
    }
    //endregion

    private void trackView(Order order) {
        // Maps the order to tracking properties, then records a screen view of order fulfillment
        // with its identifier and content type.
        OrdersTrackingProperties props = OrderEventTrackingKt.toOrderTrackerViewModel(order);
        eventTracker.view(ProductArea.ORDERS, OrdersProductPage.ORDER_FULFILLMENT, OrdersObjectType.SCREEN, null, props.getObjectIdentifier(), props.getContentType());
    }

    /**
     * Marker event with no fields; posting it on the bus carries the whole signal.
     */
    public static class BarcodeScanRequestedEvent {

    }
}
