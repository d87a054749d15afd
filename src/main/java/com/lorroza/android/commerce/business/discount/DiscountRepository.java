/*
 * Keeps a local store of discounts in step with the remote discount API, and sends create, update
 * and delete requests for single discounts. Listing is paged and walks the statuses in a fixed
 * order: active, then scheduled, then expired. The current status, the next page offset and a
 * has-next flag are kept in preferences, so a later call resumes where the last one stopped.
 * pullDiscounts must run first to clear the store and reset that state; pullNextDiscountPage then
 * continues from it. Every public method returns a lazy RxJava Completable or Single, so the work
 * runs only on subscribe, and again on each subscription.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.website.WebsiteSettingsPuller;
import com.lorroza.android.commerce.external.api.discount.DiscountApiClient;
import com.lorroza.android.commerce.external.api.discount.DiscountStatusFilter;
import com.lorroza.android.commerce.external.api.discount.request.DiscountCriteriaRequest;
import com.lorroza.android.commerce.external.api.discount.request.DiscountSaveRequest;
import com.lorroza.android.commerce.external.api.discount.request.DiscountTemplateRequest;
import com.lorroza.android.commerce.external.api.discount.request.DiscountTriggerRequest;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscount;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionServiceType;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType;
import com.lorroza.android.commerce.model.discount.DiscountPromotionType;
import com.lorroza.android.commerce.model.discount.DiscountTriggerType;
import com.lorroza.android.commerce.ui.util.FormatUtils;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped so that a component honouring the scope reuses one instance; the paging state is not held
 * in fields here but in preferences.
 */
@Singleton
public class DiscountRepository {

    private static final Logger LOG = new Logger(DiscountRepository.class);

    /**
     * Used both as the page size asked of the API and as the step added to the offset, so offsets
     * run 0, 20, 40 whatever number of results a page actually returned.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    private final AuthStore authStore;
    private final DiscountApiClient client;
    private final DiscountCrudder discountCrudder;
    private final WebsiteSettingsPuller websiteSettingsPuller;
    private final PreferenceAccessor prefs;

    @Inject
    public DiscountRepository(AuthStore authStore, DiscountApiClient client, DiscountCrudder discountCrudder,
            WebsiteSettingsPuller websiteSettingsPuller, PreferenceAccessor prefs) {
        this.authStore = authStore;
        this.client = client;
        this.discountCrudder = discountCrudder;
        this.websiteSettingsPuller = websiteSettingsPuller;
        this.prefs = prefs;
    }

    public Completable pullDiscounts() {
        // Completable.fromCallable ignores the returned value, so the null at the end only
        // satisfies the Callable type.
        return Completable.fromCallable(() -> {
            // Clears every stored discount before the first page arrives, so afterwards the store
            // holds only what this pull and later page pulls save.
            discountCrudder.deleteAll();

            prefs.setCurrentDiscountStatus(DiscountStatusFilter.ACTIVE);
            // Resets the cursor to offset 0 with has-next true; with the status active and the
            // offset zero, the internal pull also refreshes site settings.
            prefs.setDiscountPagination(true, 0);

            pullNextDiscountPageInternal();

            return null;
        });
    }

    /**
     * Continues from the status and offset saved by the last pull; it does not check the stored
     * has-next flag, so callers decide whether another page exists.
     */
    public Completable pullNextDiscountPage() {
        return Completable.fromCallable(() -> {
            pullNextDiscountPageInternal();
            return null;
        });
    }

    /**
     * Fetches one page for the stored status, saves it and advances the cursor, and when that
     * status is exhausted switches status and calls itself. Any non-active status maps to expired,
     * which never auto-advances, so starting from active the chain is at most active, scheduled,
     * expired: two nested calls.
     */
    private void pullNextDiscountPageInternal() throws SquarespaceAuthException {
        DiscountStatusFilter currentStatus = prefs.getCurrentDiscountStatus();
        int pageStart = prefs.getNextDiscountPageStart();

        // Refresh the site settings (currency) before loading the first page of active discounts.
        if (pageStart == 0) {
            try {
                // Only the very first page of the active status triggers the refresh; first pages
                // of scheduled or expired, reached at offset 0 by auto-advance, skip it.
                if (currentStatus == DiscountStatusFilter.ACTIVE) {
                    websiteSettingsPuller.updateSiteSettings();
                }
            } catch (Exception e) {
                LOG.error("Failed to update currency", e);
            }
        }

        // An error here propagates before anything is saved or the cursor moves, so a retry asks
        // for the same page again.
        PageResponse<CommerceDiscount> pageResponse = pullDiscountsPage(currentStatus, pageStart);

        // Save the current page to the DB and increment the start for the next page
        persistDiscounts(DiscountConverter.fromCommerceDiscounts(pageResponse.getResults()));
        // Example: a pull at offset 20 stores 40 as the next start, even if that page returned
        // fewer than 20 results.
        pageStart += DEFAULT_PAGE_SIZE;

        // Save the page settings to the prefs
        setPagination(pageResponse, currentStatus, pageStart);

        // If no next page and current status is not expired, auto load next status
        if (shouldAutoLoadNextStatus(pageResponse, currentStatus)) {
            // From active the next status is scheduled; from scheduled, or any other status that
            // is neither active nor expired, it is expired.
            currentStatus = currentStatus == DiscountStatusFilter.ACTIVE ?
                    DiscountStatusFilter.SCHEDULED :
                    DiscountStatusFilter.EXPIRED;

            prefs.setCurrentDiscountStatus(currentStatus);
            // Overwrites the has-next flag and offset that setPagination just wrote, so the
            // recursive call starts the new status at its first page.
            prefs.setDiscountPagination(true, 0);

            pullNextDiscountPageInternal();
        }
    }

    public Completable deleteDiscount(String discountId) {
        // Deletes remotely first, then locally; if the API call throws, the error ends the
        // Completable and the local row is kept.
        return Completable.fromAction(() -> {
            client.deleteDiscount(authStore.getCurrentAuthId().getIdentifier(), discountId);
            discountCrudder.deleteDiscountById(discountId);
        });
    }

    public Single<Discount> createDiscount(DiscountEditHandler discountEditHandler) {
        return Single.fromCallable(() -> createDiscountInternal(discountEditHandler));
    }

    /**
     * Package-private and synchronous, so it can be called without the Single wrapper. It sends
     * the built request, converts the server's response and stores that discount as a one-element
     * list before returning it.
     */
    Discount createDiscountInternal(DiscountEditHandler discountEditHandler) throws Exception {
        CommerceDiscount commerceDiscount = client.createDiscount(
                authStore.getCurrentAuthId().getIdentifier(),
                createDiscountSaveRequest(discountEditHandler));
        Discount discount = DiscountConverter.fromCommerceDiscount(commerceDiscount);
        discountCrudder.saveDiscounts(Collections.singletonList(discount));
        return discount;
    }

    public Single<Discount> updateDiscount(DiscountEditHandler discountEditHandler) {
        return Single.fromCallable(() -> updateDiscountInternal(discountEditHandler));
    }

    /**
     * Works like creation but is keyed by the handler's discount id; the server's response, not
     * the handler's values, is what gets stored and returned.
     */
    Discount updateDiscountInternal(DiscountEditHandler discountEditHandler) throws Exception {
        CommerceDiscount commerceDiscount = client.updateDiscount(
                authStore.getCurrentAuthId().getIdentifier(),
                discountEditHandler.getDiscountId(),
                createDiscountSaveRequest(discountEditHandler));
        Discount discount = DiscountConverter.fromCommerceDiscount(commerceDiscount);
        discountCrudder.saveDiscounts(Collections.singletonList(discount));
        return discount;
    }

    /**
     * Turns the handler's choices into the criteria, template and trigger parts plus the top-level
     * fields. Each part's type string is the enum's value() upper-cased, and only the fields
     * matching the chosen type are set.
     */
    private DiscountSaveRequest createDiscountSaveRequest(DiscountEditHandler discountEditHandler) {
        DiscountCriteriaRequest.Builder discountCriteriaRequestBuilder = new DiscountCriteriaRequest.Builder();
        discountCriteriaRequestBuilder.type(discountEditHandler.getDiscountCriteriaType().value().toUpperCase());

        // Criteria types other than category, product or cart total send only the type.
        if (discountEditHandler.getDiscountCriteriaType() == DiscountCriteriaType.CATEGORY) {
            discountCriteriaRequestBuilder.categories(discountEditHandler.getCategories());
        } else if (discountEditHandler.getDiscountCriteriaType() == DiscountCriteriaType.PRODUCT) {
            discountCriteriaRequestBuilder.productId(discountEditHandler.getProductId());
            // Product criteria always send a quantity of 1.
            discountCriteriaRequestBuilder.quantity(1);
        } else if (discountEditHandler.getDiscountCriteriaType() == DiscountCriteriaType.CART_TOTAL) {
            discountCriteriaRequestBuilder.minimumCartTotal(new DiscountTemplateRequest.Amount(
                    discountEditHandler.getMinimumCartTotal().getCurrency(),
                    discountEditHandler.getMinimumCartTotal().getAmount()));
        }

        DiscountTemplateRequest.Builder discountTemplateRequestBuilder = new DiscountTemplateRequest.Builder();
        discountTemplateRequestBuilder.type(discountEditHandler.getDiscountPromotionType().value().toUpperCase());

        if (discountEditHandler.getDiscountPromotionType() == DiscountPromotionType.AMOUNT_OFF) {
            discountTemplateRequestBuilder.amount(new DiscountTemplateRequest.Amount(
                    discountEditHandler.getAmountOff().getCurrency(),
                    discountEditHandler.getAmountOff().getAmount()));
        } else if (discountEditHandler.getDiscountPromotionType() == DiscountPromotionType.PERCENT_OFF) {
            discountTemplateRequestBuilder.percentage(discountEditHandler.getPercentOff());
        } else {
            // limit to shipping option
            boolean limitToShippingOption = false;
            ShippingOptionServiceType serviceType = null;
            ShippingOptionType shippingType;
            String shippingOptionId = null;
            // The option id "-1" selects all options: the request then carries a null id, a null
            // service type, ALL_OPTIONS and limit false. getShippingOptionId() must not be null
            // here, since equals is called on it.
            if (discountEditHandler.getShippingOptionId().equals("-1")) {
                shippingType = ShippingOptionType.ALL_OPTIONS;
            } else {
                shippingType = DiscountConverter.fromServiceTypeToShippingOptionServiceType(discountEditHandler.getShippingType());
                shippingOptionId = discountEditHandler.getShippingOptionId();
                limitToShippingOption = true;
                // A specific option without a selected service still sends limit true, with a null
                // service type.
                if (discountEditHandler.getSelectedService() != null) {
                    serviceType = DiscountConverter.fromServiceNameToShippingOptionServiceType(discountEditHandler.getSelectedService());

                }
            }
            discountTemplateRequestBuilder.limitToShippingOption(limitToShippingOption);
            discountTemplateRequestBuilder.shippingOption(new DiscountTemplateRequest.DiscountShippingRequest(
                    shippingOptionId,
                    shippingType,
                    serviceType));
        }

        DiscountTriggerRequest.Builder triggerRequestBuilder = new DiscountTriggerRequest.Builder();
        triggerRequestBuilder.type(discountEditHandler.getDiscountTriggerType().value().toUpperCase());
        // Only code-triggered discounts carry a coupon code; other trigger types send just the
        // type.
        if (discountEditHandler.getDiscountTriggerType() == DiscountTriggerType.CODE) {
            triggerRequestBuilder.code(discountEditHandler.getCouponCode());
        }

        DiscountSaveRequest.Builder builder = new DiscountSaveRequest.Builder();
        builder.criteria(discountCriteriaRequestBuilder.build());
        builder.template(discountTemplateRequestBuilder.build());
        builder.trigger(triggerRequestBuilder.build());
        builder.name(discountEditHandler.getDiscountName());
        // Every save, whether create or update, marks the discount active.
        builder.active(true);
        builder.limitedUses(discountEditHandler.isLimitedUse());
        builder.maxUses(discountEditHandler.getMaxUses());
        builder.oncePerCustomer(discountEditHandler.isOncePerCustomer());
        // The start date is always sent; the end date is sent only when the discount can expire.
        builder.validFrom(FormatUtils.formatDiscountCreateDate(discountEditHandler.getValidFromDateTime()));
        if (!discountEditHandler.isNeverExpires()) {
            builder.validTo(FormatUtils.formatDiscountCreateDate(discountEditHandler.getValidToDateTime()));
        }

        return builder.build();
    }

    public Single<List<Discount>> fetchDiscounts() {
        // Reads only the local store, lazily on subscribe, without contacting the API.
        return Single.fromCallable(discountCrudder::getDiscounts);
    }

    public Single<Discount> fetchDiscountById(String discountId) {
        // Local lookup only; if the store returns null, RxJava 2 fails the Single with a
        // NullPointerException instead of emitting.
        return Single.fromCallable(() -> discountCrudder.getDiscountById(discountId));
    }

    // ------------------------------------------------------------------------
    //
    // Internal Methods
    //
    // ------------------------------------------------------------------------

    private PageResponse<CommerceDiscount> pullDiscountsPage(DiscountStatusFilter filter, int pageStart)
            throws SquarespaceAuthException {
        return client.getDiscountsForVisibility(
                authStore.getCurrentAuthId().getIdentifier(),
                pageStart,
                DEFAULT_PAGE_SIZE,
                filter);
    }

    private void persistDiscounts(List<Discount> discounts) {
        discountCrudder.saveDiscounts(discounts);
    }

    /**
     * Example: active with no next page gives true and moves on; expired with no next page gives
     * false and ends the chain; any status with a next page gives false.
     */
    private boolean shouldAutoLoadNextStatus(PageResponse<CommerceDiscount> pageResponse, DiscountStatusFilter filter) {
        return !pageResponse.isHasNextPage() && filter != DiscountStatusFilter.EXPIRED;
    }

    /**
     * Stores the status and the server's has-next flag together with the already-advanced offset,
     * so the next call resumes there.
     */
    private void setPagination(PageResponse<CommerceDiscount> pageResponse, DiscountStatusFilter filter, int pageStart) {
        prefs.setCurrentDiscountStatus(filter);
        prefs.setDiscountPagination(pageResponse.isHasNextPage(), pageStart);
    }
}
