/*
 * Runs PickerActivity in the signed-in app and checks what it returns or reports in four flows.
 * pickFromMenu inflates ImagePickerModule's menu on a plain FragmentActivity, grants or denies its
 * permissions, selects an item and builds the picker from the intent that caller started. The
 * gallery flow feeds a result back and reads the picked URIs; the asset-library flow seeds an
 * authorization and one page of records and inspects the sheet's layout; the asset-drop flow
 * resolves a deeplink to the picker and watches the job's state on the server. The app, server and
 * await helpers come from SignedInAppTest.
 */
package com.lorroza.android.media.picker

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.view.MenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.asset.installDevicePhotos
import com.lorroza.android.asset.push.AssetDropDeeplink
import com.lorroza.android.asset.seedCompletedImageUpload
import com.lorroza.android.squarespaceapp.seedPicture
import com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment
import com.lorroza.android.asset.ui.AssetRecordsBottomSheetFragment
import com.lorroza.android.asset.ui.AssetUploadDialogFragment
import com.lorroza.android.commerce.pos.PosScreens
import com.lorroza.android.media.R
import com.lorroza.android.media.picker.module.ImagePickerModule
import com.lorroza.android.media.picker.module.MediaPickerModule
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.isOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/** The media picker in the real app (its Hilt component injects the screen), opened from the image picker menu and by an asset drop. */
class PickerActivityTest : SignedInAppTest() {

    // the picker belongs to a site's screens: signed in, with the site picked
    @Before
    fun signIn() {
        // Runs before each test, so the site and its screens are set up before a picker opens.
        app.signInAndPick()
    }

    /** The picker screen the image picker menu's [item] starts from a screen of the app. */
    private fun pickFromMenu(item: Int, granted: Boolean = true): Activity {
        // A caller activity is needed because the module starts the picker for a result from it.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // allowMultiple is true, so the gallery may return several images.
        val module = ImagePickerModule(caller, allowMultiple = true)
        // Inflates the module's own menu so findItem returns the real item for the id.
        val menu = MenuBuilder(caller).also { MenuInflater(caller).inflate(module.menuResource, it) }
        // Permissions must be set before the item is selected, since the picker checks them when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).apply {
            if (granted) grantPermissions(*module.requiredPermissions) else denyPermissions(*module.requiredPermissions)
        }
        // Selecting the item makes the caller start the picker; the started intent is read next.
        module.onMenuItemSelected(menu.findItem(item))
        // The app theme is set on the activity before setup runs its creation.
        return Robolectric.buildActivity(PickerActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent)
            .apply { get().setTheme(com.lorroza.android.squarespaceapp.R.style.AppTheme) }
            .setup().get()
    }

    @Test
    fun returnsTheImagesChosenInTheDevicesGalleryAndCancelsWhenStorageAccessIsDenied() {
        val refused = pickFromMenu(R.id.action_folder, granted = false)
        val asked = shadowOf(refused).lastRequestedPermission
        // Answers every asked permission as denied, as the system dialog would.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).resultCode)
        assertTrue(refused.isFinishing)

        val picker = pickFromMenu(R.id.action_folder)
        // With access granted the picker goes straight to the device's gallery.
        val gallery = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)

        val first = Uri.parse("content://media/external/images/media/1")
        val second = Uri.parse("content://media/external/images/media/2")
        // Two images as a ClipData, the form multiple picks come back in.
        val chosen = Intent().apply { clipData = ClipData.newRawUri("", first).apply { addItem(ClipData.Item(second)) } }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, chosen)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The two URIs are expected back in the order they were chosen.
        assertEquals(listOf(first, second), MediaPickerModule.parseResult(shadowOf(picker).resultIntent))
    }

    @Test
    fun theAssetLibrarySheetClosesAfterItsCrossAndReturnsTheImagesChosen() {
        // the site's media library: its authorization, traded with the media service for a session, and one page
        server.seed("my-site.sqsp.test", "/api/media/auth/v1/library/authorization", """{"token":"${server.issueToken()}"}""")
        // a landscape and a portrait picture
        val shapes = listOf(800 to 600, 600 to 800)
        // Builds records a1 and a2; each picture is seeded at a tenth of each dimension, 80 by 60
        // for the first, while the metadata gives the full 800 by 600.
        val records = shapes.withIndex().joinToString(",") { (i, shape) ->
            val url = server.seedPicture("http://images.sqsp.test/a${i + 1}.jpg", shape.first / 10, shape.second / 10)
            """{"id":"a${i + 1}","assetType":"IMAGE","assetSource":"UPLOAD","assetUrl":"$url","logicalPath":"/a${i + 1}",
               "numericMetadata":{"originalHeight":${shape.second},"originalWidth":${shape.first}}}"""
        }
        // One page holding both records, with no further page.
        server.seed("media.sqsp.test", "/api/v1/libraries/w1/assets", """{"previous":"","next":"","total":2,"searchId":"s-1","assetRecords":[$records]}""")

        // Waits until the library sheet's list has laid out both records.
        fun library(picker: FragmentActivity) = app.await("the asset library sheet") {
            picker.supportFragmentManager.findFragmentByTag(AssetRecordsBottomSheetFragment.TAG)?.view?.takeIf { view ->
                (view.findViewById<RecyclerView>(R.id.assetList)?.childCount ?: 0) == 2
            }
        }
        // its close shows, and a touch on it closes the sheet and the picker, picking nothing
        val closed = pickFromMenu(R.id.action_asset_library) as FragmentActivity
        // The dismiss view must be on screen before the touch is sent to it.
        PosScreens.touch(library(closed).findViewById<View>(R.id.dismiss)!!.also { assertTrue(it.isOnScreen()) })
        // takeIf gives null until the activity is finishing, which keeps await polling.
        app.await("the picker to close") { closed.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).resultCode)

        val picker = pickFromMenu(R.id.action_asset_library) as FragmentActivity
        val sheet = library(picker)
        // each record a column wide at its shape
        val list = sheet.findViewById<RecyclerView>(R.id.assetList)!!
        // Waits for each image to have a height, which it only gets after layout.
        val images = (0..1).map { app.await("record $it") { list.getChildAt(it).findViewById<View>(R.id.imageView)!!.takeIf { image -> image.height > 0 } } }
        // Each image is half the list wide and tall by its shape: for a 1000-pixel list, 500 wide,
        // then 375 for 800 by 600 and 666 for 600 by 800, with one pixel allowed for rounding.
        assertTrue("${images.map { it.width to it.height }}",
            images.zip(shapes).all { (image, shape) -> image.width == list.width / 2 && abs(image.height - image.width * shape.second / shape.first) <= 1 })
        // the second image tapped: marked; then Select, on screen below the records, once it is enabled
        images[1].performClick()
        // The overlay counts once shown and laid out.
        val marked = app.await("the pick marked") { list.getChildAt(1).findViewById<View>(R.id.selectedOverlay)!!.takeIf { it.isShown && it.height > 0 } }
        // The overlay must cover exactly the picked image's bounds.
        assertEquals(listOf(images[1].left, images[1].top, images[1].right, images[1].bottom), listOf(marked.left, marked.top, marked.right, marked.bottom))
        val select = app.await("the Select button") { sheet.findViewById<View>(R.id.selectImagesButton)!!.takeIf { it.isEnabled } }
        val onScreen = Rect()
        // Select must be wholly visible, its visible rect as tall as the view, and start at or
        // below the list's bottom.
        assertTrue("$onScreen", select.getGlobalVisibleRect(onScreen) && onScreen.height() == select.height && list.bottom <= select.top)
        select.performClick()

        app.await("the picker to finish") { picker.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Only the tapped record, a2, maps to its URL in the result.
        assertEquals(
            mapOf("a2" to "http://images.sqsp.test/a2.jpg"),
            shadowOf(picker).resultIntent.getSerializableExtra(PickerActivity.INTENT_KEY_ASSET_LIBRARY_MAP)
        )
    }

    /** The screen the pending asset drop's alert and its push open: their deeplink, as the system resolves it. */
    private fun assetDropPicker(): FragmentActivity {
        // A deeplink for site w1 and job drop-1, the job path the test watches.
        val deeplink = Intent(Intent.ACTION_VIEW, AssetDropDeeplink.create("w1", "drop-1"))
        // Checks the manifest sends this deeplink to PickerActivity, as it would for a real alert.
        assertEquals(PickerActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(deeplink, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(PickerActivity::class.java, deeplink)
            .apply { get().setTheme(com.lorroza.android.squarespaceapp.R.style.AppTheme) }
            .setup().get()
    }

    /**
     * Waits for the fragment tagged tag to have a view that ready accepts, and returns that view.
     */
    private fun FragmentActivity.sheet(tag: String, ready: (View) -> Boolean = { true }) =
        app.await(tag) { supportFragmentManager.findFragmentByTag(tag)?.view?.takeIf(ready) }

    @Test
    fun theAssetDropPickerClosesAfterItsCrossAndAfterDone() {
        // One device photo, so the picker's list shows exactly one.
        installDevicePhotos(1)
        val job = "/api/asset-drop/v1/websites/w1/jobs/drop-1"

        // the opened picker acknowledges the job; ✕ cancels it and closes the picker
        val canceled = assetDropPicker()
        // Opening the picker must report the job as ACKNOWLEDGED before anything else.
        app.await("the job to be acknowledged") { server.stored("my-site.sqsp.test", job)?.takeIf { it.contains("ACKNOWLEDGED") } }
        canceled.sheet(AssetPickerBottomSheetFragment.TAG).findViewById<View>(R.id.dismiss)!!.performClick()
        app.await("the picker to close after ✕") { canceled.isFinishing.takeIf { it } }
        // The close also moves the job to CANCELED on the server.
        app.await("the job to be canceled") { server.stored("my-site.sqsp.test", job)?.takeIf { it.contains("CANCELED") } }

        // the photo picked and uploaded, then Done: the job is completed and the picker closes
        server.seedCompletedImageUpload()
        // A second picker for the same job, now with a completed upload seeded.
        val done = assetDropPicker()
        val photos = done.sheet(AssetPickerBottomSheetFragment.TAG) { it.findViewById<RecyclerView>(R.id.assetList)!!.childCount == 1 }
        photos.findViewById<RecyclerView>(R.id.assetList)!!.getChildAt(0).findViewById<View>(R.id.thumbnail)!!.performClick()
        photos.findViewById<View>(R.id.importButton)!!.performClick()
        // Done appears once the upload dialog shows its complete state.
        done.sheet(AssetUploadDialogFragment.TAG) { it.findViewById<View>(R.id.uploadCompleteState)!!.isShown }.findViewById<View>(R.id.doneButton)!!.performClick()
        app.await("the picker to close after Done") { done.isFinishing.takeIf { it } }
        // Done has reported the job as COMPLETED.
        assertTrue(server.stored("my-site.sqsp.test", job)!!.contains("COMPLETED"))
    }
}
