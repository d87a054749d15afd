/*
 * Drives the point-of-sale screen. start subscribes to the alert and route publishers, the cart
 * and the search and inventory visibility states, then picks the first route. The view reads
 * alerts, cart sheet visibility and back presses from public subjects. A cart-emptiness flag
 * cached from the cart stream decides whether leaving asks for confirmation. start must run before
 * onBackPressed, which reads the back stack manager that start sets.
 */
package com.lorroza.android.commerce.pos

import com.lorroza.android.commerce.common.ui.renderable.AlertRenderable
import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.navigation.FragmentBackStackCountManager
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.navigation.PosRouter
import com.lorroza.android.commerce.pos.onboarding.PosPreferences
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.routing.RoutingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class PosViewModel @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val posAlertPublisher: PosAlertPublisher,
        private val posRoutePublisher: PosRoutePublisher,
        private val cartRepository: CartRepository,
        private val posPermissionsStateHolder: PosPermissionsStateHolder,
        private val posPreferences: PosPreferences)
    : RoutingViewModel<PosRouter>() {

    companion object {
        private val LOG = Logger(PosViewModel::class)
    }

    /**
     * Set only by start, so calling onBackPressed before start throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var backStackCountManager: FragmentBackStackCountManager

    val alertObservable: Subject<AlertRenderable> = PublishSubject.create()
    /**
     * Behavior subjects replay their latest value, so a view that subscribes late still gets the
     * current sheet state.
     */
    val cartSheetVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    val backPressObservable: Subject<Unit> = BehaviorSubject.create()

    /**
     * These default to false so that combineLatest can emit as soon as the cart emits, without
     * waiting for the view to report visibility first.
     */
    private val searchVisibilityObservable: Subject<Boolean> = BehaviorSubject.createDefault(false)
    private val inventoryVisibilityObservable: Subject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Stays true until the cart stream first emits, so leaving before then skips the confirmation.
     */
    private var isCartEmpty = true

    fun start(backStackCountManager: FragmentBackStackCountManager, promptSquareSetup: Boolean) {
        // onClearFed runs before any new subscription is made, so what it releases comes from an
        // earlier start.
        onCleared()
        this.backStackCountManager = backStackCountManager

        posAlertPublisher
                .alertObservable
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { alertObservable.onNext(it) },
                        { LOG.error("Error subscribing to alert events", it) }
                ).addTo(this)

        posRoutePublisher
                .routeObservable
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { route(it) },
                        { LOG.error("Error subscribing to routing events", it) }
                ).addTo(this)

        // The sheet shows only for a non-empty order with search and inventory both hidden, e.g.
        // one item with search and inventory false gives true, and opening search then gives
        // false.
        Observables.combineLatest(cartRepository.observeCart(),
                searchVisibilityObservable,
                inventoryVisibilityObservable
        )
                .map { (cart, isSearchVisible, isInventoryVisible) ->
                    cart.order.isNotEmpty() && !isSearchVisible && !isInventoryVisible
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { cartSheetVisibilityObservable.onNext(it) },
                        { LOG.error("Error subscribing to cart and search + inventory visibility", it) }
                ).addTo(this)

        cartRepository.observeCart()
                .map { it.order.isEmpty() }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { isCartEmpty = it },
                        { LOG.error("Error subscribing to cart", it) }
                ).addTo(this)

        // While the welcome screen is enabled, permissions are not checked and the
        // permission-based route is never chosen.
        if (posPreferences.showWelcomeScreen) {
            route(posRoutePublisher.routeWelcome())
        } else {
            posPermissionsStateHolder.observePermissions()
                    .distinctUntilChanged()
                    .observeOn(schedulerProvider.main)
                    .subscribe(
                            {
                                // An empty permission list counts as not granted and routes to the
                                // permission screen. Because of distinctUntilChanged, a route is
                                // chosen again only when the permission list changes.
                                if(it.isNotEmpty() && it.all { it.status == PermissionStatus.Granted }) {
                                    if(promptSquareSetup) route(posRoutePublisher.routeConnectToSquare())
                                    else route(posRoutePublisher.routeInventory())
                                } else {
                                    route(posRoutePublisher.routePermission())
                                }
                            },
                            { LOG.error("Error observing permissions", it) }
                    )
                    .addTo(this)
        }
    }

    /**
     * Always returns true, so the caller treats every back press as handled here.
     */
    fun onBackPressed(): Boolean {
        // Pops content while the back stack has entries. Otherwise the press leads to exiting the
        // screen.
        if (backStackCountManager.backStackCount > 0) {
            backPressObservable.onNext(Unit)
            route { popContent() }
        } else {
            // Passes onExitConfirmed as the callback, so a confirmed exit clears the cart and
            // closes just like an empty-cart exit.
            if (!isCartEmpty) posAlertPublisher.showConfirmExitAlert(::onExitConfirmed)
            else onExitConfirmed()
        }
        return true
    }

    fun onSearchVisibilityUpdated(isVisible: Boolean) {
        searchVisibilityObservable.onNext(isVisible)
    }

    fun onInventoryVisibilityUpdated(isVisible: Boolean) {
        inventoryVisibilityObservable.onNext(isVisible)
    }

    /**
     * A failure to clear is logged and then turned into completion, so closePos still runs even
     * when the cart could not be emptied.
     */
    fun onExitConfirmed() {
        cartRepository.clear()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnError { LOG.error("Failed to remove all products from cart", it) }
                .onErrorComplete()
                .subscribe {
                    route { closePos() }
                }.addTo(this)
    }
}
