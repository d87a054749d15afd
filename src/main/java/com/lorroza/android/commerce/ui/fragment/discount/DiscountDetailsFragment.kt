/*
 * Drives a screen that creates a new discount or edits an existing one, keeping every form value
 * in a DiscountEditHandler and copying it into the bound views. A null discount id argument means
 * a new discount; for an existing one, the first renderDiscount replaces the starting handler with
 * one built from the fetched discount. User edits go from view listeners and dialog callbacks into
 * the handler, then into per-section validators that add or remove DiscountSaveInvalidityReason
 * entries. Two streams drive the options menu: mutationBridge.isMutated decides whether Save is
 * shown, and isSavingEnabledSubject, fed from the reason set, decides whether it is enabled; both
 * are subscribed only between onStart and onStop.
 */
package com.lorroza.android.commerce.ui.fragment.discount

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.discount.DiscountEditHandler
import com.lorroza.android.commerce.business.discount.DiscountMutationBridge
import com.lorroza.android.commerce.business.discount.DiscountPromocodeGenerator
import com.lorroza.android.commerce.business.discount.DiscountValidator
import com.lorroza.android.commerce.common.Config
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentDiscountDetailsBinding
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType
import com.lorroza.android.commerce.model.discount.DiscountPromotionType
import com.lorroza.android.commerce.model.discount.DiscountSaveInvalidityReason
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import com.lorroza.android.commerce.ui.dialog.discount.DiscountDialogHandler
import com.lorroza.android.commerce.ui.presenter.discount.DiscountDetailsPresenter
import com.lorroza.android.commerce.ui.util.DiscountFormatUtils
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountDetailsView
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountProductViewModel
import com.lorroza.android.commerce.util.DiscountUtils
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.core.ui.dialog.DatePickerFragment
import com.lorroza.android.core.ui.dialog.TimePickerFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.money.Money
import com.lorroza.android.money.toLegacyMoney
import com.lorroza.android.money.toNewMoney
import com.lorroza.android.squarespaceapi.inventory.model.Money as LegacyMoney
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * The fragment is the presenter's view and also the callback target for the discount dialogs and
 * the date and time pickers, so it receives both presenter renders and dialog selections.
 */
@AndroidEntryPoint(Fragment::class)
class DiscountDetailsFragment :
    Hilt_DiscountDetailsFragment(R.layout.fragment_discount_details),
    DiscountDetailsView,
    DiscountDialogHandler.DiscountDialogClickListener,
    DatePickerFragment.DatePickerFragmentCallback,
    TimePickerFragment.TimePickerFragmentCallback {

    @Inject
    lateinit var discountValidator: DiscountValidator

    @Inject
    lateinit var mutationBridge: DiscountMutationBridge

    @Inject
    lateinit var preferenceAccessor: PreferenceAccessor

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var presenter: DiscountDetailsPresenter

    @Inject
    lateinit var stringResolver: StringResolver

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and view
     * destruction; every update* helper is an extension on this binding.
     */
    private val binding: FragmentDiscountDetailsBinding by viewBinding(FragmentDiscountDetailsBinding::bind)
    /**
     * Read once in onCreate from the arguments; null marks a new discount (see isNewDiscount) and
     * is also passed as-is to the presenter fetch and delete calls.
     */
    private var discountId: String? = null
    private lateinit var discountDialogHandler: DiscountDialogHandler
    /**
     * Holds the working copy of every field. It starts as the new-discount handler and is replaced
     * at most once, on the first renderDiscount.
     */
    private lateinit var discountEditHandler: DiscountEditHandler
    /**
     * Tells onDateTimePicked whether the picked value is the start or the end date; set just
     * before the date picker opens.
     */
    private var isEditingStartDate = false
    /**
     * Guards the one-time swap of the handler in renderDiscount so later fetches on resume do not
     * overwrite edits already made.
     */
    private var hasLoadedDiscount = false
    /**
     * Holds the date chosen in the date picker until the time picker returns; onTimePicked
     * combines the two.
     */
    private var inFlightEditDate: LocalDate? = null
    /**
     * Cached copies of the stream values, because onCreateOptionsMenu runs again after
     * invalidateOptionsMenu and reads these fields rather than the streams.
     */
    private var isSaveVisible = false
    private var isSaveEnabled = false
    /**
     * Every section whose last validation failed. Saving is enabled only while this set is empty.
     * It is replaced, never mutated in place.
     */
    private var saveInvalidityReasons: Set<DiscountSaveInvalidityReason> = HashSet()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the subscription made
     * on every onStart immediately receives the current enabled state; it starts as false.
     */
    private val isSavingEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * A var because a disposed CompositeDisposable cannot accept new subscriptions, so onStop
     * swaps in a fresh one for the next onStart.
     */
    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Required for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)

        discountId = requireArguments().getString(ARG_DISCOUNT_ID)
        // The dialog handler gets this fragment as its listener, so selections return through
        // onTriggerSelected, onPromotionTypeSelected, onCriteriaSelected and onDeletionConfirmed.
        discountDialogHandler = DiscountDialogHandler(this, requireActivity(), stringResolver)
        // Built with the store currency so the amount and minimum-total fields have a currency
        // even before any discount is loaded.
        discountEditHandler = DiscountEditHandler.forNewDiscount(
            preferenceAccessor.currency,
            mutationBridge,
            stringResolver
        )

        // Set the initial default mutation state. New discounts are always considered to be in
        // an edited state.
        mutationBridge.isMutated.onNext(isNewDiscount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each listener below writes into whichever handler is current when it fires, so edits
            // made after the handler swap go to the loaded discount.
            discountDetailsNameInputView.onInputChangedListener = { onNameUpdated(it) }

            // At this point the handler is still the new-discount one, so these first renders show
            // default values until a presenter render replaces them.
            val triggerType = discountEditHandler.discountTriggerType
            updateTriggerViews(triggerType, discountEditHandler.couponCode)
            discountDetailsTriggerView.setOnClickListener { onTriggerClicked() }
            discountDetailsPromoCodeInputView.onInputChangedListener = { onPromoCodeUpdated(it) }
            discountDetailsGeneratePromoCodeView.setOnClickListener { onGeneratePromoCodeClicked() }

            // Called before updatePromotionViews so the money input is set up with the handler's
            // currency before a value is assigned to it.
            initPromotionViews(discountEditHandler.amountOff.currency)
            updatePromotionViews(
                discountEditHandler.discountPromotionType,
                discountEditHandler.percentOff,
                discountEditHandler.amountOff.toNewMoney(),
                discountEditHandler.shippingOptionName,
                discountEditHandler.selectedService,
                discountEditHandler.shippingType
            )
            discountDetailsPromotionView.setOnClickListener { onPromotionClicked() }
            discountDetailsPercentOffInputView.onInputChangedListener = { onPercentageOffUpdated(it) }
            discountDetailsAmountOffInputView.onInputChangedListener = { onAmountOffUpdated(it?.toLegacyMoney()) }
            discountDetailsFreeShippingView.setOnClickListener { onFreeShippingClicked() }

            // Same order as the promotion views: set up the currency and maximum first, then fill
            // in the value.
            initCriteriaViews(discountEditHandler.minimumCartTotal.currency)
            updateCriteriaViews(
                discountEditHandler.discountCriteriaType,
                discountEditHandler.minimumCartTotal.toNewMoney(),
                discountEditHandler.productName,
                discountEditHandler.categories
            )
            // Criteria goes through the presenter first; it answers through renderCriteriaDialog
            // with whether product and category choices are disabled.
            discountDetailsCriteriaView.setOnClickListener { presenter.onCriteriaClicked() }
            discountDetailsMinimumOrderTotalInputView.onInputChangedListener = { onMinimumOrderTotalUpdated(it) }
            discountDetailsProductView.setOnClickListener { onProductClicked() }
            discountDetailsCategoryView.setOnClickListener { onCategoriesClicked() }

            updateTotalUsesViews(discountEditHandler.isLimitedUse, discountEditHandler.maxUses)
            discountDetailsTotalUsesInput.onInputChangedListener = { onTotalUsesLimitedUpdated(it) }
            discountDetailsLimitedTotalUsesInput.onInputChangedListener = { onTotalUsesLimitUpdated(it) }

            discountDetailsSingleUsePerCustomerInput.onInputChangedListener = { onSingleUsePerCustomerUpdated(it) }

            discountDetailsNeverExpires.onInputChangedListener = { onNeverExpiresUpdated(it) }
            discountDetailsStartsView.setOnClickListener { onStartDateClicked() }
            discountDetailsExpiresView.setOnClickListener { onEndDateClicked() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Both subscriptions are added to disposables and ended in onStop, so menu updates only
        // arrive while the fragment is started.
        subscribeForSaveVisibility()
        subscribeForSaveEnabled()
    }

    override fun onStop() {
        super.onStop()
        // Disposes the current subscriptions; the new CompositeDisposable below lets the next
        // onStart add subscriptions again.
        disposables.disposeSafely()
        disposables = CompositeDisposable()
    }

    override fun onResume() {
        super.onResume()
        // The view is attached before the fetch is requested, and onPause detaches before
        // deactivating, the reverse order.
        presenter.activate()
        presenter.attachView(this)
        // This runs on every resume. The first time the presenter answers with renderDiscount,
        // the handler is rebuilt from the fetched discount.
        presenter.fetchDiscountById(discountId)
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView()
        presenter.deactivate()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_discount_details, menu)
        // Delete and share are offered only for an existing discount with no pending changes;
        // while Save is visible they are hidden.
        menu.findItem(R.id.opt_delete).isVisible = !isNewDiscount && !isSaveVisible
        menu.findItem(R.id.opt_share).isVisible = !isNewDiscount && !isSaveVisible

        val saveAction = menu.findItem(R.id.opt_save)
        saveAction.isVisible = isSaveVisible
        // Visibility follows the mutation state and enabled follows the validation state, so a
        // changed but invalid discount shows a disabled Save.
        saveAction.isEnabled = isSaveEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item also falls through to the superclass call below, whose result is returned
        // whether or not an item was handled here.
        when (item.itemId) {
            R.id.opt_save -> onSaveClicked()
            R.id.opt_delete -> onDeleteClicked()
            R.id.opt_share -> onShareClicked()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun renderDiscount(
        discount: Discount,
        autoTriggeredDiscountsEnabled: Boolean,
        limitedDiscountsEnabled: Boolean
    ) {
        // On the first render the handler is rebuilt from the server copy; later renders, after
        // each resume fetch, keep the handler and any unsaved edits.
        if (!hasLoadedDiscount) {
            discountEditHandler = DiscountEditHandler.forDiscount(
                discount,
                preferenceAccessor.currency,
                mutationBridge,
                stringResolver
            )
            hasLoadedDiscount = true
        }

        // Feature-gated sections are shown or hidden on every render, before the field values are
        // refreshed from the handler.
        binding.renderGatedDiscountFields(autoTriggeredDiscountsEnabled, limitedDiscountsEnabled)
        binding.renderHandlerDetails(discountEditHandler)
    }

    /**
     * A new discount keeps the handler created in onCreate; only the gated sections and the field
     * values are refreshed.
     */
    override fun renderNewDiscount(
        autoTriggeredDiscountsEnabled: Boolean,
        limitedDiscountsEnabled: Boolean
    ) {
        binding.renderGatedDiscountFields(autoTriggeredDiscountsEnabled, limitedDiscountsEnabled)
        binding.renderHandlerDetails(discountEditHandler)
    }

    /**
     * When the feature flags could not be fetched, gated section visibility is left as it is and
     * only the field values are refreshed.
     */
    override fun renderNewDiscountPermissionsFetchError() {
        binding.renderHandlerDetails(discountEditHandler)
    }

    override fun showErrorMessage(errorMessageId: Int) {
        ToastUtils.show(requireContext(), errorMessageId)
    }

    /**
     * Pushes every field of the given handler into the views, one section after another; the dates
     * section reads the start date as non-null and the end date as nullable.
     */
    private fun FragmentDiscountDetailsBinding.renderHandlerDetails(
        handler: DiscountEditHandler
    ) {
        updateNameViews(handler.discountName)

        updateTriggerViews(handler.discountTriggerType, handler.couponCode)

        updatePromotionViews(
            handler.discountPromotionType,
            handler.percentOff,
            handler.amountOff.toNewMoney(),
            handler.shippingOptionName,
            handler.selectedService,
            handler.shippingType,
        )

        updateCriteriaViews(
            handler.discountCriteriaType,
            handler.minimumCartTotal?.toNewMoney(),
            handler.productName,
            handler.categories
        )

        updateTotalUsesViews(handler.isLimitedUse, handler.maxUses)

        updateSingleUsePerCustomerViews(handler.isOncePerCustomer)

        updateDateViews(handler.validFromDateTime, handler.isNeverExpires, handler.validToDateTime)
    }

    private fun FragmentDiscountDetailsBinding.renderGatedDiscountFields(
        autoTriggeredDiscountsEnabled: Boolean,
        limitedDiscountsEnabled: Boolean
    ) {
        // Auto-triggered discounts control the trigger section; the limited-discounts flag
        // controls both the total-uses and the once-per-customer sections.
        discountDetailsTriggerContainerView.visibility = if (autoTriggeredDiscountsEnabled) View.VISIBLE else View.GONE
        discountDetailsTotalUsesContainerView.visibility = if (limitedDiscountsEnabled) View.VISIBLE else View.GONE
        discountDetailsSingleUsePerCustomerContainerView.visibility = if (limitedDiscountsEnabled) View.VISIBLE else View.GONE
    }

    /*
     * Name
     */

    private fun FragmentDiscountDetailsBinding.updateNameViews(name: String?) {
        discountDetailsNameInputView.input = name
    }

    private fun onNameUpdated(newName: String?) {
        // The handler is updated first, but validateName checks the text in the input view, not
        // the handler value.
        discountEditHandler.setDiscountName(newName)
        validateName()
    }

    /*
     * Trigger
     */

    private fun FragmentDiscountDetailsBinding.updateTriggerViews(
        triggerType: DiscountTriggerType,
        promoCode: String?
    ) {
        // The trigger row's subtitle names the current type, and the promo code input is refilled
        // from the handler on every call.
        val subtitle = DiscountFormatUtils.formatDiscountTrigger(triggerType, stringResolver)
        discountDetailsTriggerView.subtitle = subtitle

        discountDetailsPromoCodeInputView.input = promoCode

        // The promo code entry is shown only for a CODE trigger; for AUTO it is hidden, though its
        // text and the handler's coupon code are kept.
        discountDetailsPromoCodeContainerView.visibility =
            if (triggerType == DiscountTriggerType.CODE) View.VISIBLE else View.GONE
    }

    private fun onTriggerClicked() {
        discountDialogHandler.showTriggerSelectionDialog(discountEditHandler.discountTriggerType)
    }

    override fun onTriggerSelected(triggerType: DiscountTriggerType) {
        // The views are refilled from the handler after the change, not from the argument, so they
        // show what the handler actually stored.
        discountEditHandler.setDiscountTriggerType(triggerType)

        binding.updateTriggerViews(discountEditHandler.discountTriggerType, discountEditHandler.couponCode)
        // Re-validating clears INVALID_TRIGGER when switching to AUTO, or checks the code field
        // when switching to CODE.
        validateTrigger()
    }

    private fun onPromoCodeUpdated(newCode: String?) {
        discountEditHandler.setCouponCode(newCode)
        validateTrigger()
    }

    private fun onGeneratePromoCodeClicked() {
        // Tracking needs a discount id, so it is skipped for a new discount.
        if (!isNewDiscount) {
            presenter.trackDiscountTweakGenerateCode(discountId)
        }

        val promoCode = DiscountPromocodeGenerator.generatePromoCode()

        // The generated code is written both to the input view and to the handler, because
        // validateTrigger reads the view while the handler holds the value that gets saved.
        binding.discountDetailsPromoCodeInputView.input = promoCode
        discountEditHandler.setCouponCode(promoCode)

        validateTrigger()
    }

    /*
     * Promotion
     */

    private fun FragmentDiscountDetailsBinding.initPromotionViews(currencyCode: String) {
        // The zero amount gives the input its currency; the upper limit is a shared configured
        // maximum.
        val zeroAmount = Money.zero(currencyCode)
        discountDetailsAmountOffInputView.initForMoney(zeroAmount)
        discountDetailsAmountOffInputView.max = Config.DEFAULT_MAX_AMOUNT
    }

    /**
     * Shows at most one value entry, chosen by promotion type: percent, amount or free shipping.
     * With a null type all three are hidden and the subtitle is cleared.
     */
    private fun FragmentDiscountDetailsBinding.updatePromotionViews(
        promotionType: DiscountPromotionType?,
        percentOff: Int?,
        amountOff: Money?,
        freeShippingOptionName: String?,
        freeShippingService: String?,
        freeShippingType: String?
    ) {
        val promotionSubtitle = promotionType?.let { DiscountFormatUtils.formatPromotionType(it, stringResolver) }
        discountDetailsPromotionView.subtitle = promotionSubtitle

        discountDetailsPercentOffInputView.input = percentOff
        discountDetailsPercentOffInputView.visibility =
            if (promotionType == DiscountPromotionType.PERCENT_OFF) View.VISIBLE else View.GONE

        discountDetailsAmountOffInputView.input = amountOff
        discountDetailsAmountOffInputView.visibility =
            if (promotionType == DiscountPromotionType.AMOUNT_OFF) View.VISIBLE else View.GONE

        // The free-shipping subtitle is built from the option name, service and type on every
        // call, even when that section is hidden.
        val freeShippingSubtitle = DiscountFormatUtils.formatShippingName(
            freeShippingOptionName,
            freeShippingService,
            freeShippingType,
            stringResolver
        )
        discountDetailsFreeShippingView.subtitle = freeShippingSubtitle
        discountDetailsFreeShippingContainerView.visibility =
            if (promotionType == DiscountPromotionType.FREE_SHIPPING) View.VISIBLE else View.GONE
    }

    private fun onPromotionClicked() {
        discountDialogHandler.showPromotionSelectionDialog(discountEditHandler.discountPromotionType)
    }

    override fun onPromotionTypeSelected(type: DiscountPromotionType) {
        discountEditHandler.setDiscountPromotionType(type)
        // Reads the type back from the handler so the views show what it stored; the reset below
        // uses the selected type passed in.
        val newPromotionType = discountEditHandler.discountPromotionType

        binding.updatePromotionViews(
            newPromotionType,
            discountEditHandler.percentOff,
            discountEditHandler.amountOff?.toNewMoney(),
            discountEditHandler.shippingOptionName,
            discountEditHandler.selectedService,
            discountEditHandler.shippingType
        )
        // Validation runs before the criteria reset, so a promotion error is marked even if the
        // criteria then change.
        validatePromotion()

        // Unless the selected criteria is already valid for the selected promotion type, reset
        // it to a safe state
        resetCriteriaIfNotValid(type)
    }

    private fun onPercentageOffUpdated(percentageOff: Int?) {
        // Each keystroke updates the handler and re-checks the percent field, so the Save enabled
        // state follows the typing.
        discountEditHandler.setPercentOff(percentageOff)
        validatePromotion()
    }

    private fun onAmountOffUpdated(amountOff: LegacyMoney?) {
        // The money value comes in already converted to the legacy type by the listener in
        // onViewCreated.
        discountEditHandler.setAmountOff(amountOff)
        validatePromotion()
    }

    private fun onFreeShippingClicked() {
        // The presenter gets the current option id and service so it can open a selection; the
        // result returns through onFreeShippingOptionSelected.
        presenter.onShippingCarrierClicked(
            discountEditHandler.shippingOptionId,
            discountEditHandler.selectedService
        )
    }

    fun onFreeShippingOptionSelected(
        shippingOptionId: String?,
        shippingOptionName: String?,
        shippingType: String?,
        selectedService: String?
    ) {
        // Stores the chosen shipping option and refreshes the promotion section. No validation
        // follows, since free shipping always passes validatePromotion.
        discountEditHandler.setShippingOption(shippingOptionId, shippingOptionName, shippingType, selectedService)

        binding.updatePromotionViews(
            discountEditHandler.discountPromotionType,
            discountEditHandler.percentOff,
            discountEditHandler.amountOff.toNewMoney(),
            discountEditHandler.shippingOptionName,
            discountEditHandler.selectedService,
            discountEditHandler.shippingType,
        )
    }

    /*
     * Criteria
     */

    private fun FragmentDiscountDetailsBinding.initCriteriaViews(currencyCode: String) {
        // Same currency and maximum set-up as the amount-off input, here for the minimum order
        // total.
        val zeroAmount = Money.zero(currencyCode)
        discountDetailsMinimumOrderTotalInputView.initForMoney(zeroAmount)
        discountDetailsMinimumOrderTotalInputView.max = Config.DEFAULT_MAX_AMOUNT
    }

    /**
     * Shows at most one criteria detail: minimum total for CART_TOTAL, product for PRODUCT,
     * categories for CATEGORY; ANY_ORDER shows none.
     */
    private fun FragmentDiscountDetailsBinding.updateCriteriaViews(
        criteriaType: DiscountCriteriaType,
        minimumOrderTotal: Money?,
        productName: String?,
        categories: List<String>
    ) {
        val criteriaSubtitle = DiscountFormatUtils.formatDiscountCriteria(criteriaType, stringResolver)
        discountDetailsCriteriaView.subtitle = criteriaSubtitle

        discountDetailsMinimumOrderTotalInputView.input = minimumOrderTotal
        discountDetailsMinimumOrderTotalInputView.visibility =
            if (criteriaType == DiscountCriteriaType.CART_TOTAL) View.VISIBLE else View.GONE

        discountDetailsProductView.subtitle = productName
        discountDetailsProductContainerView.visibility =
            if (criteriaType == DiscountCriteriaType.PRODUCT) View.VISIBLE else View.GONE

        // The category subtitle is formatted from the list on every call, even when the category
        // row is hidden.
        discountDetailsCategoryView.subtitle = DiscountFormatUtils.formatDiscountCriteriaCategories(categories)
        discountDetailsCategoryContainerView.visibility =
            if (criteriaType == DiscountCriteriaType.CATEGORY) View.VISIBLE else View.GONE
    }

    override fun renderCriteriaDialog(isProductCategoryDisabled: Boolean) {
        val promotionType = discountEditHandler.discountPromotionType
        // Only criteria allowed for the current promotion type are offered, and the current
        // criteria is passed so the dialog can show the current choice.
        val availableCriteriaTypes = DiscountUtils.discountCriteriaForPromotionType(promotionType).toMutableList()
        val selectedCriteriaType = discountEditHandler.discountCriteriaType
        discountDialogHandler.showCriteriaSelectionDialog(
            availableCriteriaTypes, selectedCriteriaType, isProductCategoryDisabled
        )
    }

    override fun onCriteriaSelected(criteriaType: DiscountCriteriaType) {
        // Starts as true so the CART_TOTAL and ANY_ORDER branch, which always applies, leads to a
        // refresh; the other branches set it themselves.
        var didSuccessfullyUpdate = true
        when (criteriaType) {
            // Product and category criteria need a selection first. Without one, the picker is
            // opened, false is returned and nothing is shown yet.
            DiscountCriteriaType.PRODUCT -> didSuccessfullyUpdate = onProductCriteriaSelected()
            DiscountCriteriaType.CATEGORY -> didSuccessfullyUpdate = onCategoryCriteriaSelected()
            DiscountCriteriaType.CART_TOTAL, DiscountCriteriaType.ANY_ORDER -> discountEditHandler.setDiscountCriteriaType(criteriaType)
            else -> didSuccessfullyUpdate = false
        }

        // For example, choosing CATEGORY with no saved categories calls
        // onCategorySelectionClicked(emptyList()) and skips this block; the criteria type changes
        // only when onCategoriesSelected comes back.
        if (didSuccessfullyUpdate) {
            binding.updateCriteriaViews(
                criteriaType,
                discountEditHandler.minimumCartTotal.toNewMoney(),
                discountEditHandler.productName,
                discountEditHandler.categories
            )
            validateCriteria()
        }
    }

    private fun onProductCriteriaSelected(): Boolean {
        // Without a saved product id the criteria type is left unchanged and the product picker is
        // opened; onProductSelected later sets PRODUCT.
        return if (discountEditHandler.productId == null) {
            presenter.onProductSelectionClicked(null)
            false
        } else {
            discountEditHandler.setDiscountCriteriaType(DiscountCriteriaType.PRODUCT)
            true
        }
    }

    private fun onCategoryCriteriaSelected(): Boolean {
        // Same rule for categories: an empty list opens the picker with no preselection instead of
        // switching to CATEGORY.
        return if (discountEditHandler.categories.isEmpty()) {
            presenter.onCategorySelectionClicked(emptyList<String>())
            false
        } else {
            discountEditHandler.setDiscountCriteriaType(DiscountCriteriaType.CATEGORY)
            true
        }
    }

    /**
     * Called after a promotion change. If the current criteria is not allowed with the new
     * promotion type, it falls back to the handler's default type, and the views and validation
     * are refreshed.
     */
    private fun resetCriteriaIfNotValid(promotionType: DiscountPromotionType) {
        val currentCriteriaType = discountEditHandler.discountCriteriaType
        if (!DiscountUtils.isDiscountCriteriaValid(currentCriteriaType, promotionType)) {
            discountEditHandler.setDiscountCriteriaType(DiscountEditHandler.DEFAULT_CRITERIA_TYPE)
            binding.updateCriteriaViews(
                discountEditHandler.discountCriteriaType,
                discountEditHandler.minimumCartTotal.toNewMoney(),
                discountEditHandler.productName,
                discountEditHandler.categories
            )
            validateCriteria()
        }
    }

    private fun onMinimumOrderTotalUpdated(minimumOrderTotal: Money?) {
        // The input's money is converted to the legacy type the handler stores; a null input stays
        // null.
        discountEditHandler.setMinimumCartTotal(minimumOrderTotal?.toLegacyMoney())
        validateCriteria()
    }

    private fun onProductClicked() {
        // Passes the current product id, which may be null, so the picker can show the current
        // choice.
        presenter.onProductSelectionClicked(discountEditHandler.productId)
    }

    /**
     * Sets the type, id and name together, so choosing a product also switches the criteria to
     * PRODUCT. The subtitle uses the model's name directly.
     */
    fun onProductSelected(model: DiscountProductViewModel) {
        discountEditHandler.setDiscountCriteriaType(DiscountCriteriaType.PRODUCT)
        discountEditHandler.setProductId(model.id)
        discountEditHandler.setProductName(model.name)

        binding.updateCriteriaViews(
            DiscountCriteriaType.PRODUCT,
            discountEditHandler.minimumCartTotal.toNewMoney(),
            model.name,
            discountEditHandler.categories
        )
        validateCriteria()
    }

    private fun onCategoriesClicked() {
        presenter.onCategorySelectionClicked(discountEditHandler.categories)
    }

    /**
     * Choosing categories switches the criteria to CATEGORY. The list is stored as given, and an
     * empty list is accepted.
     */
    fun onCategoriesSelected(categories: List<String>) {
        discountEditHandler.setDiscountCriteriaType(DiscountCriteriaType.CATEGORY)
        discountEditHandler.setCategories(categories)

        binding.updateCriteriaViews(
            DiscountCriteriaType.CATEGORY,
            discountEditHandler.minimumCartTotal.toNewMoney(),
            discountEditHandler.productName,
            categories
        )
        validateCriteria()
    }

    /*
     * Total uses
     */

    private fun FragmentDiscountDetailsBinding.updateTotalUsesViews(
        areTotalUsesLimited: Boolean,
        totalUseLimit: Int?
    ) {
        // The limit input is refilled whether or not it is shown, so turning the toggle back on
        // shows the kept limit.
        discountDetailsTotalUsesInput.isChecked = areTotalUsesLimited

        discountDetailsLimitedTotalUsesInput.input = totalUseLimit
        discountDetailsLimitedTotalUsesInput.visibility = if (areTotalUsesLimited) View.VISIBLE else View.GONE
    }

    private fun onTotalUsesLimitedUpdated(isLimited: Boolean) {
        // The views are refreshed because the limit field's visibility depends on the toggle.
        discountEditHandler.setLimitedUse(isLimited)

        // Turning the limit off runs the unlimited check, which clears INVALID_TOTAL_USES whatever
        // the hidden field holds.
        binding.updateTotalUsesViews(isLimited, discountEditHandler.maxUses)
        validateTotalUses()
    }

    private fun onTotalUsesLimitUpdated(totalUseLimit: Int?) {
        // Validation reads the limit from the input view, not from the handler.
        discountEditHandler.setMaxUses(totalUseLimit)
        validateTotalUses()
    }

    /*
     * Single-use per customer
     */

    private fun FragmentDiscountDetailsBinding.updateSingleUsePerCustomerViews(
        isSingleUsePerCustomer: Boolean
    ) {
        discountDetailsSingleUsePerCustomerInput.isChecked = isSingleUsePerCustomer
    }

    private fun onSingleUsePerCustomerUpdated(isSingleUsePerCustomer: Boolean) {
        discountEditHandler.setOncePerCustomer(isSingleUsePerCustomer)

        // There is no invalidity reason for this setting, so the current reason set is simply
        // re-emitted and Save stays as it was.
        isSavingEnabledSubject.onNext(saveInvalidityReasons.isEmpty())
    }

    /*
     * Dates
     */

    private fun FragmentDiscountDetailsBinding.updateDateViews(
        startDate: DateTime,
        isNeverExpires: Boolean,
        endDate: DateTime?
    ) {
        discountDetailsNeverExpires.isChecked = isNeverExpires
        discountDetailsStartsView.subtitle = DiscountFormatUtils.formatDateTime(startDate)
        // A null end date leaves the expiry subtitle empty; the expiry row is hidden entirely when
        // the discount never expires.
        discountDetailsExpiresView.subtitle = endDate?.let { DiscountFormatUtils.formatDateTime(it) }
        discountDetailsExpiresContainerView.visibility = if (isNeverExpires) View.GONE else View.VISIBLE
    }

    private fun onStartDateClicked() {
        isEditingStartDate = true
        // A new start date cannot be before today; the picker opens on the current start date.
        showDatePicker(discountEditHandler.validFromDateTime, DateTime.now())
    }

    private fun onNeverExpiresUpdated(neverExpires: Boolean) {
        discountEditHandler.setNeverExpires(neverExpires)

        val startDate = discountEditHandler.validFromDateTime
        val isNeverExpires = discountEditHandler.isNeverExpires

        binding.updateDateViews(startDate, isNeverExpires, discountEditHandler.validToDateTime)
        // No date validation exists, so only the current reason set is re-emitted.
        isSavingEnabledSubject.onNext(saveInvalidityReasons.isEmpty())
    }

    private fun onEndDateClicked() {
        isEditingStartDate = false
        // The end date's earliest allowed date is the current start date, and the picker opens on
        // the current end date. That end date is passed as non-null here, unlike in
        // updateDateViews.
        showDatePicker(discountEditHandler.validToDateTime, discountEditHandler.validFromDateTime)
    }

    private fun onDateTimePicked(dateTime: DateTime) {
        // Picking a new start date also replaces the end date with the default derived from it, so
        // any earlier custom end date is lost.
        if (isEditingStartDate) {
            // Default the end date based on the new start date
            val endDate: DateTime? = FormatUtils.discountExpirationDateForStartDate(dateTime)

            discountEditHandler.setValidFromDateTime(dateTime)
            discountEditHandler.setValidToDateTime(endDate)
        } else {
            discountEditHandler.setValidToDateTime(dateTime)
        }

        // The views are refilled from the handler for both start and end, since a start change
        // also moves the end.
        binding.updateDateViews(
            startDate = discountEditHandler.validFromDateTime,
            isNeverExpires = discountEditHandler.isNeverExpires,
            endDate = discountEditHandler.validToDateTime
        )
        isSavingEnabledSubject.onNext(saveInvalidityReasons.isEmpty())
    }

    private fun showDatePicker(startDate: DateTime, minDate: DateTime) {
        // Only the calendar date is passed, so the time of day of both values is dropped; the time
        // is chosen in a second step.
        DatePickerFragment.create(
            startDate.toLocalDate(), minDate.toLocalDate()
        ).show(childFragmentManager, DatePickerFragment.TAG)
    }

    private fun hideDatePicker() {
        // The picker is found by tag in the child fragment manager, so a missing dialog is simply
        // ignored.
        val dialogFragment = childFragmentManager.findFragmentByTag(DatePickerFragment.TAG) as DatePickerFragment?
        dialogFragment?.dismiss()
    }

    private fun showTimePicker() {
        TimePickerFragment.create().show(childFragmentManager, TimePickerFragment.TAG)
    }

    private fun hideTimePicker() {
        val dialogFragment = childFragmentManager.findFragmentByTag(TimePickerFragment.TAG) as TimePickerFragment?
        dialogFragment?.dismiss()
    }

    override fun onDatePicked(date: LocalDate) {
        // Starts the second step: the date is held and the time picker opened. onTimePicked must
        // follow this, since it reads the held date.
        inFlightEditDate = date
        hideDatePicker()
        showTimePicker()
    }

    override fun onTimePicked(time: LocalTime) {
        hideTimePicker()
        // Combines the held date with the chosen time into a DateTime, which then goes into the
        // start-or-end logic.
        onDateTimePicked(inFlightEditDate!!.toDateTime(time))
    }

    /*
     * Save/Update
     */

    private fun onSaveClicked() {
        // validateAll runs every validator, so each field shows its error at once. Nothing is sent
        // to the presenter unless all pass.
        if (validateAll()) {
            // A missing id means create; otherwise the same handler is sent as an update.
            if (isNewDiscount) {
                presenter.onCreateDiscountSelected(discountEditHandler)
            } else {
                presenter.onUpdateDiscountSelected(discountEditHandler)
            }
        }

        // For good measure, hide the keyboard if it's open
        activity?.let { KeyboardUtils.hideKeyboard(it) }
    }

    private fun subscribeForSaveVisibility() {
        // Subscribed on the io scheduler and observed on main, because the result touches the
        // activity's menu. A stream error is only logged.
        mutationBridge.isMutated
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { onSaveVisibilityUpdated(it) },
                { LOG.error("Save action enabled state retrieval failed", it) })
            .apply { disposables.add(this) }
    }

    private fun onSaveVisibilityUpdated(isVisible: Boolean) {
        // Cached for onCreateOptionsMenu, which the invalidate call below re-runs.
        isSaveVisible = isVisible

        // Invalidate the menu to reflect state changes
        requireActivity().invalidateOptionsMenu()
    }

    private fun subscribeForSaveEnabled() {
        // Same scheduling as the visibility stream. Because the subject is a BehaviorSubject, each
        // onStart gets its last value straight away.
        isSavingEnabledSubject
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { onSaveEnabledUpdated(it) },
                { LOG.error("Save action enabled state retrieval failed", it) })
            .apply { disposables.add(this) }
    }

    private fun onSaveEnabledUpdated(isEnabled: Boolean) {
        // Stored for onCreateOptionsMenu; for example, an add of INVALID_NAME emits false, and the
        // rebuilt menu disables Save.
        isSaveEnabled = isEnabled

        // Invalidate the menu to reflect state changes
        requireActivity().invalidateOptionsMenu()
    }

    /*
     * Delete
     */

    private fun onDeleteClicked() {
        // Deletion is only requested after the user confirms, through onDeletionConfirmed.
        discountDialogHandler.showDeleteConfirmationDialog()
    }

    override fun onDeletionConfirmed() {
        presenter.deleteDiscount(discountId)
    }

    /*
     * Share
     */

    private fun onShareClicked() {
        // Sharing uses the handler's current values; the share item is only visible when there are
        // no pending edits.
        presenter.onShareDiscountSelected(discountEditHandler)
    }

    /*
     * Validation
     */

    private fun validateAll(): Boolean {
        // Each check runs on its own line instead of in one chained expression, so a failing check
        // does not stop the later ones from marking their fields.
        val isNameValid = validateName()
        val isTriggerValid = validateTrigger()
        val isPromotionValid = validatePromotion()
        val isCriteriaValid = validateCriteria()
        val areTotalUsesValid = validateTotalUses()
        return isNameValid && isTriggerValid && isPromotionValid && isCriteriaValid &&
                areTotalUsesValid
    }

    private fun validateName(): Boolean {
        // Checks the input view's text, not the handler's value. On failure the field shows an
        // error and INVALID_NAME joins the reason set.
        val isValid = discountValidator.isNameValid(binding.discountDetailsNameInputView.input)
        val errorMessage =
            if (isValid) null else stringResolver.getString(R.string.discount_details_name_empty)
        binding.discountDetailsNameInputView.error = errorMessage

        // Valid means no error message was set. This drives both the reason set and the return
        // value.
        val isSaveEnabled = errorMessage == null
        if (isSaveEnabled) {
            removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_NAME)
        } else {
            addSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_NAME)
        }

        return isSaveEnabled
    }

    private fun validateTrigger(): Boolean {
        // Any trigger type other than CODE or AUTO throws, so a new trigger type needs its own
        // branch here.
        return when (discountEditHandler.discountTriggerType) {
            DiscountTriggerType.CODE -> validateCodeTrigger()
            DiscountTriggerType.AUTO -> validateAutoTrigger()
            else -> throw IllegalStateException("Unknown trigger type: ${discountEditHandler.discountTriggerType}")
        }
    }

    private fun validateCodeTrigger(): Boolean {
        // The code is read from the input view, which onGeneratePromoCodeClicked also fills, so
        // generated codes are checked too.
        val isValid = discountValidator.isCouponCodeValid(binding.discountDetailsPromoCodeInputView.input)
        val errorMessage = if (isValid) null else stringResolver.getString(R.string.discount_details_promo_code_invalid)
        binding.discountDetailsPromoCodeInputView.error = errorMessage

        val isSaveEnabled = errorMessage == null
        if (isSaveEnabled) {
            removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_TRIGGER)
        } else {
            addSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_TRIGGER)
        }
        return isSaveEnabled
    }

    private fun validateAutoTrigger(): Boolean {
        // An auto trigger has nothing to check, so any earlier code error reason is cleared.
        removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_TRIGGER)
        return true
    }

    private fun validatePromotion(): Boolean {
        // The promotion type is read as nullable, and a null or unknown type throws here; a
        // promotion type must be set before any promotion validation runs.
        return when (discountEditHandler.discountPromotionType) {
            DiscountPromotionType.PERCENT_OFF -> validatePercentOffPromotion()
            DiscountPromotionType.AMOUNT_OFF -> validateAmountOffPromotion()
            DiscountPromotionType.FREE_SHIPPING -> validateFreeShippingPromotion()
            else -> throw IllegalStateException("Unknown promotion type: ${discountEditHandler.discountPromotionType}")
        }
    }

    private fun validatePercentOffPromotion(): Boolean {
        // Percent and amount checks share INVALID_PROMOTION, so switching type and re-validating
        // replaces the earlier result.
        val isValid = discountValidator.isPercentageValid(binding.discountDetailsPercentOffInputView.input)
        val errorMessage =
            if (isValid) null else stringResolver.getString(R.string.discount_details_promotion_percent_off_invalid)
        binding.discountDetailsPercentOffInputView.error = errorMessage

        val isSaveEnabled = errorMessage == null
        if (isSaveEnabled) {
            removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_PROMOTION)
        } else {
            addSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_PROMOTION)
        }
        return isSaveEnabled
    }

    private fun validateAmountOffPromotion(): Boolean {
        val isValid = discountValidator.isAmountOffValid(binding.discountDetailsAmountOffInputView.input)
        val errorMessage =
            if (isValid) null else stringResolver.getString(R.string.discount_details_promotion_amount_off_invalid)
        binding.discountDetailsAmountOffInputView.error = errorMessage

        val isSaveEnabled = errorMessage == null
        if (isSaveEnabled) {
            removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_PROMOTION)
        } else {
            addSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_PROMOTION)
        }
        return isSaveEnabled
    }

    private fun validateFreeShippingPromotion(): Boolean {
        // Free shipping always passes, even when no shipping option has been chosen.
        removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_PROMOTION)
        return true
    }

    private fun validateCriteria(): Boolean {
        // A new criteria type must be added here, or validation throws.
        return when (discountEditHandler.discountCriteriaType) {
            DiscountCriteriaType.PRODUCT -> validateProductCriteria()
            DiscountCriteriaType.CATEGORY -> validateCategoryCriteria()
            DiscountCriteriaType.ANY_ORDER -> validateAnyOrderCriteria()
            DiscountCriteriaType.CART_TOTAL -> validateCartTotalCriteria()
            else -> throw IllegalStateException("Unknown criteria type: ${discountEditHandler.discountCriteriaType}")
        }
    }

    private fun validateAnyOrderCriteria(): Boolean {
        removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_CRITERIA)
        return true
    }

    private fun validateCartTotalCriteria(): Boolean {
        // Reads the minimum total from the input view; failure sets INVALID_CRITERIA.
        val isValid = discountValidator.isMinimumOrderTotalValid(
            binding.discountDetailsMinimumOrderTotalInputView.input
        )
        val errorMessage =
            if (isValid) null else stringResolver.getString(R.string.discount_details_criteria_orders_over_minimum_total_invalid)
        binding.discountDetailsMinimumOrderTotalInputView.error = errorMessage

        val isSaveEnabled = errorMessage == null
        if (isSaveEnabled) {
            removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_CRITERIA)
        } else {
            addSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_CRITERIA)
        }
        return isSaveEnabled
    }

    private fun validateProductCriteria(): Boolean {
        // Product and category criteria always pass here, because onCriteriaSelected only sets
        // those types once a product or category list exists.
        removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_CRITERIA)
        return true
    }

    private fun validateCategoryCriteria(): Boolean {
        removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_CRITERIA)
        return true
    }

    private fun validateTotalUses(): Boolean {
        // Only a limited discount checks the limit field; otherwise the reason is cleared.
        return if (discountEditHandler.isLimitedUse) validateLimitedTotalUses() else validateUnlimitedTotalUses()
    }

    private fun validateLimitedTotalUses(): Boolean {
        // Reads the limit from the input view; failure sets INVALID_TOTAL_USES.
        val isValid = discountValidator.isMaxUsesValid(binding.discountDetailsLimitedTotalUsesInput.input)
        val errorMessage =
            if (isValid) null else stringResolver.getString(R.string.discount_details_total_uses_limit_invalid)
        binding.discountDetailsLimitedTotalUsesInput.error = errorMessage

        val isSaveEnabled = errorMessage == null
        if (isSaveEnabled) {
            removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_TOTAL_USES)
        } else {
            addSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_TOTAL_USES)
        }
        return isSaveEnabled
    }

    private fun validateUnlimitedTotalUses(): Boolean {
        removeSaveInvalidityReason(DiscountSaveInvalidityReason.INVALID_TOTAL_USES)
        return true
    }

    private fun addSaveInvalidityReason(reason: DiscountSaveInvalidityReason) {
        // A new set is built and assigned rather than changing the current one in place. Adding a
        // reason already present just re-emits false.
        val updateSet = HashSet(saveInvalidityReasons)
        updateSet.add(reason)
        saveInvalidityReasons = updateSet

        // Disallow saving immediately
        isSavingEnabledSubject.onNext(false)
    }

    /**
     * For example, with {INVALID_NAME, INVALID_PROMOTION}, removing INVALID_NAME leaves one reason
     * and emits false; removing INVALID_PROMOTION then emits true. Removing an absent reason
     * re-emits the current state.
     */
    private fun removeSaveInvalidityReason(reason: DiscountSaveInvalidityReason) {
        val updateSet = HashSet(saveInvalidityReasons)
        updateSet.remove(reason)
        saveInvalidityReasons = updateSet

        // Re-evaluate saving capability
        isSavingEnabledSubject.onNext(updateSet.isEmpty())
    }

    /*
     * Util
     */

    private val isNewDiscount: Boolean
        get() = discountId == null

    /**
     * Reads the mutation flag of the current handler, which is the loaded discount's handler once
     * renderDiscount has run.
     */
    fun hasBeenEdited(): Boolean = discountEditHandler.isMutated

    companion object {
        val TAG = "DiscountDetailsFragment"

        private val LOG = Logger(DiscountDetailsFragment::class.java)

        private const val ARG_DISCOUNT_ID = "discountId"

        /**
         * Pass null to open the screen for a new discount; the id is read back in onCreate.
         */
        fun create(discountId: String?): DiscountDetailsFragment {
            return DiscountDetailsFragment().apply { putArgument(ARG_DISCOUNT_ID, discountId) }
        }
    }
}
