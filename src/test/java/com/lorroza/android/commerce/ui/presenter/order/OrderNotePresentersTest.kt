/*
 * Exercises the order note composer and the note list presenter together. They share one
 * OrderNoteRepository over the Room note DAO and the order API client, plus the event tracker,
 * network connector and commerce.refreshOrders. The composer reports over an Otto MainThreadBus,
 * which busListener copies into posted, while the list reports through the fake view into shown.
 * refreshes records each change type sent on the refresh relay. The first test adds, lists and
 * deletes a note; the second checks that a failed create reaches the composer's error event and
 * that a revoked token reaches the permission relay and not the view.
 */
package com.lorroza.android.commerce.ui.presenter.order

import android.app.Application
import com.lorroza.android.authstore.di.StoreModule
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrderChangeType
import com.lorroza.android.commerce.business.order.OrderNoteRepository
import com.lorroza.android.commerce.common.note.conversion.NoteMapper
import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.otto.MainThreadBus
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.ui.view.presenter.order.OrderNoteListView
import com.lorroza.stub.server.BackendStandIn
import com.squareup.otto.Subscribe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Order notes: a note written in the composer reaches the order, the list shows it, a swipe deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderNotePresentersTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val threading = ThreadingModule()
    /**
     * Notes are held both in Room and on the server; the delete test checks both.
     */
    private val notes = OrderNoteRepository(commerce.room.orderNoteDao(), commerce.orderApiClient, commerce.authStore)
    private val network = StoreModule().providesNetworkConnector(commerce.application)
    private val events = EventTracker(commerce.productEventTracker)
    private val bus = MainThreadBus()
    /**
     * The composer posts its results on bus rather than to a view.
     */
    private val composer = OrderNoteComposerPresenter(
        bus, commerce.permissionErrors, threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler(),
        commerce.orderRepository, notes, events, network, ProductEventLogger(OrderEventLogger(commerce.productEventTracker)),
        commerce.refreshOrders
    )
    private val list = OrderNoteListPresenter(
        commerce.permissionErrors, threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler(),
        commerce.orderRepository, notes, network, NoteMapper(commerce.strings), events, commerce.refreshOrders
    )
    /**
     * Mixed entries: strings for removals and errors, lists of note contents for renders.
     */
    private val shown = mutableListOf<Any>()
    private val view = object : OrderNoteListView {
        override fun removeNote(position: Int) { shown += "removed $position" }
        override fun renderOrderNotes(ordersListViewModel: NotesViewModel) { shown.add(ordersListViewModel.notes.map { it.content }) }
        override fun showErrorMessage(errorMessageId: Int) { shown += "error $errorMessageId" }
    }
    private val posted = mutableListOf<Any>()
    /**
     * Otto calls each on method by its event type once busListener is registered.
     */
    private val busListener = object {
        @Subscribe fun on(event: OrderNoteComposerPresenter.OrderNoteCreatedEvent) { posted.add(event.notes.map { it.content }) }
        @Subscribe fun on(event: OrderNoteComposerPresenter.OrderNoteCreatedErrorEvent) { posted += event.errorMessageId }
    }
    /**
     * Subscribed at construction, so every change type sent during a test is recorded.
     */
    private val refreshes = commerce.refreshOrders.refreshAllOrdersBridgeRelay.test()
    /**
     * The content ends in a space, which the two checks below see differently.
     */
    private val note = """{"id":"n1","content":"Gift wrap it ","contentType":"text","createdOn":"2024-05-02T10:00:00Z","createdBy":{"displayName":"Bo"}}"""

    @After
    fun tearDown() = commerce.close()

    @Test
    fun aNoteAddedInTheComposerIsListedThenDeleted() {
        // Registered before any create, so the created event is not missed.
        bus.register(busListener)
        list.attachView(view)
        // The extra text appends a notes array holding the note, and the replace drops an empty
        // "notes":[], from the order text, leaving one notes key.
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1", extra = ""","notes":[$note]""").replace("\"notes\":[],", ""))
        // Answer to the note POST: a list holding the same note.
        server.seedPostAnswer(commerce.host, "/api/2/commerce/orders/o1/notes", "[$note]")

        // Sent with its trailing space.
        composer.createNote("o1", "Gift wrap it ")
        commerce.idle { posted.isNotEmpty() }
        // The bus event carries the content as sent, trailing space included.
        assertEquals(listOf(listOf("Gift wrap it ")), posted)

        list.getOrder("o1")
        commerce.idle { shown.isNotEmpty() }
        // The list shows the same note without the trailing space.
        assertEquals(listOf(listOf("Gift wrap it")), shown)

        // Seeds the note on its own path so the delete has something to remove.
        server.seed(commerce.host, "/api/2/commerce/orders/o1/notes/n1", note)
        // Deletes note n1 of o1 at list position 0.
        list.deleteNote("o1", "n1", 0)
        commerce.idle { shown.size > 1 }
        assertEquals("removed ${R.string.order_note_delete_success}", shown.last())
        // The delete left nothing stored on the note's path.
        assertNull(server.stored(commerce.host, "/api/2/commerce/orders/o1/notes/n1"))
        // Read on an io thread: no note of o1 is left in Room.
        assertEquals(0, Single.fromCallable { commerce.room.orderNoteDao().fetchByOrderId("o1") }.subscribeOn(Schedulers.io()).blockingGet().size)
        // One refresh per change, the add and then the remove, and no others.
        assertEquals(listOf(OrderChangeType.ADD_NOTE, OrderChangeType.REMOVE_NOTE), refreshes.values())
    }

    @Test
    fun failuresReachTheComposerAndTheSignInLossReachesThePermissionBridge() {
        bus.register(busListener)
        list.attachView(view)
        // Records what reaches the permission bridge.
        val permissionErrors = commerce.permissionErrors.permissionErrorRelay.test()

        // Nothing is seeded for this create, so it fails.
        composer.createNote("o1", "Gift wrap it")
        commerce.idle { posted.isNotEmpty() }
        assertEquals(listOf<Any>(R.string.order_note_saving_failed), posted)

        // Revokes commerce.token before the delete.
        server.revoke(commerce.token)
        list.deleteNote("o1", "n1", 0)
        commerce.idle { permissionErrors.valueCount() > 0 }
        // The loss arrives once, as AuthExceptionPermissionError.
        assertEquals(listOf(AuthExceptionPermissionError), permissionErrors.values())
        // Neither failure rendered anything on the list view or showed an error there.
        assertEquals(emptyList<Any>(), shown)
    }
}
