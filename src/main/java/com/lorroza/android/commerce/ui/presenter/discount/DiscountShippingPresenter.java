/*
 * Loads shipping carriers and services for a discount screen, tracks which one the user selects,
 * and reports the confirmed choice on an Otto event bus. A load starts in getShippingViewModels,
 * which pulls options on the IO scheduler, maps them to view models and delivers the list on the
 * UI scheduler to onShippingCarriersFetched or onShippingOptionsError. The delivered list is kept
 * in shippingViewModels, and onShippingViewModelClicked later edits it in place to move the
 * selection. setShippingViewModels can supply that list instead of a fetch. Confirmation builds
 * its event from the list the caller passes in, not from the stored one.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.discount.DiscountHelper;
import com.lorroza.android.commerce.business.shipping.ShippingPuller;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountShippingView;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingMapper;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingOptionViewModel;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingServiceViewModel;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingViewModel;
import com.lorroza.android.commerce.util.ListUtils;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class DiscountShippingPresenter extends BasePresenter<DiscountShippingView> implements MvpPresenter<DiscountShippingView> {

    private static final Logger LOG = new Logger(DiscountShippingPresenter.class);

    private final Bus bus;
    /**
     * The two schedulers share a type and are told apart only by their qualifiers in the
     * constructor: the first runs the pull and the mapping, the second delivers results where the
     * view is touched.
     */
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final ShippingPuller shippingPuller;
    private final NetworkConnector networkConnector;
    private final DiscountHelper discountHelper;
    private final ShippingMapper shippingMapper;
    private final CommerceProductEventLogger commerceProductEventLogger;

    /**
     * Null until a fetch succeeds or setShippingViewModels is called. onShippingViewModelClicked
     * reads and rewrites it, so it must be set, and must allow remove and add, before any click
     * arrives.
     */
    private List<ShippingViewModel> shippingViewModels;

    @Inject
    public DiscountShippingPresenter(Bus bus, @IoThreaded Scheduler subscribeOnScheduler,
                                     @UiThreaded Scheduler observeOnScheduler, ShippingPuller shippingPuller,
                                     NetworkConnector networkConnector, DiscountHelper discountHelper,
                                     ApplicationPermissionErrorBridge permissionErrorBridge, ShippingMapper shippingMapper,
                                     CommerceProductEventLogger productEventLogger) {
        // The base class keeps this bridge, and onShippingOptionsError uses it as
        // permissionBridge.
        super(permissionErrorBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.shippingPuller = shippingPuller;
        this.networkConnector = networkConnector;
        this.discountHelper = discountHelper;
        this.shippingMapper = shippingMapper;
        this.bus = bus;
        this.commerceProductEventLogger = productEventLogger;
    }

    public void getShippingViewModels(String shippingId, String selectedService, String allId) {
        // With no network and an attached view, the screen shows the offline message and no
        // request is made. The progress view is not shown in that case.
        if (networkConnector.isNotConnected() && isViewAttached()) {
            getView().showEmptyView(R.string.no_network_connection);
            return;
        }

        if (isViewAttached()) {
            getView().showProgressView();
        }

        // map sits upstream of subscribeOn, so the mapping also runs on the IO scheduler and only
        // the mapped list moves to the UI scheduler. The subscription is handed to addSubscription
        // from the base presenter.
        addSubscription(shippingPuller.pullShippingOptions()
                                      .map(shippingList -> shippingMapper.mapToShippingViewModels(shippingList,
                                                                                                  shippingId,
                                                                                                  selectedService,
                                                                                                  allId))
                                      .subscribeOn(subscribeOnScheduler)
                                      .observeOn(observeOnScheduler)
                                      .subscribe(this::onShippingCarriersFetched, this::onShippingOptionsError));
    }

    private void onShippingCarriersFetched(List<ShippingViewModel> shippingViewModels) {
        // Stored even when no view is attached, so the selection logic still has a list to work
        // on.
        this.shippingViewModels = shippingViewModels;
        if (isViewAttached()) {
            DiscountShippingView view = getView();
            // An empty list shows the no-carriers message, but it is still passed to
            // renderShippingOptionList below.
            if (ListUtils.isEmpty(shippingViewModels)) {
                view.showEmptyView(R.string.no_shipping_carriers);
            } else {
                view.hideEmptyView();
            }

            view.hideProgressView();
            view.renderShippingOptionList(shippingViewModels);
        }
    }

    public void trackShippingOptionSelected(String serviceType) {
        // A null service type is dropped without logging an analytics event.
        if (serviceType == null) {
            return;
        }
        commerceProductEventLogger.discounts().onDiscountShippingOptions(serviceType);
    }

    public void onShippingViewModelClicked(ShippingViewModel viewModel) {
        // Both positions come from the stored list. The old one is the first entry flagged
        // isSelected, or -1 if none is. The new one is found with indexOf, so it depends on the
        // model's equals.
        final int oldDeselectedPosition = indexOfCurrentlySelectedModel();
        final int newSelectedPosition = shippingViewModels.indexOf(viewModel);

        // Clicking the entry that is already selected changes nothing and does not notify the
        // view.
        if (newSelectedPosition == oldDeselectedPosition) {
            return;
        }

        // Example: with the selection at 2 and a click on 5, entry 2 is replaced by an unselected
        // copy, entry 5 by a selected copy, and (5, 2) is reported to the view. With no prior
        // selection, only the new entry is replaced and -1 is reported as the old position.
        if (oldDeselectedPosition >= 0) {
            ShippingViewModel oldSelectedService = shippingViewModels.get(oldDeselectedPosition);
            shippingViewModels.remove(oldDeselectedPosition);
            shippingViewModels.add(oldDeselectedPosition,
                                   copyShippingViewModel(oldSelectedService, false /* isSelected */));
        }

        // Entries are swapped for fresh copies at the same index rather than changed, so the list
        // size and the positions reported to the view stay valid.
        ShippingViewModel newSelectedService = copyShippingViewModel(viewModel, true /* isSelected */);
        shippingViewModels.remove(newSelectedPosition);
        shippingViewModels.add(newSelectedPosition, newSelectedService);

        if (isViewAttached()) {
            getView().shippingOptionSelected(newSelectedPosition, oldDeselectedPosition);
        }
    }

    /**
     * A linear scan that returns the first selected entry; any later selected entry is not seen.
     */
    private int indexOfCurrentlySelectedModel() {
        for (int i = 0; i < shippingViewModels.size(); i++) {
            if (shippingViewModels.get(i).isSelected) {
                return i;
            }
        }
        return -1;
    }

    // Copies the view model with the given selection state.
    private ShippingViewModel copyShippingViewModel(ShippingViewModel oldViewModel, boolean isSelected) {
        ShippingViewModel newViewModel;
        // A view type of 0 is treated as an option model and every other type as a service model.
        // Besides the new selection flag, the copy keeps only id and name.
        if (oldViewModel.getViewType() == 0) {
            ShippingOptionViewModel optionModel = (ShippingOptionViewModel)oldViewModel;
            newViewModel = new ShippingOptionViewModel(optionModel.id, optionModel.name, isSelected);
        } else {
            ShippingServiceViewModel serviceModel = (ShippingServiceViewModel)oldViewModel;
            newViewModel = new ShippingServiceViewModel(serviceModel.id, serviceModel.name, isSelected);
        }
        return newViewModel;
    }

    public void onShippingViewModelConfirmed(List<ShippingViewModel> shippingViewModels) {
        // Works on the list given by the caller. When the helper returns null, no event is posted.
        DiscountHelper.ConfirmedShippingData data = discountHelper.collectSelectedShippingData(shippingViewModels);
        if (data != null) {
            bus.post(new ShippingViewModelConfirmedEvent(data.getShippingId(),
                                                         data.getShippingName(),
                                                         data.getServiceType(),
                                                         data.getSelectedService()));
        }
    }

    private void onShippingOptionsError(Throwable throwable) {
        // Every failure is logged before it is routed.
        LOG.error("Shipping error", throwable);

        // Auth and permission failures go to the shared permission bridge and leave the view as it
        // is, including any progress view. Other errors reach the view only if one is attached.
        if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);

        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);

        } else if (isViewAttached()) {
            DiscountShippingView view = getView();
            view.hideProgressView();
            view.showEmptyView(R.string.no_shipping_carriers);
            // The no-carriers empty view and the server error message are shown together.
            view.showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    public void setShippingViewModels(List<ShippingViewModel> shippingViewModels) {
        // The list is held by reference, so later clicks edit the caller's list directly.
        this.shippingViewModels = shippingViewModels;
    }

    /**
     * Immutable payload posted on the bus when a shipping choice is confirmed. It carries the four
     * strings from the helper's confirmed data.
     */
    public static class ShippingViewModelConfirmedEvent {
        public final String shippingId;
        public final String shippingName;
        public final String serviceType;
        public final String selectedService;

        public ShippingViewModelConfirmedEvent(String shippingId, String shippingName, String serviceType, String selectedService) {
            this.shippingId = shippingId;
            this.shippingName = shippingName;
            this.serviceType = serviceType;
            this.selectedService = selectedService;
        }
    }
}
