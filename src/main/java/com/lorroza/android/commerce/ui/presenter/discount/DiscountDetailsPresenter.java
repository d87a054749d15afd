/*
 * Drives the discount details screen. It loads either an existing discount together with the
 * site's enabled features, or only the features when a new discount is being made, and hands the
 * result to the attached view. Create, update and delete requests go through the discount
 * repository on the IO scheduler, with results delivered on the UI scheduler. Each of these
 * requests posts a progress event before it starts and a dismiss event when it ends, followed by a
 * result event on the Otto bus and a push to the refresh relay. The fetchedDiscount field is set
 * when an existing discount loads and is read again when an update is saved, to log which fields
 * changed. For that logging to happen, fetchDiscountById must succeed before
 * onUpdateDiscountSelected runs. Selection clicks only post events for listeners elsewhere. Auth
 * and permission failures go to the permission bridge held by BasePresenter.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.FeatureConverter;
import com.lorroza.android.commerce.business.discount.DiscountAction;
import com.lorroza.android.commerce.business.discount.DiscountEditHandler;
import com.lorroza.android.commerce.business.discount.DiscountErrorMessageFactory;
import com.lorroza.android.commerce.business.discount.DiscountObjectType;
import com.lorroza.android.commerce.business.discount.DiscountProductPage;
import com.lorroza.android.commerce.business.discount.DiscountRepository;
import com.lorroza.android.commerce.business.discount.DiscountSharer;
import com.lorroza.android.commerce.business.discount.RefreshDiscountsRelay;
import com.lorroza.android.commerce.business.exception.DiscountUpdateException;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.external.api.website.WebsiteBetaFlagsRepository;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.model.Feature;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.model.discount.DiscountTriggerType;
import com.lorroza.android.commerce.otto.events.DismissProgressEvent;
import com.lorroza.android.commerce.otto.events.ShowProgressEvent;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountDetailsView;
import com.lorroza.android.commerce.util.DiscountUtils;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.Site;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kotlin.Pair;

/**
 * Presenter class for the Discount Details screen.
 *
 * It offers methods to create, update, delete and share discounts.
 */
public class DiscountDetailsPresenter extends BasePresenter<DiscountDetailsView> implements MvpPresenter<DiscountDetailsView> {
    /**
     * Passed with each throwable to LOG.error so that logged failures name this presenter.
     */
    private static final String TAG = DiscountDetailsPresenter.class.getSimpleName();

    private static final Logger LOG = new Logger(DiscountDetailsPresenter.class);

    // Instance of the discount fetched from the server
    @Nullable private Discount fetchedDiscount = null;

    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final NetworkConnector networkConnector;
    private final DiscountRepository discountRepository;
    private final DiscountSharer discountSharer;
    private final PreferenceAccessor preferenceAccessor;
    /**
     * An Otto bus that carries progress events, selection click events and the created, updated
     * and deleted events. Their listeners live outside this class.
     */
    private final Bus bus;
    private final EventTracker eventTracker;
    private final SitesListRepository sitesListRepository;
    private final CommerceProductEventLogger commerceProductEventLogger;
    private final SiteConfigRepository siteConfigRepository;
    /**
     * Receives a value after each successful create, update or delete so that other screens can
     * reload. Create and update push the saved discount, while delete pushes a plain Object
     * because no discount remains.
     */
    private final RefreshDiscountsRelay refreshDiscountsRelay;
    private final WebsiteBetaFlagsRepository websiteBetaFlagsRepository;

    /**
     * The constructor only stores its dependencies. permissionBridge goes to BasePresenter and is
     * later read as the permissionBridge field by the failure handlers.
     */
    @Inject
    public DiscountDetailsPresenter(
            Bus bus,
            ApplicationPermissionErrorBridge permissionBridge,
            @IoThreaded Scheduler subscribeOnScheduler,
            @UiThreaded Scheduler observeOnScheduler,
            NetworkConnector networkConnector,
            DiscountRepository discountRepository,
            DiscountSharer discountSharer,
            WebsiteBetaFlagsRepository websiteBetaFlagsRepository,
            PreferenceAccessor preferenceAccessor,
            EventTracker eventTracker,
            SitesListRepository sitesListRepository,
            CommerceProductEventLogger commerceProductEventLogger,
            SiteConfigRepository siteConfigRepository,
            RefreshDiscountsRelay refreshDiscountsRelay) {
        super(permissionBridge);
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.networkConnector = networkConnector;
        this.discountRepository = discountRepository;
        this.discountSharer = discountSharer;
        this.websiteBetaFlagsRepository = websiteBetaFlagsRepository;
        this.preferenceAccessor = preferenceAccessor;
        this.bus = bus;
        this.eventTracker = eventTracker;
        this.sitesListRepository = sitesListRepository;
        this.commerceProductEventLogger = commerceProductEventLogger;
        this.siteConfigRepository = siteConfigRepository;
        this.refreshDiscountsRelay = refreshDiscountsRelay;
    }

    /**
     * Fetches a discount from the server by its id, or renders a new discount via
     * {@link DiscountDetailsView#renderNewDiscount(boolean, boolean)}
     * if no discountId is provided.
     *
     * @param discountId A nullable discount id
     */
    public void fetchDiscountById(String discountId) {
        // A null id means a new discount is being made, so only the site features are loaded and
        // nothing is fetched from the discount repository. fetchedDiscount stays as it was, which
        // is null on a fresh presenter.
        if(discountId == null) {
            trackNewDiscountView();
            // The site config Single is turned into an Observable and mapped to its enabled
            // features. flatMapIterable then expands the Feature list built for the selected
            // website, and toList gathers it back into a Single<List<Feature>> for
            // onFeaturesPulled.
            addSubscription(
                    siteConfigRepository.get()
                            .toObservable()
                            .map(siteConfig -> siteConfig.getFeatures().getEnabledFeatures())
                            .flatMapIterable(enabledFeatures -> FeatureConverter.fromEnabledFeatures(
                                    enabledFeatures,
                                    preferenceAccessor.getSelectedWebsiteId()))
                            .toList()
                            .subscribeOn(subscribeOnScheduler)
                            .observeOn(observeOnScheduler)
                            .subscribe(this::onFeaturesPulled, this::onFeaturesPulledError));
        } else {
            // zip emits only once both the discount and the feature list have arrived, combining
            // them through FetchDiscountWithFeaturesResult::new. If either source fails,
            // onDiscountFetchingFailed runs and nothing is rendered.
            addSubscription(
                    Single.zip(
                            discountRepository.fetchDiscountById(discountId),
                            siteConfigRepository.get()
                                    .toObservable()
                                    .map(siteConfig -> siteConfig.getFeatures().getEnabledFeatures())
                                    .flatMapIterable(enabledFeatures -> FeatureConverter.fromEnabledFeatures(
                                            enabledFeatures,
                                            preferenceAccessor.getSelectedWebsiteId()))
                                    .toList(),
                            FetchDiscountWithFeaturesResult::new)
                            .subscribeOn(subscribeOnScheduler)
                            .observeOn(observeOnScheduler)
                            .subscribe(this::onDiscountFetched, this::onDiscountFetchingFailed));
        }
    }

    /**
     * The two feature checks decide whether the new-discount form offers auto-triggered discounts
     * and limited discounts. Results that arrive after the view detaches are dropped.
     */
    private void onFeaturesPulled(List<Feature> features) {
        if(isViewAttached()) {
            getView().renderNewDiscount(
                    DiscountUtils.INSTANCE.areAutoTriggeredDiscountsEnabled(features),
                    DiscountUtils.INSTANCE.areLimitedDiscountsEnabled(features));
        }
    }

    /**
     * A failure to load features gets its own render state rather than the generic server error
     * message.
     */
    private void onFeaturesPulledError(Throwable throwable) {
        LOG.error(TAG, throwable);

        if(isViewAttached()) {
            getView().renderNewDiscountPermissionsFetchError();
        }
    }

    private void onDiscountFetched(FetchDiscountWithFeaturesResult result) {
        // The view is tracked even if the screen has already detached. fetchedDiscount is stored
        // before rendering and whether or not a view is attached, so that a later update can be
        // compared against this server copy.
        trackExistingDiscountView(result.discount.getId());
        fetchedDiscount = result.discount;
        if(isViewAttached()) {
            getView().renderDiscount(
                    result.discount,
                    DiscountUtils.INSTANCE.areAutoTriggeredDiscountsEnabled(result.features),
                    DiscountUtils.INSTANCE.areLimitedDiscountsEnabled(result.features));
        }
    }

    /**
     * fetchedDiscount is not touched here, so it keeps its earlier value, which is null on the
     * first load. Tweak tracking on save is then skipped.
     */
    private void onDiscountFetchingFailed(Throwable throwable) {
        LOG.error(TAG, throwable);
        if(isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    /**
     * Posts a {@link ProductSelectionClickedEvent} to the bus, indicating
     * that the selection for products should occur.
     *
     * @param currentProductId The current product chosen by the user,
     * may be null if none have been chosen.
     */
    public void onProductSelectionClicked(@Nullable String currentProductId) {
        // The presenter opens no picker itself. The event carries the current id, possibly null,
        // so the listener can preselect it.
        bus.post(new ProductSelectionClickedEvent(currentProductId));
    }

    /**
     * Posts a {@link CategorySelectionClickedEvent} to the bus, indicating
     * that the selection for categories should occur.
     *
     * @param previouslySelectedCategories The list of categories previously selected
     */
    public void onCategorySelectionClicked(List<String> previouslySelectedCategories) {
        // The list is passed into the event as given, and the event stores it under the name
        // selectedCategories.
        bus.post(new CategorySelectionClickedEvent(previouslySelectedCategories));
    }

    /**
     * Posts a {@link ShippingCarrierSelectionClickedEvent} to the bus, indicating that
     * the selection of a shipping carrier should occur.
     *
     * @param selectedShippingCarrierId The current shipping carrier chosen
     * @param selectedShippingCarrierService The current shipping carrier service chosen
     */
    public void onShippingCarrierClicked(String selectedShippingCarrierId, String selectedShippingCarrierService) {
        bus.post(new ShippingCarrierSelectionClickedEvent(selectedShippingCarrierId, selectedShippingCarrierService));
    }

    /**
     * Makes a request to the server to create a discount.
     *
     * @param discountEditHandler A discount edit handler to be used in
     * converting the discount and making the network request.
     */
    public void onCreateDiscountSelected(DiscountEditHandler discountEditHandler) {
        // The save is logged before the connectivity check, so attempts made offline are logged
        // too.
        commerceProductEventLogger.discounts().onNewDiscountSave();
        // When offline, no progress is shown and no request is made. The only effect is the error
        // message, and only if a view is attached.
        if(networkConnector.isConnected()) {
            // Progress is shown before the request is subscribed. Both onDiscountCreated and
            // handleThrowable post DismissProgressEvent, so each ending of the request closes it.
            bus.post(new ShowProgressEvent());
            addSubscription(discountRepository.createDiscount(discountEditHandler)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribe(this::onDiscountCreated, this::onDiscountCreationFailed));

        } else if(isViewAttached()) {
            getView().showErrorMessage(R.string.no_network_connection);
        }
    }

    /**
     * Updates a discount via a network request.
     *
     * @param discountEditHandler The discount edit handler to transform its data
     * into a discount to send to the network.
     */
    public void onUpdateDiscountSelected(DiscountEditHandler discountEditHandler) {
        commerceProductEventLogger.discounts().onExistingDiscountSave(discountEditHandler.getDiscountId());
        // Field changes are compared against fetchedDiscount and logged before the connectivity
        // check, so they are logged even when no request is sent.
        trackTweakEvents(discountEditHandler);

        if(networkConnector.isConnected()) {
            bus.post(new ShowProgressEvent());
            // On success onDiscountUpdated runs. On failure the request uses the same
            // handleThrowable path as create.
            addSubscription(discountRepository.updateDiscount(discountEditHandler)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribe(this::onDiscountUpdated, this::onDiscountUpdateFailed));
        } else if(isViewAttached()) {
            getView().showErrorMessage(R.string.no_network_connection);
        }
    }

    /**
     * Deletes a discount by its id.
     *
     * @param discountId The identifier of the discount
     */
    public void deleteDiscount(String discountId) {
        // As with create, the delete is logged before the connectivity check.
        commerceProductEventLogger.discounts().onDiscountDelete(discountId);
        if(networkConnector.isConnected()) {
            bus.post(new ShowProgressEvent());
            // The delete completion callback takes no value, so onDiscountDeleted has nothing to
            // pass on to the refresh relay.
            addSubscription(discountRepository.deleteDiscount(discountId)
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribe(this::onDiscountDeleted, this::onDiscountDeletionFailed));
        } else if(isViewAttached()) {
            getView().showErrorMessage(R.string.no_network_connection);
        }
    }

    /**
     * Fetches the discount and the current site, then shares the discount.
     *
     * @param discountEditHandler The handler of the discount.
     */
    public void onShareDiscountSelected(DiscountEditHandler discountEditHandler) {
        // The share is logged under the id from the edit handler before the discount is fetched,
        // so failed shares are logged too.
        commerceProductEventLogger.discounts().onDiscountShare(discountEditHandler.getDiscountId());
        // The discount is fetched again from the server instead of reusing fetchedDiscount, then
        // paired with the current site. No connectivity check or progress event is used here.
        // Failures are logged and a generic server error is shown on the view.
        addSubscription(
                Single.zip(
                        discountRepository.fetchDiscountById(discountEditHandler.getDiscountId()),
                        sitesListRepository.getCurrentSite(),
                        Pair::new)
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(discountSitePair -> {
                            // Tracking and sharing happen only after both the discount and the
                            // current site have loaded. The discount and site are then passed
                            // together to discountSharer on the UI scheduler.
                            trackShareDiscount();
                            Discount discount = discountSitePair.getFirst();
                            Site site = discountSitePair.getSecond();
                            discountSharer.shareDiscount(discount, site);
                        }, this::onShareDiscountFailed));
    }

    /**
     * No progress event is dismissed here because the share never posted one.
     */
    private void onShareDiscountFailed(Throwable throwable) {
        LOG.error(TAG, throwable);
        if(isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    /**
     * Shows Criteria Dialog View based on if BetaFlag nestedCategories is enabled.
     */
    public void onCriteriaClicked() {
        // The nested-categories beta flag is passed to the view to choose how the criteria dialog
        // is rendered. On error the failure is only logged, so no dialog appears and the view is
        // not told.
        addSubscription(
                websiteBetaFlagsRepository
                        .getIsNestedCategoriesEnabled()
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(nestedCategoriesEnabled -> {
                                    if(isViewAttached()) {
                                        this.getView().renderCriteriaDialog(nestedCategoriesEnabled);
                                    }
                                },
                                error -> {
                                    LOG.error("Website Beta Flags could not be retrieved" + error);
                                }
                        ));
    }

    /**
     * Tracking, the deleted event and dismissing progress happen first. The relay is then given a
     * plain Object because there is no discount to pass.
     */
    private void onDiscountDeleted() {
        trackDeleteDiscount();
        bus.post(new DiscountDeletedEvent());
        bus.post(new DismissProgressEvent());
        refreshDiscountsRelay.getRefreshDiscountsBridge().accept(new Object());
    }

    /**
     * Progress is dismissed before branching, so the spinner closes in every case. The checks are
     * ordered: an auth exception goes to the auth permission error, an API permission exception to
     * the API permission error, and anything else shows the generic message. Unlike
     * handleThrowable, there is no validation branch.
     */
    private void onDiscountDeletionFailed(Throwable throwable) {
        LOG.error(TAG, throwable);

        bus.post(new DismissProgressEvent());

        if(throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if(throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else if(isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    /**
     * Only create and delete report to eventTracker. The relay receives the discount returned by
     * the server.
     */
    private void onDiscountCreated(Discount discount) {
        trackCreateDiscount();
        bus.post(new DiscountCreatedEvent());
        bus.post(new DismissProgressEvent());
        refreshDiscountsRelay.getRefreshDiscountsBridge().accept(discount);
    }

    private void onDiscountCreationFailed(Throwable throwable) {
        handleThrowable(throwable);
    }

    /**
     * Unlike create and delete, an update makes no eventTracker call. Field-level logging for it
     * already happened in onUpdateDiscountSelected.
     */
    private void onDiscountUpdated(Discount discount) {
        bus.post(new DiscountUpdatedEvent());
        bus.post(new DismissProgressEvent());
        refreshDiscountsRelay.getRefreshDiscountsBridge().accept(discount);
    }

    private void onDiscountUpdateFailed(Throwable throwable) {
        handleThrowable(throwable);
    }

    /**
     * Create and update share this failure path. The instanceof checks run in order and the first
     * match wins. Auth and API permission exceptions go to the permission bridge.
     * DiscountUpdateException shows a message for its validation error. Any other error shows the
     * generic server message, but only when a view is attached.
     */
    private void handleThrowable(Throwable throwable) {
        LOG.error(TAG, throwable);

        bus.post(new DismissProgressEvent());

        if(throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if(throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else if(throwable instanceof DiscountUpdateException) {
            showDiscountUpdateErrorMessage((DiscountUpdateException)throwable);
        } else if(isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
        }
    }

    /**
     * The validation error list must hold at least one code, and only the first is mapped to a
     * message. With codes first and second, only the message for first is shown.
     */
    private void showDiscountUpdateErrorMessage(DiscountUpdateException discountUpdateException) {
        if(isViewAttached()) {
            // We only show the first error that occurred
            String firstErrorCode = discountUpdateException.getValidationErrors().get(0);
            getView().showErrorMessage(DiscountErrorMessageFactory.getErrorMessageForDiscountUpdateError(firstErrorCode));
        }
    }

    /**
     * Compares the server copy with the edited values one field at a time and makes one logger
     * call for each field that differs, so a single save can log several tweaks. If
     * fetchedDiscount is null, as for a new discount or after a failed load, the method logs an
     * error and returns without logging any tweak.
     */
    private void trackTweakEvents(DiscountEditHandler discountEditHandler) {
        if(fetchedDiscount == null) {
            LOG.error("Expected fetchedDiscount to be available in order to track tweak events");
            return;
        }

        if(!fetchedDiscount.getName().equals(discountEditHandler.getDiscountName())) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakName(discountEditHandler.getDiscountId());
        }

        // The coupon code is compared only when the fetched trigger type equals the CODE value, so
        // code changes on other trigger types are not logged.
        if(fetchedDiscount.getDiscountTrigger().getType().equals(DiscountTriggerType.CODE.value()) && !fetchedDiscount.getDiscountTrigger().getCode().equals(discountEditHandler.getCouponCode())) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakCouponCode(discountEditHandler.getDiscountId());
        }

        if(!fetchedDiscount.getDiscountTemplate().getAmountOff().equals(discountEditHandler.getAmountOff())) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakAmountOff(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getDiscountTemplate().getPercentage() != discountEditHandler.getPercentOff()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakPercentOff(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getCriteriaType() != discountEditHandler.getDiscountCriteriaType()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakCriteriaType(discountEditHandler.getDiscountId());
        }

        // Compares whether the fetched discount has no end date with the handler's flag. For
        // example, a null validTo gives true, and if isNeverExpires is false the two differ and
        // the change is logged.
        if((fetchedDiscount.getValidTo() == null) != discountEditHandler.isNeverExpires()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakNeverExpires(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getValidFrom() != discountEditHandler.getValidFromDateTime()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakStarts(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getValidTo() != discountEditHandler.getValidToDateTime()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakExpires(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.isLimitedUse() != discountEditHandler.isLimitedUse()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakUse(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getNumberOfMaxUses() != discountEditHandler.getMaxUses()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakMaxUses(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.isOneUsePerCustomer() != discountEditHandler.isOncePerCustomer()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakIsOnePerCustomer(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getPromotionType() != discountEditHandler.getDiscountPromotionType()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakTemplate(discountEditHandler.getDiscountId());
        }

        if(fetchedDiscount.getDiscountCriteria().getMinimumCartTotal() != discountEditHandler.getMinimumCartTotal()) {
            commerceProductEventLogger
                    .discounts()
                    .onDiscountTweakMinCartTotal(discountEditHandler.getDiscountId());
        }
    }

    private void trackNewDiscountView() {
        commerceProductEventLogger
                .discounts()
                .onNewDiscountDetailView();
    }

    private void trackExistingDiscountView(String discountId) {
        commerceProductEventLogger
                .discounts()
                .onExistingDiscountDetailView(discountId);
    }

    /**
     * Public, unlike the other tracking helpers, so a caller can report code generation for the
     * given id directly.
     */
    public void trackDiscountTweakGenerateCode(String discountId) {
        commerceProductEventLogger
                .discounts()
                .onDiscountTweakGenerateCode(discountId);
    }

    /**
     * Each eventTracker call names the same area, page and object type and differs only in the
     * action: SHARE here, then DELETE and CREATE below.
     */
    private void trackShareDiscount() {
        eventTracker.interact(
                ProductArea.DISCOUNTS,
                DiscountProductPage.DISCOUNT_DETAILS,
                DiscountAction.SHARE,
                DiscountObjectType.DISCOUNT
        );
    }

    private void trackDeleteDiscount() {
        eventTracker.interact(
                ProductArea.DISCOUNTS,
                DiscountProductPage.DISCOUNT_DETAILS,
                DiscountAction.DELETE,
                DiscountObjectType.DISCOUNT
        );
    }

    private void trackCreateDiscount() {
        eventTracker.interact(
                ProductArea.DISCOUNTS,
                DiscountProductPage.DISCOUNT_DETAILS,
                DiscountAction.CREATE,
                DiscountObjectType.DISCOUNT
        );
    }

    @SuppressWarnings("unused")
    private void trackEditDiscount() {
        eventTracker.interact(
                ProductArea.DISCOUNTS,
                DiscountProductPage.DISCOUNT_DETAILS,
                DiscountAction.EDIT,
                DiscountObjectType.DISCOUNT
        );
    }

    /**
     * Holds the zip result, pairing the fetched discount with its converted features so that
     * onDiscountFetched receives both as one value.
     */
    private static class FetchDiscountWithFeaturesResult {
        public final Discount discount;
        public final List<Feature> features;

        private FetchDiscountWithFeaturesResult(Discount discount, List<Feature> features) {
            this.discount = discount;
            this.features = features;
        }
    }

    /**
     * Otto delivers events by class, so these public nested types let subscribers elsewhere
     * receive events from this presenter.
     */
    public static class ProductSelectionClickedEvent {
        @Nullable public final String currentProductId;

        public ProductSelectionClickedEvent(@Nullable String currentProductId) {
            this.currentProductId = currentProductId;
        }
    }

    public static class CategorySelectionClickedEvent {
        public final List<String> selectedCategories;

        public CategorySelectionClickedEvent(List<String> previouslySelectedCategories) {
            this.selectedCategories = previouslySelectedCategories;
        }
    }

    /**
     * The constructor parameter shippingOption is stored as shippingOptionId. It receives the
     * selectedShippingCarrierId passed to onShippingCarrierClicked.
     */
    public static class ShippingCarrierSelectionClickedEvent {
        public final String shippingOptionId;
        public final String selectedService;

        public ShippingCarrierSelectionClickedEvent(String shippingOption, String selectedService) {
            this.shippingOptionId = shippingOption;
            this.selectedService = selectedService;
        }
    }

    /**
     * These carry no data: for their subscribers, only the type of the event matters.
     */
    public static class DiscountDeletedEvent {}
    public static class DiscountCreatedEvent {}
    public static class DiscountUpdatedEvent {}
}
