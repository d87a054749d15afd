package com.lorroza.android.asset.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity
import com.lorroza.android.asset.R
import com.lorroza.android.asset.installDevicePhotos
import com.lorroza.android.asset.seedCompletedImageUpload
import com.lorroza.android.asset.seedRefusedImageUpload
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The upload sheet in the real app signed in against the stand-in, opened by sharing photos to the app. */
class AssetUploadDialogFragmentTest : SignedInAppTest() {

    @Test
    fun sharedPhotosShowTheirUploadOnScreenAndARefusedOnesErrorBadgeAndRetryThenDoneClosesTheSheet() {
        val photos = installDevicePhotos(3)
        server.seedRefusedImageUpload()
        app.mainScreen()
        // the main screen's first start offers traffic alerts
        assertEquals(TrafficAlertsPromoActivity::class.java.name, app.next().component!!.className)

        // the photos shared from the gallery, and the import the app asks to confirm
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setClassName(app.application, "com.lorroza.android.squarespaceapp.ui.activities.StartupActivity")
            .setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(photos))
        app.launch(share, "StartupActivity")
        val main = app.launch(app.next(), "MainNavigationActivity") as FragmentActivity
        val prompt = main.resources.getQuantityString(R.plurals.external_import_dialog_message, 3, 3)
        app.await("the import prompt") { shownAlert(prompt) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // each photo's upload, refused by the library: its error badge, all three tiles on the screen at once
        val grid = app.await("the uploads to fail") {
            main.supportFragmentManager.findFragmentByTag(AssetUploadDialogFragment.TAG)?.view?.findViewById<RecyclerView>(R.id.assetRecycler)
                ?.takeIf { grid -> grid.isShown && grid.childCount == 3 && grid.badges(R.id.uploadError) == 3 }
        }
        // the tiles' bars are determinate ones, which the upload's percentage fills
        assertTrue("determinate bars", (0..2).none { grid.getChildAt(it).findViewById<ProgressBar>(R.id.imageUploadProgress).isIndeterminate })
        server.seedCompletedImageUpload()
        for (item in 0..2) {
            grid.getChildAt(item).findViewById<View>(R.id.uploadError).performClick()
            val alert = app.await("the error") { shownAlert("Job job-1, failed to upload.") }
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.await("the retry button") { grid.getChildAt(item).findViewById<View>(R.id.retryUpload).takeIf { it.isShown } }.performClick()
        }
        val sheet = grid.rootView
        app.await("the import to complete") { sheet.findViewById<View>(R.id.uploadCompleteState).takeIf { it.isShown } }
        val title = sheet.findViewById<TextView>(R.id.importCompleteLabel)
        assertEquals(main.getString(R.string.asset_upload_import_complete_title), title.text.toString())
        val done = sheet.findViewById<View>(R.id.doneButton)
        assertTrue("the title and Done are on the screen", title.onScreen() && done.onScreen())
        done.performClick()
        app.await("the sheet to close") { true.takeIf { main.supportFragmentManager.findFragmentByTag(AssetUploadDialogFragment.TAG) == null } }
    }

    private fun shownAlert(message: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

    private fun RecyclerView.badges(id: Int) = (0 until childCount).count { getChildAt(it).findViewById<View>(id).onScreen() }

    private fun View.onScreen() = isShown && getGlobalVisibleRect(Rect())
}
