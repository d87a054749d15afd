package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.TextInputView
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.commerce.ui.activity.order.BarcodeScannerActivity
import com.lorroza.android.commerce.ui.util.FormatUtils
import com.lorroza.android.push.PushMessage
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.boundsInWindow
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.push.PushListenerService
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An order opened from the Selling tab, in the real app, and what its detail offers. */
class OrderDetailActivityTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"
    private val orders = "/api/2/commerce/orders"
    /**
     * Builds the money JSON used in the seeds. The value goes in unquoted, so usd("25.00") yields
     * {"currency":"USD","value":25.00} with a numeric value.
     */
    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    /** A pending order: a mug, shipped to Bo Lee in Austin with label l1, paid by card, one note and one activity entry. */
    private val order = """{"id":"o1","orderNumber":"1042","websiteId":"w1","fulfillmentState":"PENDING","channelType":"ONLINE",
        "customerEmail":"bo@example.com","submittedOn":"2024-05-01T10:00:00Z","grandTotal":${usd("25.00")},"subtotal":${usd("20.00")},
        "shippingTotal":${usd("5.00")},"taxTotal":${usd("0")},"taxes":[],"discounts":[],
        "items":[{"id":"i1","productId":"p1","productName":"Blue mug","sku":"MUG-1","productType":1,"quantity":2,"variantOptions":[],
            "unitPrice":${usd("10.00")},"itemTotal":${usd("20.00")}}],
        "shippingDetails":{"requiresShipping":true,"eligibleForShippingLabels":true,"shippingOptionName":"Standard","shippingLabelIds":["l1"],
            "customer":{"name":"Bo Lee","email":"bo@example.com","phoneNumber":"5125550100",
            "address":{"line1":"1 Main St","city":"Austin","region":"TX","country":"US","postalCode":"78701"}}},
        "notes":[{"id":"n1","createdOn":"2024-05-01T11:00:00Z","content":"Gift wrap","contentType":"text","createdBy":{"displayName":"Ann"}}],
        "activityLog":[{"description":"Order placed","timestamp":"2024-05-01T10:00:00Z","initiatedBy":{"displayName":"Bo Lee"}}],
        "billingDetails":{"refundTotal":${usd("0")},"remainingRefundableTotal":${usd("25.00")},"giftCardAmountTotal":${usd("0")},
            "giftCardRefundAmountTotal":${usd("0")},"payments":[{"paymentStatus":"CAPTURED","amount":${usd("25.00")},"type":1,"last4Digits":"4242"}],
            "customer":{"name":"Bo Lee","email":"bo@example.com",
            "address":{"line1":"1 Main St","city":"Austin","region":"TX","country":"US","postalCode":"78701"}}}}"""

    /** The order's detail, opened from its row on the Selling tab (after [onList] has looked at the list). */
    private fun openOrder(order: String = this.order, onList: (Activity) -> Unit = {}): Activity {
        // The list endpoint wraps the order in one final page and the detail endpoint returns it
        // alone, so a test that passes a changed order sees the change on both screens.
        server.seed(host, orders, """{"results":[$order],"hasNextPage":false,"nextPageStart":null}""")
        server.seed(host, "$orders/o1", order)
        val main = app.mainScreen()
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        // The row is found by the customer's name, onList runs while the list still shows, and the
        // click queues the activity that launch starts next.
        app.await("the order's row") { app.find(main, "Bo Lee") }.also { onList(main) }.let(app::click)
        // launch returns the detail once the item name appears, so callers can read its rows at
        // once.
        return app.launch(app.next(), "OrderDetailActivity") { app.find(it, "Blue mug") }
    }

    /** Scrolls the detail's list until [text] shows, and returns its view. */
    private fun row(detail: Activity, text: String): View {
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)!!
        return app.await("the row with $text") {
            // On each miss the list scrolls by half its height and the block yields null, so await
            // tries again until the text is found.
            app.find(detail, text) ?: null.also { list.scrollBy(0, list.height / 2) }
        }
    }

    /** The text [value] shows on its label [label]'s line, after it, in a colour that reads on the white screen. */
    private fun besideItsLabel(detail: Activity, label: Int, value: String) {
        val labelView = row(detail, detail.getString(label)) as TextView
        // The value is searched for only inside the label's parent, so a matching text elsewhere
        // on screen can't satisfy the check.
        val valueView = app.find(labelView.parent as View, value) as TextView
        val (l, v) = listOf(labelView, valueView).map { it.boundsInWindow() }
        // Beside means the value starts at or right of the label's right edge and their vertical
        // ranges overlap. A label from top 100 to bottom 140 and a value from 120 to 160 pass; a
        // value starting at 140 does not.
        assertTrue("$value beside ${labelView.text}", l.right <= v.left && l.top < v.bottom && v.top < l.bottom)
        // calculateContrast gives a ratio from 1 to 21, and each text needs at least 4.5 against
        // white.
        listOf(labelView, valueView).forEach { assertTrue(ColorUtils.calculateContrast(it.currentTextColor, Color.WHITE) >= 4.5) }
    }

    /** The item [item] of the screen's toolbar menu, once it shows, or null while it doesn't. */
    private fun menuItem(screen: Activity, item: Int, toolbar: Int = R.id.toolbar) =
        screen.findViewById<Toolbar>(toolbar)!!.menu.findItem(item)?.takeIf { it.isVisible }

    /** Picks [item] in the screen's toolbar menu. */
    private fun menu(screen: Activity, item: Int, toolbar: Int = R.id.toolbar) {
        app.await("the menu's $item") { menuItem(screen, item, toolbar) }
        // performIdentifierAction runs the item as a tap would, with no flags.
        screen.findViewById<Toolbar>(toolbar)!!.menu.performIdentifierAction(item, 0)
    }

    /** The dialog the screen asks with, once it shows, by the text of its positive button. */
    private fun dialog(positive: Int) = app.await("the dialog") {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
            // The latest dialog may already be dismissed or may ask something else, so it counts
            // only while it is showing and its positive button reads the expected string.
            it.isShowing && it.getButton(FrameworkAlertDialog.BUTTON_POSITIVE)?.text == app.application.getString(positive)
        }
    }

    /**
     * Waits for the matching dialog, then clicks its positive button.
     */
    private fun confirm(positive: Int) = dialog(positive).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()

    /** Waits for the toast that shows [text]. */
    private fun toast(text: String) = app.await("the toast $text") { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == text } }

    @Test
    fun anOrderRowOpensTheDetailWithItsItemsCustomerShippingAndPayment() {
        // the list's row puts its separator between its date and its item count
        val detail = openOrder { main -> assertTrue(app.find(main, main.getString(R.string.order_details_bullet))!!.isShown) }
        // The title is the fulfilment state as a word: PENDING in the seed reads Pending.
        assertEquals("Pending", (detail as AppCompatActivity).supportActionBar!!.title)
        // row scrolls to each text, so each must appear somewhere in the detail.
        listOf("Blue mug", "MUG-1", "Bo Lee", "Standard", "bo@example.com", "5125550100").forEach { row(detail, it) }
        // each row says what it is: the summary's bullet, the shipping part's title and labels
        listOf(R.string.order_details_bullet, R.string.shipping_details_title, R.string.order_details_email, R.string.order_details_ships_to)
            .forEach { row(detail, detail.getString(it)) }
        besideItsLabel(detail, R.string.customer_name, "Bo Lee")
        besideItsLabel(detail, R.string.order_details_delivery_option, "Standard")
        // no tracking number, no refund: neither row shows
        assertNull(app.find(detail, detail.getString(R.string.tracking_number)))
        besideItsLabel(detail, R.string.order_details_subtotal, "$20.00")
        besideItsLabel(detail, R.string.order_details_shipping, "$5.00")
        besideItsLabel(detail, R.string.order_details_total, "$25.00")
        assertNull(app.find(detail, detail.getString(R.string.order_details_refunded)))
        // The payment row's text is the string resource formatted with the seeded card's last four
        // digits.
        row(detail, detail.getString(R.string.order_payments_last_four_digits, "4242"))
        app.screens.record(detail)
    }

    @Test
    fun aTouchOnTheItemsSummaryTheEmailAndTheBillingAddressDoesWhatTheirClickDoes() {
        val detail = openOrder()
        // the summary's item count hides the items
        touch(row(detail, detail.resources.getQuantityString(R.plurals.order_list_item_count, 2, 2)))
        app.await("the items to hide") {
            // (the list keeps the removed row among its children, faded out)
            app.find(detail, "Blue mug").let { it == null || generateSequence(it) { v -> v.parent as? View }.any { v -> v.alpha == 0f } }.takeIf { it }
        }
        // the e-mail opens the e-mail apps
        touch(row(detail, "bo@example.com"))
        // The e-mail tap starts an intent that wraps another in EXTRA_INTENT, and the address list
        // is read from the wrapped one.
        assertEquals(listOf("bo@example.com"), app.next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // the billing address opens a map
        val maps = ComponentName("maps", "Maps")
        shadowOf(app.application.packageManager).run {
            // A fake activity is registered for ACTION_VIEW with the geo scheme, so the address
            // tap has an app to resolve to.
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        // The billing address row shows the address as one comma-separated line.
        touch(row(detail, "1 Main St, Austin, TX 78701, US"))
        // The map intent must use the geo scheme and carry the street line.
        assertTrue(app.next().data!!.let { it.scheme == "geo" && "1 Main St" in it.schemeSpecificPart })
    }

    @Test
    fun thePendingOrdersMenuRefundsThenCancels() {
        val detail = openOrder()
        // The refund POST answers with the same order, now with a remaining refundable total of 0.
        server.seedPostAnswer(host, "$orders/o1/refund", order.replace("\"remainingRefundableTotal\":${usd("25.00")}", "\"remainingRefundableTotal\":${usd("0")}"))
        menu(detail, R.id.opt_refund)
        // the order's activity opens from its row, not from the menu
        assertNull(menuItem(detail, R.id.opt_order_activity))
        confirm(R.string.order_details_refund_positive)
        // The success toast is formatted with the seeded order number.
        toast(detail.getString(R.string.order_refunded_successfully, "1042"))

        // replace changes every quoted PENDING. The seed holds one, the fulfilment state, so the
        // cancel answer is the order as CANCELLED.
        server.seedPostAnswer(host, "$orders/o1/cancel", order.replace("\"PENDING\"", "\"CANCELLED\""))
        menu(detail, R.id.opt_cancel_order)
        confirm(R.string.order_details_cancel_order_positive)
        toast(detail.getString(R.string.order_details_cancel_order_toast, "1042"))
    }

    @Test
    fun theFulfilledOrdersMenuResendsItsEmailsAndMovesItToPending() {
        // The state becomes COMPLETED with a fulfilment time, and the item's productType changes
        // from 1 to 2. The test then expects a digital-goods resend item in the menu.
        val fulfilled = order.replace("\"PENDING\"", "\"COMPLETED\",\"fulfilledOn\":\"2024-05-02T10:00:00Z\"").replace("\"productType\":1", "\"productType\":2")
        val detail = openOrder(fulfilled)
        // its banner says so, and when, one text under the other
        val banner = detail.findViewById<View>(R.id.orderFulfilledCard)!!
        val title = app.find(banner, detail.getString(R.string.fulfilled))!!
        val date = app.find(banner, FormatUtils.formatOrderDetailDate(DateTime("2024-05-02T10:00:00Z")))!!
        // title.bottom <= date.top puts the date below the title, with both on screen.
        assertTrue(title.isOnScreen() && date.isOnScreen() && title.bottom <= date.top)
        // Each triple is a menu item, the e-mail field in its dialog and the positive button's
        // text. zip pairs it with the notification path whose stored POST is read afterwards.
        listOf(
            listOf(R.id.opt_resend_confirmation, R.id.resendOrderConfirmationEmailInput, R.string.order_details_resend_confirmation_email_positive),
            listOf(R.id.opt_resend_fulfilled, R.id.resendOrderFulfilledEmailInput, R.string.order_details_resend_fulfilled_email_positive),
            listOf(R.id.opt_resend_digital_good, R.id.resendDigitalGoodsEmailInput, R.string.order_details_resend_digital_goods_email_positive)
        ).zip(listOf("confirmation", "shipped", "digital-goods")).forEach { (ids, path) ->
            menu(detail, ids[0])
            val input = dialog(ids[2]).findViewById<TextInputView>(ids[1])!!
            // The field starts with the seeded customer e-mail. It is replaced so the POST must
            // carry the edited address.
            assertEquals("bo@example.com", input.input.toString())
            input.input = "ann@example.com"
            confirm(ids[2])
            // await polls until the server has stored a request at that path. The body must hold
            // the new address.
            app.await("the $path e-mail") { server.stored(host, "$orders/o1/notification/$path") }
                .let { assertTrue(it, it.contains("\"email\":\"ann@example.com\"")) }
        }
        // Only the latest toast is checked, after all three sends.
        toast(detail.getString(R.string.email_successfully_sent))

        menu(detail, R.id.opt_move_to_pending)
        confirm(R.string.order_details_move_to_pending_positive)
        toast(detail.getString(R.string.order_details_moved_to_pending_toast_message, "1042"))
        // Moving to pending posts to a separate pending endpoint, and its body must name the order
        // id.
        assertTrue(server.stored(host, "$orders/pending")!!.contains("o1"))
    }

    @Test
    fun theMenuPrintsTheInvoice() {
        // The print URL's query carries the order id, and the page holds the order number that
        // launch looks for.
        server.seed(host, "$orders/print?orders=o1", "<html><body>Order 1042</body></html>")
        val detail = openOrder()
        menu(detail, R.id.opt_print_invoice)
        app.launch(app.next(), "OrderPrintActivity") { activity ->
            activity.findViewById<WebView>(R.id.order_print_webview)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.takeIf { html -> "Order 1042" in html } }
        }
    }

    @Test
    fun theActivityRowOpensTheOrdersHistory() {
        val detail = openOrder()
        app.click(row(detail, detail.getString(R.string.order_details_order_activity_title)))
        // The history screen must list the seeded activity entry.
        app.launch(app.next(), "OrderHistoryActivity") { app.find(it, "Order placed") }
    }

    @Test
    fun theNotesRowOpensTheNotesWhereANoteIsAddedAnEmptyOneRefusedAndOneDeleted() {
        val detail = openOrder()
        app.click(row(detail, detail.getString(R.string.order_details_internal_notes)))
        val notes = app.launch(app.next(), "OrderNoteActivity") { app.find(it, "Gift wrap") }

        // The notes screen's toolbar has its own id, so the menu helpers are given toolbarView.
        menu(notes, R.id.opt_add, R.id.toolbarView)
        val input = app.await("the note's field") { notes.findViewById<EditText>(R.id.order_note)?.takeIf { it.isShown } }
        // the editor lies opaque over the whole notes list, which stays under it
        val (editor, notesList) = (input.parent as View) to notes.findViewById<ListView>(R.id.order_note_list)!!
        // Opaque means a ColorDrawable background at alpha 255. The editor must be at least as
        // wide and as tall as the list, and the list must still be shown.
        assertTrue(notesList.isShown && (editor.background as ColorDrawable).alpha == 255 && editor.width >= notesList.width && editor.height >= notesList.height)
        // an empty note can't be saved
        assertNull(menuItem(notes, R.id.opt_save, R.id.toolbarView))
        // the site keeps the new note with the order
        val added = """{"id":"n2","createdOn":"2024-05-02T10:00:00Z","content":"Ship Friday","contentType":"text","createdBy":{"displayName":"Ann"}},"""
        // The POST answer is the new note followed by the seeded notes. Those are cut from the
        // order text between "notes":[ and the first "]," after it, which is the single seeded
        // note, so the array ends up as [added, seeded note].
        server.seedPostAnswer(host, "$orders/o1/notes", "[$added${order.substringAfter("\"notes\":[").substringBefore("],")}]")
        // The detail endpoint is reseeded with the new note first, so any later fetch of the order
        // includes it.
        server.seed(host, "$orders/o1", order.replace("\"notes\":[", "\"notes\":[$added"))
        input.setText("Ship Friday")
        menu(notes, R.id.opt_save, R.id.toolbarView)
        toast(notes.getString(R.string.order_note_creation_success))
        app.await("the new note") { app.find(notes, "Ship Friday") }

        // a swipe to the left deletes a note once confirmed
        server.seed(host, "$orders/o1/notes/n1", "{}")
        val list = notes.findViewById<ListView>(R.id.order_note_list)!!
        // the swipe starts on the note's author line (its text takes taps on links)
        val row = app.find(list, notes.getString(R.string.customer_notes_author_and_date, "Ann", "May 1, 2024"))!!
        // y is the row's top plus each ancestor's top up to, but not including, the list, plus 5:
        // a point inside the row in the list's coordinates. A row at top 12 in an item at top 200
        // gives 217.
        val y = generateSequence(row) { it.parent as? View }.takeWhile { it != list }.sumOf { it.top }.toFloat() + 5
        // Events go straight to the list with down time, event time and meta state all 0.
        fun touch(action: Int, x: Float) = list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // The finger moves from 10 px inside the right edge, through the middle, to 10 px from the
        // left edge before lifting, a leftward swipe across nearly the whole width.
        touch(MotionEvent.ACTION_DOWN, list.width - 10f)
        touch(MotionEvent.ACTION_MOVE, list.width / 2f)
        touch(MotionEvent.ACTION_MOVE, 10f)
        touch(MotionEvent.ACTION_UP, 10f)
        confirm(R.string.delete_note_positive)
        toast(notes.getString(R.string.order_note_delete_success))
        assertNull(server.stored(host, "$orders/o1/notes/n1"))
    }

    @Test
    fun aNoteDiscardedOnBackIsGoneWhenTheNextNoteIsStarted() {
        val detail = openOrder()
        app.click(row(detail, detail.getString(R.string.order_details_internal_notes)))
        val notes = app.launch(app.next(), "OrderNoteActivity") { app.find(it, "Gift wrap") }
        fun noteField() = app.await("the note's field") { notes.findViewById<EditText>(R.id.order_note)?.takeIf { it.isShown } }

        menu(notes, R.id.opt_add, R.id.toolbarView)
        noteField().setText("Ship Friday")
        // Back with text in the editor asks first, and that dialog's discard is confirmed next.
        @Suppress("DEPRECATION") notes.onBackPressed()
        confirm(R.string.discard_positive)
        // The editor counts as closed only once the note field has left the view tree, not merely
        // been hidden.
        app.await("the editor to close") { (notes.findViewById<View>(R.id.order_note) == null).takeIf { it } }

        // the next note starts empty
        menu(notes, R.id.opt_add, R.id.toolbarView)
        assertEquals("", noteField().text.toString())
    }

    @Test
    fun theShippingLabelRowOpensTheLabelWhichPrintsAndCancels() {
        // The parcel is 10 by 5 by 2 inches, and the label screen's formatted dimensions are what
        // launch waits for.
        server.seed(host, "/api/commerce/shipping/labels/l1", """{"destinationAddress":{"name":"Bo Lee","street1":"1 Main St","city":"Austin",
            "region":"TX","postalCode":"78701","countryCode":"US"},
            "parcels":[{"length":10,"width":5,"height":2,"distanceUnit":"INCH","weight":1.5,"massUnit":"POUND"}],
            "rate":{"id":"r1","price":{"currency":"USD","value":"7.50"},"carrier":"USPS","serviceLevelName":"Priority","estimatedDays":2},
            "shippingLabel":{"id":"l1","status":"ACTIVE","trackingNumber":"9400","trackingUrl":"https://tools.usps.test/track/9400"}}""")
        // The asset endpoint is seeded so printing has a label to fetch.
        server.seed(host, "/api/commerce/shipping/labels/l1/asset", """{"pdf":"label"}""")
        val detail = openOrder()
        app.click(row(detail, detail.getString(R.string.order_details_shipping_label)))
        val label = app.launch(app.next(), "ShippingLabelDetailActivity") { app.find(it, "10.0 x 5.0 x 2.0 in") }
        // print hands the saved label to a PDF viewer
        app.click(app.await("the print row") { app.find(label, label.getString(R.string.menu_opt_print_label)) })
        // Printing must end in an ACTION_VIEW intent of type application/pdf.
        app.next().let { assertEquals(Intent.ACTION_VIEW to "application/pdf", it.action to it.type) }
        // cancel asks first, then refunds the label at the site and closes
        app.click(app.find(label, label.getString(R.string.cancel_shipping_label))!!)
        confirm(R.string.cancel_shipping_label_button_confirm)
        app.await("the refund") { server.stored(host, "/api/commerce/shipping/labels/l1/refund") }
        // isFinishing is polled until true, because the screen closes only after the refund
        // request.
        app.await("the label to close") { label.isFinishing.takeIf { it } }
    }

    @Test
    fun thePaymentRowOpensThePaymentDetails() {
        val detail = openOrder()
        app.click(row(detail, detail.getString(R.string.order_details_payment_details)))
        val payment = app.launch(app.next(), "OrderPaymentDetailActivity") { screen ->
            app.screens.texts(screen.window.decorView).firstOrNull { "4242" in it } }
        app.screens.record(payment)
    }

    @Test
    fun fulfilRefusesABadTrackingNumberThenSendsTheScannersNumber() {
        val detail = openOrder()
        detail.findViewById<View>(R.id.fulfillOrderButton)!!.performClick()
        // The form counts as open once the tracking field is shown.
        val form = app.launch(app.next(), "FulfillOrderActivity") { it.findViewById<TextInputView>(R.id.trackingNumberInput)?.takeIf { input -> input.isShown } }
        // the tracking fields go with the shipment e-mail
        val input = form.findViewById<TextInputView>(R.id.trackingNumberInput)!!
        val email = form.findViewById<View>(R.id.sendEmailSwitchInput)!!
        // Turning the e-mail switch off hides the tracking field. The second click turns it back
        // on so the field can be filled.
        app.click(email)
        assertFalse(input.isShown)
        app.click(email)
        // This number contains a hyphen. The form must answer with the invalid-number dialog and
        // post nothing.
        input.input = "1Z-999"
        menu(form, R.id.opt_confirm)
        // return@await null keeps polling while no dialog exists. Otherwise the title is searched
        // for in the dialog's window.
        app.await("the invalid tracking number dialog") { app.find((ShadowDialog.getLatestDialog() ?: return@await null).window!!.decorView,
            form.getString(R.string.order_fulfillment_tracking_number_invalid_title)) }
        assertNull(server.stored(host, "$orders/fulfilled"))
        ShadowDialog.getLatestDialog().dismiss()

        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        // The scan button starts the scanner only once camera permission is granted and a
        // back-facing camera is registered.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        form.findViewById<View>(R.id.scanBarcodeButton)!!.performClick()
        val scan = app.next()
        // The scanned number replaces the refused one, and the confirm must post it with the order
        // id.
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(BarcodeScannerActivity.RESULT_DATA, "1Z999AA10123456784"))
        menu(form, R.id.opt_confirm)
        val sent = app.await("the fulfilment") { server.stored(host, "$orders/fulfilled") }
        assertTrue(sent, "\"trackingNumber\":\"1Z999AA10123456784\"" in sent && "\"orderId\":\"o1\"" in sent)
    }

    @Test
    fun theCustomersContactsOpenTheirApps() {
        val detail = openOrder()
        val apps = shadowOf(app.application.packageManager)
        // Fake handlers are registered for the dial and SMS intents, so each button's intent
        // resolves.
        listOf(Intent(Intent.ACTION_DIAL, Uri.parse("tel:5125550100")), Intent(Intent.ACTION_SENDTO, Uri.parse("sms:5125550100")))
            .forEach { apps.addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app"; name = "App" } }) }
        // The contact section is scrolled into view before its buttons are found by id.
        row(detail, detail.getString(R.string.contact_your_customer_text))
        detail.findViewById<View>(R.id.callContactBtn)!!.performClick()
        assertEquals("tel:5125550100", app.next().dataString)
        detail.findViewById<View>(R.id.textContactBtn)!!.performClick()
        assertEquals("sms:5125550100", app.next().dataString)
        detail.findViewById<View>(R.id.emailContactBtn)!!.performClick()
        // The e-mail button also wraps its intent in EXTRA_INTENT.
        val email = app.next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("bo@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun theNewOrderNotificationsTapOpensTheOrder() {
        // Only the single-order endpoint is seeded, because the notification opens the detail
        // without the list.
        server.seed(host, "$orders/o1", order)
        app.mainScreen()
        // Robolectric creates the push service, and the test hands it a message as the Firebase
        // library would, with data naming the type, the order and the site.
        Robolectric.setupService(PushListenerService::class.java).onMessageReceived(RemoteMessage.Builder("sender@fcm.test").setData(mapOf(
            PushMessage.TYPE_KEY to "new-order", "orderId" to "o1", "websiteId" to "w1", "notification-title" to "New order #1042",
            "description" to "Blue mug x2")).build())
        val notifications = shadowOf(app.application.getSystemService(NotificationManager::class.java))
        // The single notification's content PendingIntent is unwrapped to the intent it saved, and
        // launch starts that intent.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        app.launch(tap, "OrderDetailActivity") { app.find(it, "Blue mug") }
    }
}
