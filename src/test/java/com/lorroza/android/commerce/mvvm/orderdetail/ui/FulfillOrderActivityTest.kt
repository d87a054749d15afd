package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.activity.order.BarcodeScannerActivity
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast

/** Fulfilling an order with the barcode scanner, in the real app: the scanner opened from the form, its tracking number put in the form. */
class FulfillOrderActivityTest : SignedInAppTest() {

    @Test
    fun theScannedTrackingNumberIsPutInTheForm() {
        // The order is seeded pending with requiresShipping true. The form below is only used once
        // its scan button is shown.
        server.seed("my-site.sqsp.test", "/api/2/commerce/orders/o1", """{"id":"o1","orderNumber":"1042","websiteId":"w1",
            "fulfillmentState":"PENDING","channelType":"ONLINE","customerEmail":"bo@example.com","submittedOn":"2024-05-01T10:00:00Z",
            "grandTotal":{"currency":"USD","value":25.00},"subtotal":{"currency":"USD","value":20.00},"shippingTotal":{"currency":"USD","value":5.00},
            "taxTotal":{"currency":"USD","value":0},"notes":[],"activityLog":[],"taxes":[],"discounts":[],
            "items":[{"id":"i1","productId":"p1","productName":"Blue mug","productType":1,"quantity":2,"variantOptions":[],
            "unitPrice":{"currency":"USD","value":10.00},"itemTotal":{"currency":"USD","value":20.00}}],
            "shippingDetails":{"requiresShipping":true,"customer":{"name":"Bo Lee","address":{"city":"Austin"}}},
            "billingDetails":{"refundTotal":{"currency":"USD","value":0},"remainingRefundableTotal":{"currency":"USD","value":25.00},
            "giftCardAmountTotal":{"currency":"USD","value":0},"giftCardRefundAmountTotal":{"currency":"USD","value":0},
            "customer":{"name":"Bo Lee","email":"bo@example.com"}}}""")
        val startup = app.signInAndPick()
        // Sign-in must land on the main navigation screen. The startup activity is then the
        // context for the form's intent.
        assertEquals("MainNavigationActivity", app.next().component!!.shortClassName.substringAfterLast('.'))
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        val form = app.launch(FulfillOrderActivity.createIntent(startup, "o1"), "FulfillOrderActivity") {
            it.findViewById<View>(R.id.scanBarcodeButton)?.takeIf { button -> button.isShown }
        }

        // without a back camera the scanner is not offered
        val scanRow = app.find(form, form.getString(R.string.scan_barcode))!!
        app.click(scanRow)
        app.await("the toast") { ShadowToast.getTextOfLatestToast() }
        assertEquals(form.getString(R.string.barcode_scanning_not_supported), ShadowToast.getTextOfLatestToast())
        // Null means the click started no activity, so the toast was the only response.
        assertNull(shadowOf(app.application).nextStartedActivity)

        // Registering a back-facing camera at index 0 is what makes the same row start the
        // scanner.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        app.click(scanRow)
        val scan = app.next()
        assertEquals(BarcodeScannerActivity::class.java.name, scan.component!!.className)

        // Robolectric hands the result straight to the form, as if the scanner had finished with
        // RESULT_OK, so no scanner activity really runs.
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(BarcodeScannerActivity.RESULT_DATA, "1Z999AA10123456784"))
        val input = form.findViewById<View>(R.id.trackingNumberInput)!!
        // await keeps looking until the text appears under the input view, so the field may be
        // filled after the result arrives rather than at once.
        app.await("the tracking number in the form") { app.find(input, "1Z999AA10123456784") }
    }
}
