/*
 * Drives the product visibility screen by keeping the chosen visibility as view state, seeded from
 * the injected ProductVisibility, pushing it to the view and reporting each real change through
 * notifyOfUpdate. Visible and Hidden apply at once. Scheduled runs in two steps: the picked date
 * is held in date until a time arrives, and the two are then combined into the scheduled moment.
 * Each click is tracked before any state check, so repeated clicks are still recorded.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility

import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.products.model.ProductVisibility

import javax.inject.Inject
import javax.inject.Named

import org.joda.time.LocalDate
import org.joda.time.LocalTime

class ProductDetailsVisibilityPresenter @Inject constructor(
        private val view: ProductDetailsVisibilityContract.View,
        @Named("ProductDetailsVisibilityFragment_visibility") visibility: ProductVisibility,
        private val tracker: CommerceEventTracker
) : ProductDetailsVisibilityContract.Presenter {

    // The state of the screen as presented to the user.
    private var state: ProductVisibilityViewState
    // Working date between date&time picker dialogs.
    private var date: LocalDate? = null

    /**
     * Lets start push the initial state and record the screen view only on its first call. Later
     * restarts of the same presenter do nothing.
     */
    private var isFirstStart = true

    init {
        // There is no else branch, so the when covers all three ProductVisibility subtypes. Only
        // Scheduled carries data, its visibleOn timestamp.
        state = when (visibility) {
            is ProductVisibility.Visible -> ProductVisibilityViewState.Visible
            is ProductVisibility.Scheduled -> ProductVisibilityViewState.Scheduled(visibility.visibleOn)
            is ProductVisibility.Hidden -> ProductVisibilityViewState.Hidden
        }
    }

    override fun start() {
        if (isFirstStart) {
            isFirstStart = false
            view.visibility = state
            tracker.recordView("productStatus")
        }
    }

    override fun onVisibleVisibilityClicked() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "productStatus_visibleCell")
        // Clicking the option already selected stops here after tracking, so no duplicate
        // notifyOfUpdate is sent.
        if (state is ProductVisibilityViewState.Visible) return
        state = ProductVisibilityViewState.Visible
        view.visibility = ProductVisibilityViewState.Visible
        view.notifyOfUpdate(ProductVisibility.Visible)
    }

    override fun onHiddenVisibilityClicked() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "productStatus_hiddenCell")
        if (state is ProductVisibilityViewState.Hidden) return
        state = ProductVisibilityViewState.Hidden
        view.visibility = ProductVisibilityViewState.Hidden
        view.notifyOfUpdate(ProductVisibility.Hidden)
    }

    override fun onScheduledVisibilityClicked() {
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "productStatus_scheduledCell")
        // Until a date and time are picked, the current state is shown again.
        if (state !is ProductVisibilityViewState.Scheduled) {
            view.visibility = state
        }
        // The picker opens on the date of an existing schedule, with its time of day dropped by
        // toLocalDate. Otherwise it opens on today's date.
        val startDate = (state as? ProductVisibilityViewState.Scheduled)?.visibleOn?.toLocalDate() ?: LocalDate.now()
        view.showDatePicker(startDate)
    }

    override fun onScheduledDatePicked(date: LocalDate) {
        // The stored date is never cleared, so any later time pick combines with the most recent
        // date picked.
        this.date = date
        view.hideDatePicker()
        view.showTimePicker()
    }

    override fun onScheduledTimePicked(time: LocalTime) {
        view.hideTimePicker()
        // If no date was picked first, the time picker just closes and nothing changes. Joda's
        // toDateTime places the date and time in the default time zone.
        val visibleOn = date?.toDateTime(time) ?: return

        state = ProductVisibilityViewState.Scheduled(visibleOn)
        view.visibility = state
        // Unlike Visible and Hidden, nothing compares the new schedule with the old one, so
        // picking the same moment again still notifies.
        view.notifyOfUpdate(ProductVisibility.Scheduled(visibleOn))
    }

}
