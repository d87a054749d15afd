/*
 * Turns point-of-sale navigation requests into Route objects and emits them on one shared stream,
 * so callers can ask for a screen change without holding the router. Each show, hide and close
 * method wraps one router call in a Route and passes it to routeObservable with onNext; whoever
 * subscribes receives the Route and applies it to its PosRouter. The route* methods build a Route
 * without emitting it, so a caller can apply one directly, and the matching show methods emit
 * those same Routes. Content screens and the processing dialog are pushed and popped by fragment
 * TAG, while every sheet here is closed through the same tagless hideBottomSheet call.
 */
package com.lorroza.android.commerce.pos.navigation

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.aftersale.mailinglist.MailingListPromptFragment
import com.lorroza.android.commerce.pos.aftersale.processing.OrderSubmission
import com.lorroza.android.commerce.pos.aftersale.processing.ProcessingFragment
import com.lorroza.android.commerce.pos.aftersale.receipt.ReceiptFragment
import com.lorroza.android.commerce.pos.cart.CartReviewFragment
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.commerce.pos.customsale.CustomSaleSheetFragment
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.commerce.pos.discount.DiscountSheetFragment
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.commerce.pos.onboarding.completed.SetupCompleteFragment
import com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareFragment
import com.lorroza.android.commerce.pos.onboarding.location.ChooseLocationFragment
import com.lorroza.android.commerce.pos.onboarding.permissions.PermissionsFragment
import com.lorroza.android.commerce.pos.onboarding.reader.ConnectReaderFragment
import com.lorroza.android.commerce.pos.onboarding.welcome.WelcomeFragment
import com.lorroza.android.commerce.pos.settings.PosSettingsFragment
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsFragment
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListFragment
import com.lorroza.android.commerce.pos.settings.payment.PaymentSettingsFragment
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsFragment
import com.lorroza.android.commerce.pos.settings.taxes.TaxesFragment
import com.lorroza.android.commerce.pos.variant.VariantSheetFragment
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.mvvm.routing.RoutePublisher
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

// Route blocks run with the PosRouter as receiver, so unqualified calls inside them go to the router.
@Singleton
class PosRoutePublisher @Inject constructor() : RoutePublisher<PosRouter> {

    /**
     * A PublishSubject has no replay, so only observers already subscribed when onNext runs
     * receive a Route, and a request emitted while nothing is subscribed is not delivered later.
     * The property is public, so code outside this class can subscribe to it and also emit into
     * it.
     */
    override val routeObservable: Subject<Route<PosRouter>> = PublishSubject.create()

    fun closePos() {
        // Inside the block the lambda's PosRouter receiver is the nearer implicit receiver, so
        // closePos() here calls the router's method and does not recurse into this one.
        routeObservable.onNext(Route { closePos() })
    }

    fun navigateUp() {
        routeObservable.onNext(Route { navigateUp() })
    }

    /**
     * This emits the same Route that routeInventory returns, so emitting it here or applying it
     * directly runs the same pushContent call.
     */
    fun showInventory() {
        routeObservable.onNext(routeInventory())
    }

    /**
     * Both animation values are forwarded unchanged to routePermission and then to pushContent; a
     * caller that omits them passes 0.
     */
    fun showPermission(enterAnim: Int = 0, exitAnim: Int = 0) {
        routeObservable.onNext(routePermission(enterAnim, exitAnim))
    }

    fun showConnectToSquare(enterAnim: Int = 0, exitAnim: Int = 0) {
        routeObservable.onNext(routeConnectToSquare(enterAnim, exitAnim))
    }

    /**
     * Unlike the permission and connect-to-Square steps, this step and the two below take no
     * animation arguments and always use the slide-in-from-right and slide-out-to-left animations.
     */
    fun showChooseLocation() {
        routeObservable.onNext(routeChooseLocation())
    }

    fun showConnectReader() {
        routeObservable.onNext(routeConnectReader())
    }

    fun showSetupComplete() {
        routeObservable.onNext(routeSetupComplete())
    }

    fun showCartReview() {
        routeObservable.onNext(Route {
            val cartReviewFragment = CartReviewFragment.create()
            // CartReviewFragment.TAG is also the key that closeCartReview pops, so the push and
            // the pop must keep using the same tag.
            pushContent(cartReviewFragment, CartReviewFragment.TAG)
        })
    }

    fun closeCartReview() {
        routeObservable.onNext(Route { popContent(CartReviewFragment.TAG) })
    }

    fun showVariantSheet(productId: String, sku: String? = null) {
        routeObservable.onNext(Route {
            // A null sku is passed straight through to VariantSheetFragment.create.
            val variantSheetFragment = VariantSheetFragment.create(productId, sku)
            showBottomSheet(variantSheetFragment, VariantSheetFragment.TAG)
        })
    }

    fun hideVariantSheet() {
        // hideBottomSheet takes no tag, so this route does not single out the variant sheet.
        // hidePosSettings, hideCustomSaleSheet, hideDiscountSheet and hideMailingListPrompt emit
        // the same call.
        routeObservable.onNext(Route { hideBottomSheet() })
    }

    fun showCustomSaleSheet(customSaleId: String? = null) {
        routeObservable.onNext(Route {
            // A null customSaleId is forwarded unchanged to create.
            val customSaleFragment = CustomSaleSheetFragment.create(customSaleId)
            showBottomSheet(customSaleFragment, CustomSaleSheetFragment.TAG)
        })
    }

    fun showDiscountSheet(discount: Discount?) {
        routeObservable.onNext(Route {
            // The nullable discount is handed to create as it is.
            val discountSheetFragment = DiscountSheetFragment.create(discount)
            showBottomSheet(discountSheetFragment, DiscountSheetFragment.TAG)
        })
    }

    fun showTransactionProcessing(squareCheckoutResult: SquareCheckoutResult) {
        routeObservable.onNext(Route {
            val processingFragment = ProcessingFragment.create(squareCheckoutResult)
            // This screen goes through pushDialog instead of pushContent, and
            // hideTransactionProcessing removes it with popDialog using the same TAG.
            pushDialog(processingFragment, ProcessingFragment.TAG)
        })
    }

    fun hideTransactionProcessing() {
        routeObservable.onNext(Route { popDialog(ProcessingFragment.TAG) })
    }

    fun showReceiptScreen(orderSubmission: OrderSubmission) {
        routeObservable.onNext(Route {
            val receiptFragment = ReceiptFragment.create(orderSubmission)
            // The receipt is content keyed by ReceiptFragment.TAG, which closeReceiptScreen pops.
            pushContent(receiptFragment, ReceiptFragment.TAG)
        })
    }

    fun closeReceiptScreen() {
        routeObservable.onNext(Route { popContent(ReceiptFragment.TAG) })
    }

    fun showPosSettings() {
        routeObservable.onNext(Route {
            showBottomSheet(PosSettingsFragment.create(), PosSettingsFragment.TAG)
        })
    }

    fun hidePosSettings() {
        routeObservable.onNext(Route { hideBottomSheet() })
    }

    fun hideCustomSaleSheet() {
        routeObservable.onNext(Route { hideBottomSheet() })
    }

    fun hideDiscountSheet() {
        routeObservable.onNext(Route { hideBottomSheet() })
    }

    fun showDisplaySettings() {
        routeObservable.onNext(Route {
            pushContent(DisplaySettingsFragment.create(), DisplaySettingsFragment.TAG)
        })
    }

    fun showSquareSettings() {
        routeObservable.onNext(Route {
            // SquareSettingsFragment.TAG is also the key that hideSquareSettings pops.
            pushContent(SquareSettingsFragment.create(), SquareSettingsFragment.TAG)
        })
    }

    fun hideSquareSettings() {
        routeObservable.onNext(Route { popContent(SquareSettingsFragment.TAG) })
    }

    fun showPaymentSettings() {
        routeObservable.onNext(Route {
            pushContent(PaymentSettingsFragment.create(), PaymentSettingsFragment.TAG)
        })
    }

    fun showTaxesSettings() {
        routeObservable.onNext(Route {
            pushContent(TaxesFragment.create(), TaxesFragment.TAG)
        })
    }

    fun showMailingListSettings() {
        routeObservable.onNext(Route {
            pushContent(MailingListFragment.create(), MailingListFragment.TAG)
        })
    }

    fun showMailingListPrompt(email: String?, orderId: String) {
        routeObservable.onNext(Route {
            // The email may be null, but an orderId is always required, and both are passed to
            // create.
            showBottomSheet(MailingListPromptFragment.create(email, orderId), MailingListPromptFragment.TAG)
        })
    }

    fun hideMailingListPrompt() {
        routeObservable.onNext(Route { hideBottomSheet() })
    }

    fun closePermissions() {
        // Each onboarding close method pops by the fragment's own TAG, which is the same tag its
        // route pushed with.
        routeObservable.onNext(Route { popContent(PermissionsFragment.TAG) })
    }

    fun closeConnectToSquare() {
        routeObservable.onNext(Route { popContent(ConnectToSquareFragment.TAG) })
    }

    fun closeChooseLocation() {
        routeObservable.onNext(Route { popContent(ChooseLocationFragment.TAG) })
    }

    fun closeConnectReader() {
        routeObservable.onNext(Route { popContent(ConnectReaderFragment.TAG) })
    }

    fun closeSetupComplete() {
        routeObservable.onNext(Route { popContent(SetupCompleteFragment.TAG) })
    }

    fun showExternalLink(link: String) {
        // The router's showExternalLink receives the link string unchanged, and because the
        // receiver is nearer, the call does not recurse.
        routeObservable.onNext(Route { showExternalLink(link) })
    }

    fun showApplicationSettings() {
        // As with the other one-call routes, this resolves to the router's method of the same
        // name.
        routeObservable.onNext(Route { showApplicationSettings() })
    }

    /**
     * This Route is only returned. No method in this class emits it, so a caller must apply it
     * itself, and it is pushed with addToBackStack set to false.
     */
    fun routeWelcome(): Route<PosRouter> {
        return Route { pushContent(WelcomeFragment.create(), WelcomeFragment.TAG, addToBackStack = false) }
    }

    /**
     * This is public with default animation values, so showPermission and outside callers build
     * the same pushContent call, which differs only in the animations they pass.
     */
    fun routePermission(enterAnim: Int = 0, exitAnim: Int = 0): Route<PosRouter> {
        return Route {
            pushContent(
                fragment = PermissionsFragment.create(),
                tag = PermissionsFragment.TAG,
                addToBackStack = false,
                enterAnim = enterAnim,
                exitAnim = exitAnim
            )
        }
    }

    /**
     * This follows the same pattern as routePermission, and showConnectToSquare forwards its
     * animation arguments here.
     */
    fun routeConnectToSquare(enterAnim: Int = 0, exitAnim: Int = 0): Route<PosRouter> {
        return Route {
            pushContent(
                fragment = ConnectToSquareFragment.create(),
                tag = ConnectToSquareFragment.TAG,
                addToBackStack = false,
                enterAnim = enterAnim,
                exitAnim = exitAnim
            )
        }
    }

    /**
     * The method is private, so it is only reached through showChooseLocation, and its animations
     * are fixed resource ids rather than parameters.
     */
    private fun routeChooseLocation(): Route<PosRouter> {
        return Route {
            pushContent(
                fragment = ChooseLocationFragment.create(),
                tag = ChooseLocationFragment.TAG,
                addToBackStack = false,
                enterAnim = R.anim.slide_in_from_right,
                exitAnim = R.anim.slide_out_to_left
            )
        }
    }

    /**
     * It is reached only through showConnectReader and uses the same fixed slide animations as the
     * other later onboarding steps.
     */
    private fun routeConnectReader(): Route<PosRouter> {
        return Route {
            pushContent(
                fragment = ConnectReaderFragment.create(),
                tag = ConnectReaderFragment.TAG,
                addToBackStack = false,
                enterAnim = R.anim.slide_in_from_right,
                exitAnim = R.anim.slide_out_to_left
            )
        }
    }

    /**
     * This is the last onboarding route, reached only through showSetupComplete, and it likewise
     * uses fixed animations and addToBackStack set to false.
     */
    private fun routeSetupComplete(): Route<PosRouter> {
        return Route {
            pushContent(
                fragment = SetupCompleteFragment.create(),
                tag = SetupCompleteFragment.TAG,
                addToBackStack = false,
                enterAnim = R.anim.slide_in_from_right,
                exitAnim = R.anim.slide_out_to_left
            )
        }
    }

    /**
     * This is public, so it can be applied directly by a caller or emitted through showInventory,
     * and it also pushes with addToBackStack set to false.
     */
    fun routeInventory(): Route<PosRouter> {
        return Route { pushContent(InventoryFragment.create(), InventoryFragment.TAG, addToBackStack = false) }
    }

    fun showPlacesSelector() {
        // The route calls the router's startPlacesActivity and carries no arguments.
        routeObservable.onNext(Route { startPlacesActivity() })
    }
}
