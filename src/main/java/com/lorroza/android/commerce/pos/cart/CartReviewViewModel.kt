/*
 * Drives a point-of-sale cart review screen: after start() is called, it combines the cart, priced
 * cart, products and settings through CartReviewConverter into item and totals renderables that
 * the view reads from public subjects. An empty cart closes the screen. Two private flags, one
 * derived from the items and one from the totals, merge into the single charge-enabled flag.
 * Checkout runs a chain of checks (connected Square account, test mode, reader SDK authorization)
 * before it publishes CheckoutParameters. Checkout results come back through the callback that
 * start() installs on CheckoutManager.
 */
package com.lorroza.android.commerce.pos.cart

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.aftersale.processing.CheckoutErrorHandler
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager
import com.lorroza.android.commerce.pos.checkout.CheckoutManager
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.commerce.pos.common.ProgressRenderable
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepository
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.products.repo.ProductRepository
import com.squareup.sdk.reader.checkout.CheckoutParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class CartReviewViewModel @Inject constructor(
  private val cartRepository: CartRepository,
  private val productRepository: ProductRepository,
  private val converter: CartReviewConverter,
  private val posRoutePublisher: PosRoutePublisher,
  private val schedulerProvider: SchedulerProvider,
  private val settingsRepository: SettingsRepository,
  private val checkoutManager: CheckoutManager,
  private val priceRepository: PriceRepository,
  private val authorizationManager: AuthorizationManager,
  private val squareAuthorizationHelper: SquareAuthorizationHelper,
  private val posErrorHandler: PosErrorHandler,
  private val checkoutErrorHandler: CheckoutErrorHandler,
  private val eventTracker: EventTracker,
  private val progressRenderableConverter: ProgressRenderableConverter
) : RxViewModel() {

  /**
   * BehaviorSubjects replay their latest value, so a view that subscribes after an emission still
   * gets the current items and totals.
   */
  val cartItemsObservable: Subject<CartReview.ItemsRenderable> = BehaviorSubject.create()
  val cartTotalsObservable: Subject<CartReview.TotalsRenderable> = BehaviorSubject.create()
  /**
   * Starts as true so the charge button is enabled before the first combined pair arrives.
   */
  val isChargeEnabled: Subject<Boolean> = BehaviorSubject.createDefault(true)
  /**
   * Because this is a BehaviorSubject, a new subscriber immediately receives the most recent
   * parameters that were built, not just future ones.
   */
  val checkoutRequestObservable: Subject<CheckoutParameters> = BehaviorSubject.create()
  /**
   * A PublishSubject does not replay, so progress states emitted while nothing is subscribed are
   * never seen.
   */
  val progressObservable: PublishSubject<ProgressRenderable> = PublishSubject.create()

  /**
   * These flags have no initial value, so the combineLatest in start() emits nothing until both
   * pipelines have produced one. Until then isChargeEnabled keeps its default of true.
   */
  private val itemsChargeEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()
  private val totalChargeEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()

  /**
   * Nothing reaches the public subjects and no checkout result is handled until this runs.
   */
  fun start() {
    initialize {
      // Only empty carts pass the filter, so every emission of an empty order asks the router to
      // close the screen.
      cartRepository.observeCart()
        .filter { it.order.isEmpty() } // If the cart is empty, pop the cart review
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .subscribe { posRoutePublisher.closeCartReview() }
        .addTo(this)

      // Re-runs the conversion whenever either the priced cart or the product list emits. The
      // click callbacks are built fresh on each conversion.
      Observables.combineLatest(
        priceRepository.priceCart(),
        productRepository.observeProducts()) { priceCart, products ->
        converter.convertLineItems(
          pricedItems = priceCart.pricedItems,
          products = products,
          onProductItemClicked = { productId, variationId ->
            posRoutePublisher.showVariantSheet(productId, variationId)
          },
          onCustomItemClicked = { customSaleId ->
            posRoutePublisher.showCustomSaleSheet(customSaleId)
          },
          onRemoveItemClicked = ::onRemoveItemClicked
        )
      }
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .subscribe(
          { renderable ->
            shouldShowCartErrorAlert(renderable.cartItems.filterIsInstance<CartReviewItemRenderable.Error>())
            // all on an empty list returns true, so a cart with no items reports true for the
            // items flag. The error alert above fires again on every re-emission that still
            // contains error items.
            itemsChargeEnabled.onNext(renderable.cartItems.all { it.isChargeEnabled })
            cartItemsObservable.onNext(renderable)
          },
          { LOG.error("Error subscribing to cart", it) }
        )
        .addTo(this)

      // The checkout lambda captures the grand total and both settings from this particular
      // emission, so a click charges the values behind the totals currently on screen.
      Observables.combineLatest(
        priceRepository.priceCart(),
        settingsRepository.observePosSettings(),
        settingsRepository.observeSquareSettings()) { priceCart, posSettings, squareSettings ->
        converter.convertTotals(
          pricedCartTotals = priceCart.cartTotals,
          discounts = priceCart.discounts,
          taxes = CartReviewTaxes.TaxSet(
            effectiveTaxRate = priceCart.cartTotals.effectiveTaxRate,
            appliedTaxLocality = priceCart.appliedTaxLocality),
          onDiscountClicked = {
            posRoutePublisher.showDiscountSheet(priceCart.discounts.firstOrNull()?.discount)
          },
          onTaxesClicked = {
            posRoutePublisher.showTaxesSettings()
          },
          onCheckoutClicked = {
            onCheckoutClicked(
              amount = priceCart.cartTotals.grandTotal,
              isInTestMode = posSettings.testModeOn,
              squareSettings = squareSettings)
          })
      }
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .subscribe(
          { priceCart ->
            this.totalChargeEnabled.onNext(priceCart.isChargeEnabled)
            cartTotalsObservable.onNext(priceCart)
          },
          { LOG.error("Error subscribing to cart", it) }
        )
        .addTo(this)

      // combineLatest pairs the latest items flag with the latest totals flag, so a combined value
      // appears whenever either pipeline produces a new one. The button is enabled only when both
      // items and totals allow charging.
      Observables.combineLatest(itemsChargeEnabled, totalChargeEnabled)
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.main)
        .subscribe { (items, total) -> isChargeEnabled.onNext(items && total) }
        .addTo(this)

      // Assigning replaces any earlier handler, so only the most recently started view model
      // receives checkout results.
      checkoutManager.onCheckoutResult = { squareCheckoutResult ->
        handleCheckoutResult(squareCheckoutResult)
      }
    }
  }

  /**
   * Returns true only for the clear-items entry. Any other id returns false, leaving it to the
   * caller.
   */
  fun onMenuItemPressed(itemId: Int) = when (itemId) {
    R.id.opt_clear_items -> {
      onClearItemsPressed()
      true
    }
    else -> false
  }

  fun onNavigateUpPressed() {
    posRoutePublisher.navigateUp()
  }

  /**
   * Fire-and-forget: the returned disposable is not kept, and failures are logged and then
   * completed away. The clear event is tracked right after subscribing, whether or not the clear
   * succeeds.
   */
  private fun onClearItemsPressed() {
    cartRepository.clear()
      .subscribeOn(schedulerProvider.io)
      .observeOn(schedulerProvider.main)
      .doOnError { LOG.error("Failed to remove all products from cart", it) }
      .onErrorComplete()
      .subscribe()
    trackCartCleared()
  }

  fun onCheckoutClicked(
    amount: Money,
    isInTestMode: Boolean,
    squareSettings: SquareSettingsWithLocations
  ) {
    // The order of the checks decides which problem is reported. For example, a disconnected
    // account in test mode reports only the missing account, and test mode is reported before
    // authorization is checked.
    if (squareSettings.settingsEntity.isConnected.not()) {
      posErrorHandler.handleNoConnectedSquareAccountError()
    } else if (isInTestMode) {
      // The block given to the handler shows test-mode progress, then turns test mode off and
      // continues into reauthorization.
      posErrorHandler.handleSiteInTestModeCheckoutError {
        progressObservable.onNext(progressRenderableConverter.getTestModeProgressRenderable())
        onTurnOffTestModeClicked(amount, squareSettings)
      }
    } else if (authorizationManager.isAuthorized.not()) {
      progressObservable.onNext(progressRenderableConverter.getAuthorizationProgressRenderable())
      attemptSquareReauthorization(amount, squareSettings)
    } else {
      trackCheckoutAuthorizeView()
      checkoutRequestObservable.onNext(
        checkoutManager.buildCheckoutParameters(amount))
    }
  }

  /**
   * Removes a product from the cart and refreshes the product repository.
   */
  fun onRemoveItemClicked(productId: String, sku: String) {
    // The removal and the refresh are started independently, so the refresh does not wait for the
    // removal to finish. Errors in either are logged and swallowed.
    cartRepository.removeProduct(productId, sku)
      .subscribeOn(schedulerProvider.io)
      .observeOn(schedulerProvider.main)
      .doOnError { LOG.error("Failed to remove product $productId, $sku from cart", it) }
      .onErrorComplete()
      .subscribe()

    productRepository.refresh()
      .subscribeOn(schedulerProvider.io)
      .observeOn(schedulerProvider.main)
      .doOnError { LOG.error("Failed to refresh product repo", it) }
      .onErrorComplete()
      .subscribe()
  }

  /**
   * No schedulers are applied here, so the thread the callbacks run on depends on the Completable
   * or Single returned by attemptAuthorization. Both outcomes hide the progress indicator first.
   */
  fun attemptSquareReauthorization(amount: Money, squareSettings: SquareSettingsWithLocations) {
    squareAuthorizationHelper.attemptAuthorization(squareSettings)
      .subscribe(
        {
          progressObservable.onNext(ProgressRenderable.Gone)
          LOG.debug("Reader SDK successfully authorized")
          trackCheckoutAuthorizeView()
          checkoutRequestObservable.onNext(
            checkoutManager.buildCheckoutParameters(amount))
        },
        { e ->
          progressObservable.onNext(ProgressRenderable.Gone)
          posErrorHandler.handleSdkAuthorizationFailedError()
          LOG.error("Error in Deauth/Auth Stream", e)
        })
      .addTo(this)
  }

  /**
   * Reauthorization follows only after the setting is saved, so a failed save leaves test mode on
   * and only hides the progress indicator.
   */
  fun onTurnOffTestModeClicked(amount: Money, squareSettings: SquareSettingsWithLocations) {
    settingsRepository
      .saveTestModeSetting(false)
      .subscribeOn(schedulerProvider.io)
      .observeOn(schedulerProvider.main)
      .subscribe(
        {
          LOG.info("Test mode disabled")
          progressObservable.onNext(progressRenderableConverter.getAuthorizationProgressRenderable())
          attemptSquareReauthorization(amount, squareSettings)
        },
        {
          LOG.error("Error disabling test mode", it)
          progressObservable.onNext(ProgressRenderable.Gone)
        }
      )
      .addTo(this)
  }

  /**
   * Failures go to the checkout error handler and successes open transaction processing. Any other
   * result type is only logged.
   */
  fun handleCheckoutResult(squareCheckoutResult: SquareCheckoutResult) {
    LOG.debug { "Checkout Result: $squareCheckoutResult" }
    if (squareCheckoutResult is SquareCheckoutResult.Failure) {
      checkoutErrorHandler.handleSquareCheckoutResultError(squareCheckoutResult)
    } else if (squareCheckoutResult is SquareCheckoutResult.Success) {
      posRoutePublisher.showTransactionProcessing(squareCheckoutResult)
    }
  }

  /**
   * Called from both checkout paths just before parameters are published, so each published
   * request records one authorize view.
   */
  fun trackCheckoutAuthorizeView() {
    eventTracker.view(
      productArea = ProductArea.POS,
      productPage = PosProductPage.CHECKOUT,
      objectType = PosObjectType.SCREEN,
      objectIdentifier = PosObjectIdentifier.AUTHORIZE
    )
  }

  /**
   * Makes one handler call per error item, so a cart with two sold-out items calls
   * handleItemOutOfStockError twice. Nothing is returned despite the name.
   */
  private fun shouldShowCartErrorAlert(errorItems: List<CartReviewItemRenderable.Error>) {
    for (e in errorItems) when (e) {
      is CartReviewItemRenderable.Error.SoldOut -> posErrorHandler.handleItemOutOfStockError()
      is CartReviewItemRenderable.Error.Unavailable -> posErrorHandler.handleItemUnavailableError()
    }
  }

  private fun trackCartCleared() {
    eventTracker.interact(
      productArea = ProductArea.POS,
      productPage = PosProductPage.CART_REVIEW,
      action = PosAction.CLEAR,
      objectType = PosObjectType.CART)
  }

  companion object {
    private val LOG = Logger(CartReviewViewModel::class)
  }
}
