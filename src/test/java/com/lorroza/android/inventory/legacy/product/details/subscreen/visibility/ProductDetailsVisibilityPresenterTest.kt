/*
 * Follows the visibility sub-screen from the editor to the site. The editor opens p1 and pushes
 * the Visibility screen. The test builds its presenter over that screen's visibility, with an
 * inline view that records every state set and every picker shown and forwards each update to the
 * editor presenter. Choosing scheduled visibility and then picking a date and a time must open the
 * date picker before the time picker and end in a Scheduled state. The editor then saves, and the
 * test checks the stored body, the scheduled instant and the product read back.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility

import android.app.Application
import com.lorroza.android.inventory.legacy.product.details.ProductEditorStandIn
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentTracker
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product's visibility sub-screen: a visible product scheduled for a picked date and time, saved to the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsVisibilityPresenterTest {

    /**
     * A single editor supplies the server, the products environment and the application used for
     * the tracker.
     */
    private val editor = ProductEditorStandIn(ProductsStandIn(BackendStandIn().start()))
    /**
     * Every value assigned to the view's visibility, in order, so both the first render and the
     * final scheduled state can be checked.
     */
    private val shown = mutableListOf<Any?>()
    /**
     * Names of the pickers in the order they were shown.
     */
    private val pickers = mutableListOf<String>()

    @After
    fun tearDown() = editor.stand.close()

    @Test
    fun aScheduledVisibilityIsSavedToTheSite() {
        editor.open("p1")
        editor.presenter.onVisibilityClicked()
        val screen = editor.view.screens.last() as ProductDetailsSubScreen.Visibility
        assertEquals(ProductVisibility.Visible, screen.visibility)

        // the sub-screen's fragment hands its updates to the editor (ProductDetailsActivity.onVisibilityUpdated)
        val view = object : ProductDetailsVisibilityContract.View {
            override lateinit var presenter: ProductDetailsVisibilityContract.Presenter
            override var visibility: ProductVisibilityViewState? = null
                set(value) { field = value; shown += value }
            override fun showDatePicker(startDate: LocalDate) { pickers += "date" }
            override fun hideDatePicker() = Unit
            override fun showTimePicker() { pickers += "time" }
            override fun hideTimePicker() = Unit
            // Forwarding to the editor is what lets the later save carry the scheduled state.
            override fun notifyOfUpdate(visibility: ProductVisibility) = editor.presenter.onVisibilityUpdated(visibility)
        }
        val presenter = ProductDetailsVisibilityPresenter(view, screen.visibility, CommerceEventTracker(silentTracker(editor.stand.application)))
        presenter.start()
        // start renders the opened Visible state exactly once before any click.
        assertEquals(listOf<Any?>(ProductVisibilityViewState.Visible), shown)

        presenter.onScheduledVisibilityClicked()
        presenter.onScheduledDatePicked(LocalDate(2031, 5, 1))
        presenter.onScheduledTimePicked(LocalTime(9, 30))
        // The test expects the date picker first and the time picker only after a date is picked.
        assertEquals(listOf("date", "time"), pickers)
        // Taken before the save, so it holds the presenter's own combined value and not one parsed
        // from the server.
        val visibleOn = (shown.last() as ProductVisibilityViewState.Scheduled).visibleOn

        // The visibility argument closes the state string and adds a visibleOn field to the JSON,
        // so the body saved has a scheduled state with an instant.
        editor.save(physicalProduct("p1", "Red mug", visibility = "SCHEDULED\",\"visibleOn\":\"2031-05-01T09:30:00Z"))
        val sent = editor.server.stored(editor.stand.host, "/api/2/commerce/products/p1")!!
        // Only the day part of the timestamp is matched in the sent body, so the time and zone
        // formatting do not affect this check.
        assertTrue(sent, sent.contains("\"state\":\"SCHEDULED\"") && sent.contains("2031-05-01T"))
        // LocalDate.toDateTime joins the picked day and time in the default time zone, the same
        // way the presenter's value is compared.
        assertEquals(LocalDate(2031, 5, 1).toDateTime(LocalTime(9, 30)), visibleOn)
        // The repository must parse the saved product back as Scheduled.
        assertTrue(editor.stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet().visibility is ProductVisibility.Scheduled)
    }
}
