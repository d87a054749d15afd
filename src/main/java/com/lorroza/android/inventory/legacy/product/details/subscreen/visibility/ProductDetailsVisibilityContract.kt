package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility

import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.products.model.ProductVisibility

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * MVP contract for the visibility screen.
 */
interface ProductDetailsVisibilityContract {

    /**
     * Screen side of the visibility picker: it renders the selected option, shows or dismisses the
     * date and time pickers, and passes the final choice back to the host.
     */
    interface View : MvpView<Presenter> {

        /**
         * Update the current visibility displayed to the user.
         */
        var visibility: ProductVisibilityViewState?

        /**
         * Show the date picker.
         *
         * @param startDate the date the date picker starts on.
         * @see ProductDetailsVisibilityFragment.showDatePicker
         */
        fun showDatePicker(startDate: LocalDate)

        /**
         * Hide the date picker.
         */
        fun hideDatePicker()

        /**
         * Show the time picker.
         */
        fun showTimePicker()

        /**
         * Hide the time picker.
         */
        fun hideTimePicker()

        /**
         * Notify the host of an updated visibility value.
         *
         * @param visibility the updated visibility.
         * @see ProductDetailsVisibilityFragment.notifyOfUpdate
         */
        fun notifyOfUpdate(visibility: ProductVisibility)
    }

    /**
     * Reacts to the three visibility options and to the scheduled date and time picks. It decides
     * which picker to show next and when to report a new visibility through the view.
     */
    interface Presenter : MvpPresenter {

        /**
         * Handle a visible visibility having been selected.
         */
        fun onVisibleVisibilityClicked()

        /**
         * Handle a scheduled visibility having been selected.
         */
        fun onScheduledVisibilityClicked()

        /**
         * Handle a hidden visibility having been selected.
         */
        fun onHiddenVisibilityClicked()

        /**
         * Handle a date having been picked.
         *
         * @param date the date that was picked.
         */
        fun onScheduledDatePicked(date: LocalDate)

        /**
         * Handle a time having been picked.
         *
         * @param time the time that was picked.
         */
        fun onScheduledTimePicked(time: LocalTime)
    }
}
