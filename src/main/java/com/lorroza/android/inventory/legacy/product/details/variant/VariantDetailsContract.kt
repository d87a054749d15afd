package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsUpActionViewState
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant

/**
 * Inner MVP contract for the Variant details scene.
 */
interface VariantDetailsContract {

    /**
     * Every method here is a one-way callback from [View] and returns nothing. The Presenter
     * answers only by setting [View] properties or calling its methods. Field updates may arrive
     * repeatedly and in any order, and may land just before [onSaveClicked]. Save handling must
     * therefore read the state as it stands when that call arrives. Price parameters are nullable,
     * so a cleared price reaches the Presenter as null. [onSkuUpdated] and [onStockUpdated] always
     * receive a value.
     */
    interface Presenter : MvpPresenter {
        /**
         * Unlike the other update methods, its name ties it to no single field of the variant. It
         * takes the same nullable [Money] as the price updates, so null has to be handled here
         * too.
         */
        fun onValueUpdated(value: Money?)

        /**
         * Called when the [View] is ready to receive input to update the sale price of the variant,
         * typically when the user has finished typing a value into a default keyboard, or ultimately
         * just before [onSaveClicked] is called, if it has not been called already.
         */
        fun onSalePriceUpdated(salePrice: Money?)

        /**
         * Called when the [View] has been given a signal to mark the sale status of the variant. This
         * is typically set by toggling the `On Sale` UI control.
         */
        fun onSaleStatusUpdated(isOnSale: Boolean)

        /**
         * Called when the [View] is ready to receive input to update the regular price of the variant,
         * typically when the user has finished typing a value into a default keyboard, or ultimately
         * just before [onSaveClicked] is called, if it has not been called already.
         */
        fun onRegularPriceUpdated(regularPrice: Money?)

        /**
         * Called when the [View] is ready to receive input to update the SKU of the variant,
         * typically when the user has finished typing a value into a default keyboard, or ultimately
         * just before [onSaveClicked] is called, if it has not been called already.
         */
        fun onSkuUpdated(sku: String)

        /**
         * Called when the [View] is ready to receive input to update the stock of the variant,
         * typically when the user has finished inputting data via a stock input component.
         */
        fun onStockUpdated(stock: ProductStock)

        /**
         * Called when the [View] has received a request to **attempt** to save the current state of
         * the variant, which may or may not be valid. There may be many
         * [VariantDetailsSaveInvalidityReason]s why a save isn't valid. The final criteria for a
         * valid save may not be known until after all other input updating methods above have been
         * called. An arbitrarily high number of [onSaveInvalidityReasonAdded] and/or
         * [onSaveInvalidityReasonFixed] calls may be made before this method is ultimately called
         * with what might be a valid save state.
         */
        fun onSaveClicked()

        /**
         * We should mark that [reason] is a reason that the variant is not yet valid due to user
         * input or lack thereof. If all [VariantDetailsSaveInvalidityReason] have been marked as
         * fixed, the variant will be considered valid.
         */
        fun onSaveInvalidityReasonAdded(reason: VariantDetailsSaveInvalidityReason)

        /**
         * We should mark that [reason] has been fixed, and is therefore no longer blocking the
         * variant's save state from being considered valid.
         */
        fun onSaveInvalidityReasonFixed(reason: VariantDetailsSaveInvalidityReason)

        /**
         * A backwards navigation is being requested on the current sub screen. We should respond by
         * sending a [VariantDetailsContract.View] the appropriate pop signal, as well as notifying
         * the View of an updated partial state of the Up arrow.
         */
        fun onBackNavigationRequested()

        /**
         * Called when a user indicates that all changes that have been made by them should be
         * discarded. This should have no other side effects other than notifying the View to
         * halt the current operation.
         */
        fun onDiscardChangesConfirmed()

        /**
         * Called when the [View] has signaled that we should no longer continue trying to save the
         * live variant. This will cause the View to hide the save progress / error UI, and
         * potentially update other User Interface.
         */
        fun onSaveErrorConfirmed()
    }

    /**
     * Save visibility, Save enablement and the up action are plain properties the Presenter
     * assigns. [popSubScreen] is given both the popped screen and the new top screen, so its
     * caller has to track the sub-screen stack to supply them. The user's answers to
     * [showSaveError] and [showDiscardChangesConfirmation] come back through
     * [Presenter.onSaveErrorConfirmed] and [Presenter.onDiscardChangesConfirmed].
     * [closeWithResult] takes both variants even when they are equal.
     */
    interface View : MvpView<Presenter> {
        /**
         * Controls whether the Save button is visible.
         */
        var isSaveVisible: Boolean

        /**
         * Given that the Save button is visible, controls the fill state of the Save button.
         */
        var isSaveEnabled: Boolean

        /**
         * Give that the Back / Close / Dismiss button is visible, controls what it should do when
         * pressed.
         */
        var upActionState: VariantDetailsUpActionViewState

        /**
         * We should dismiss the keyboard.
         */
        fun hideKeyboardInput()

        /**
         * We should show the User that the process is loading / saving.
         */
        fun showLoading()

        /**
         * We should notify the User that the loading / saving process is complete, although
         * there may be more [View] changes to follow.
         */
        fun hideLoading()

        /**
         * We should notify the User that something went awry. The end result is that they will not
         * be able to continue without interacting with this confirmation UI, and they will not be
         * able to resolve this error message.
         */
        fun showSaveError(errorTitle: String, errorMessage: String)

        /**
         * We should dismiss any save error messaging that is currently displaying.
         */
        fun hideSaveError()

        /**
         * We should notify the User that some [message] was generated within the scene, which may
         * have originated from a networking or database error, or simply to indicate that a
         * particular operation was not performed.
         */
        fun notifyWithMessage(message: String)

        /**
         * We should ask the User to confirm whether or not they want to discard the changes that
         * they have made.
         */
        fun showDiscardChangesConfirmation()

        /**
         * We should **programmatically** dismiss the UI from showDiscardChangesConfirmation.
         */
        fun hideDiscardChangesConfirmation()

        /**
         * This is where the View should return a user to the caller with a result indicating the
         * original variant and updated variant. It is up to the caller to determine what should be
         * done with this, whether or not the variants differ.
         */
        fun closeWithResult(originalVariant: ProductVariant, updatedVariant: ProductVariant)

        /**
         * We should push [screen] onto the current sub-screen navigation stack, as well as notifying
         * all relevant aspects of the screen is being changed - e.g the Up arrow.
         */
        fun pushSubScreen(screen: VariantDetailsSubScreen)

        /**
         * We should pop the [poppedScreen] from the current sub-screen navigation stack, and redraw
         * the current sub-screen to [previousScreen], the new top of the stack, as well as notifying
         * all relevant aspects of the screen is being changed - e.g the Up arrow.
         */
        fun popSubScreen(poppedScreen: VariantDetailsSubScreen, previousScreen: VariantDetailsSubScreen)
    }
}
