/*
 * Shows a customer's profile: contact details, spending metrics, orders, subscriptions, tags,
 * notes, and shipping and billing sections. On each resume the fragment asks the presenter for the
 * customer. The presenter answers with renderCustomer, which caches the view model and fills every
 * section from it. When the customer has orders, the orders section requests a pending-order
 * count, which arrives later through renderCustomerPendingOrders. Cell clicks record an analytics
 * interaction and hand navigation to the presenter, using the stored customer id or values taken
 * from the rendered model. The binding exists only between onCreateView and onDestroyView.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewKt;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerObjectType;
import com.lorroza.android.commerce.business.crm.CustomerProductPage;
import com.lorroza.android.commerce.common.extensions.android.support.constraint.ConstraintLayoutKt;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.databinding.FragmentCustomerProfileBinding;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.crm.CustomerProfilePresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerProfileView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerDetailsViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Hilt injects the presenter and both trackers through the Hilt_ base class, which extends
 * BusFragment.
 */
@AndroidEntryPoint(BusFragment.class)
public class CustomerProfileFragment extends Hilt_CustomerProfileFragment implements CustomerProfileView {

    public static final String TAG = CustomerProfileFragment.class.getSimpleName();

    @Inject CustomerProfilePresenter customerProfilePresenter;
    @Inject EventTracker eventTracker;
    /**
     * A second tracker used for string-keyed view and click events, alongside the
     * ProductArea-based view event.
     */
    @Inject CommerceEventTracker tracker;

    private FragmentCustomerProfileBinding binding;
    /**
     * Holds the last rendered customer. It stays null until the first renderCustomer, and both
     * onResume and the email click check it.
     */
    private CustomerDetailsViewModel customerDetailsViewModel;
    private String customerId;

    public static CustomerProfileFragment create(String customerId) {
        CustomerProfileFragment customerProfileFragment = new CustomerProfileFragment();
        FragmentKt.putArgument(customerProfileFragment, "CUSTOMER_ID", customerId);
        return customerProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerId = getArguments().getString("CUSTOMER_ID");
        // Recorded once per fragment instance, while the screen view in onViewCreated fires again
        // each time the view is recreated.
        tracker.recordView("crmDetail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerProfileBinding.inflate(inflater, container, false);
        // Listeners are attached before any customer is rendered, so their handlers must cope with
        // no model yet, as onEmailAddressClick does.
        binding.profileInternalNotes.setOnClickListener(view -> onCustomerNotesClick());
        binding.profileInternalTags.setOnClickListener(view -> onCustomerTagsClick());
        binding.profileOrders.setOnClickListener(view -> onCustomerOrderClick());
        binding.profileSubscriptions.setOnClickListener(view -> onCustomerSubscriptionClick());
        binding.profileEmail.setOnClickListener(view -> onEmailAddressClick());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventTracker.view(ProductArea.CUSTOMERS, CustomerProductPage.CUSTOMER_DETAILS, CustomerObjectType.SCREEN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held. Every render and progress method
        // dereferences binding, so they may only run while a view exists.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        customerProfilePresenter.activate();
        // Unlike the orders screen, this activates the presenter before attaching the view.
        customerProfilePresenter.attachView(this);

        // The second argument is false on the first load and true once a customer has already been
        // rendered, for example when returning to the screen after a pause.
        if (customerDetailsViewModel == null) {
            customerProfilePresenter.getCustomer(customerId, false);
        } else {
            customerProfilePresenter.getCustomer(customerId, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        customerProfilePresenter.detachView();
        customerProfilePresenter.deactivate();
    }

    @Override
    public void renderCustomer(CustomerDetailsViewModel customerDetailsViewModel) {
        // Caching the model here is what switches later resumes to the true branch and enables the
        // email click.
        this.customerDetailsViewModel = customerDetailsViewModel;

        renderCustomerDetails(customerDetailsViewModel);
        renderCustomerMetrics(customerDetailsViewModel);
        renderCustomerOrdersContainer(customerDetailsViewModel);
        renderCustomerTagsSection(customerDetailsViewModel);
        renderCustomerNotesSection(customerDetailsViewModel);
        renderCustomerShippingSection(customerDetailsViewModel);
        renderCustomerBillingSection(customerDetailsViewModel);
    }

    public void onCustomerNotesClick() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_notesCell");
        customerProfilePresenter.showCustomerNotesScreen(customerId);
    }

    public void onCustomerTagsClick() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_tagsCell");
        customerProfilePresenter.showCustomerTagsScreen(customerId);
    }

    public void onCustomerOrderClick() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_ordersCell");
        customerProfilePresenter.showCustomerOrdersScreen(customerId);
    }

    public void onCustomerSubscriptionClick() {
        customerProfilePresenter.showCustomerSubscriptionScreen(customerId);
    }

    protected void onEmailAddressClick() {
        // Ignores taps that arrive before the first customer has rendered.
        if (customerDetailsViewModel == null) {
            return;
        }
        customerProfilePresenter.showEmailClientScreen(customerDetailsViewModel.getCustomerEmail());
    }

    @Override
    public void showProgressView() {
        showProgress();
    }

    @Override
    public void hideProgressView() {
        dismissProgress();
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        ToastUtils.show(getActivity(), errorMessageId);
    }

    private void showProgress() {
        binding.progress.progressContainer.fadeIn();
    }

    private void dismissProgress() {
        binding.progress.progressContainer.fadeOut();
        // The profile content is revealed whenever the progress view hides, whether the load
        // succeeded or not.
        binding.profileScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Render the details section
     * Setting up visibility and text
     */

    private void renderCustomerDetails(CustomerDetailsViewModel customerDetailsViewModel) {
        boolean hasFullName = customerDetailsViewModel.getCustomerHasFullName();
        boolean hasAccountHolder = customerDetailsViewModel.getCustomerHasAccount();

        int minHeight;
        // Picks the container's minimum height from how many optional lines appear. Name and
        // account holder together give three lines, exactly one of them (the XOR case) gives two,
        // and neither gives one.
        if (hasFullName && hasAccountHolder) {
            minHeight = R.dimen.min_height_three_line;
        } else if (hasFullName ^ hasAccountHolder) {
            minHeight = R.dimen.min_height_two_line;
        } else {
            minHeight = R.dimen.min_height_single_line;
        }
        ConstraintLayoutKt.setMinHeightFromDimen(binding.profileDetailsContainer, minHeight);

        binding.profileFullName.setText(customerDetailsViewModel.getCustomerFullName());
        ViewKt.setVisible(binding.profileFullName, hasFullName);

        // The email is always set, while the name and account-holder rows depend on their flags.
        binding.profileEmail.setText(customerDetailsViewModel.getCustomerEmail());

        ViewKt.setVisible(binding.profileAccountHolder, hasAccountHolder);
    }

    private void renderCustomerMetrics(CustomerDetailsViewModel customerDetailsViewModel) {
        // total spent
        binding.profileTotalSpent.setSubtitle(customerDetailsViewModel.getCustomerTotalSpentAmount());

        // total orders
        binding.profileTotalOrders.setSubtitle(customerDetailsViewModel.getCustomerTotalOrdersAmount());

        // last order
        binding.profileLastOrder.setSubtitle(customerDetailsViewModel.getCustomerLastOrderTime());

        // average order value
        binding.profileAverageOrderValue.setSubtitle(customerDetailsViewModel.getCustomerAovAmount());
    }

    private void renderCustomerOrdersContainer(CustomerDetailsViewModel customerDetailsViewModel) {
        // A section is shown only for a positive count. Zero orders hide the orders cell and its
        // divider and skip the pending-orders request.
        boolean hasOrders = customerDetailsViewModel.getCustomerTotalOrdersCount() > 0;

        int activeSubscriptionsCount = customerDetailsViewModel.getCustomerActiveSubscriptionsCount();
        int pastSubscriptionsCount = customerDetailsViewModel.getCustomerPastSubscriptionsCount();

        // Subscriptions count as present if any exist, active or past.
        boolean hasSubscriptions = activeSubscriptionsCount > 0 || pastSubscriptionsCount > 0;

        // The spacer shows if either cell is visible. For example, zero orders with two past
        // subscriptions still show it.
        ViewKt.setVisible(binding.profileOrdersSpacer, hasOrders || hasSubscriptions);

        ViewKt.setVisible(binding.profileOrders, hasOrders);
        ViewKt.setVisible(binding.profileOrdersDivider, hasOrders);
        // The pending count comes back asynchronously through renderCustomerPendingOrders, which
        // fills this cell's subtitle.
        if (hasOrders) {
            customerProfilePresenter.getCustomerPendingOrders(customerDetailsViewModel.getCustomerId());
        }

        // The subtitle shows only the active count. With 0 active and 3 past subscriptions, the
        // cell is visible and reads "0".
        binding.profileSubscriptions.setSubtitle(String.valueOf(activeSubscriptionsCount));
        ViewKt.setVisible(binding.profileSubscriptions, hasSubscriptions);
        ViewKt.setVisible(binding.profileSubscriptionsDivider, hasSubscriptions);
    }

    @Override
    public void renderCustomerPendingOrders(int customerPendingOrders) {
        // Formats the pending count into the orders cell's string resource. It relies on the
        // binding still existing when the presenter answers.
        binding.profileOrders.setSubtitle(getString(R.string.customer_profile_number_of_pending_orders, customerPendingOrders));
    }

    private void renderCustomerTagsSection(CustomerDetailsViewModel customerDetailsViewModel) {
        binding.profileInternalTags.setSubtitle(customerDetailsViewModel.getCustomerTags());
    }

    private void renderCustomerNotesSection(CustomerDetailsViewModel customerDetailsViewModel) {
        binding.profileInternalNotes.setSubtitle(customerDetailsViewModel.getCustomerNotesCount());
    }

    private void renderCustomerShippingSection(CustomerDetailsViewModel customerDetailsViewModel) {
        boolean hasShippingHeader = customerDetailsViewModel.getCustomerHasShippingData();
        boolean hasShippingAddress = customerDetailsViewModel.getCustomerHasShippingAddress();
        boolean hasShippingPhone = customerDetailsViewModel.getCustomerHasShippingPhone();

        // The header uses its own has-data flag and is not derived from the address and phone
        // flags below it.
        ViewKt.setVisible(binding.profileShippingHeader, hasShippingHeader);

        // Subtitles are set even when the row is hidden. Visibility alone decides what the user
        // sees.
        binding.profileShippingAddress.setSubtitle(customerDetailsViewModel.getCustomerShippingAddress());
        // Each render replaces these listeners, and the lambdas capture the model passed in, so a
        // click always uses the most recently rendered customer.
        binding.profileShippingAddress.setOnClickListener(view -> {
            tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_shippingAddressCell");
            customerProfilePresenter.onAddressClicked(customerDetailsViewModel.getCustomerShippingMapAddress());
        });
        ViewKt.setVisible(binding.profileShippingAddress, hasShippingAddress);
        ViewKt.setVisible(binding.profileShippingAddressDivider, hasShippingAddress);

        binding.profileShippingPhone.setSubtitle(customerDetailsViewModel.getCustomerShippingPhone());
        binding.profileShippingPhone.setOnClickListener(view -> {
            tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_shippingPhoneNumberCell");
            customerProfilePresenter.showPhoneDialScreen(customerDetailsViewModel.getCustomerShippingPhone());
        });
        ViewKt.setVisible(binding.profileShippingPhone, hasShippingPhone);
        ViewKt.setVisible(binding.profileShippingPhoneDivider, hasShippingPhone);
    }

    private void renderCustomerBillingSection(CustomerDetailsViewModel customerDetailsViewModel) {
        boolean hasBillingHeader = customerDetailsViewModel.getCustomerHasBillingData();
        boolean hasBillingAddress = customerDetailsViewModel.getCustomerHasBillingAddress();
        boolean hasBillingPhone = customerDetailsViewModel.getCustomerHasBillingPhone();

        // The billing section follows the same pattern as shipping: the header has its own flag,
        // and each row and its divider share one visibility flag.
        ViewKt.setVisible(binding.profileBillingHeader, hasBillingHeader);

        binding.profileBillingAddress.setSubtitle(customerDetailsViewModel.getCustomerBillingAddress());
        // Billing taps open the billing map address or dial the billing phone, with separate
        // analytics keys from shipping.
        binding.profileBillingAddress.setOnClickListener(view -> {
            tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_billingAddressCell");
            customerProfilePresenter.onAddressClicked(customerDetailsViewModel.getCustomerBillingMapAddress());
        });
        ViewKt.setVisible(binding.profileBillingAddress, hasBillingAddress);
        ViewKt.setVisible(binding.profileBillingAddressDivider, hasBillingAddress);

        binding.profileBillingPhone.setSubtitle(customerDetailsViewModel.getCustomerBillingPhone());
        binding.profileBillingPhone.setOnClickListener(view -> {
            tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crmDetail_billingPhoneNumberCell");
            customerProfilePresenter.showPhoneDialScreen(customerDetailsViewModel.getCustomerBillingPhone());
        });
        ViewKt.setVisible(binding.profileBillingPhone, hasBillingPhone);
        ViewKt.setVisible(binding.profileBillingPhoneDivider, hasBillingPhone);
    }
}
