/*
 * Checks PickerActivity's result codes. A picked document comes back as RESULT_OK with its Uri.
 * With no activity to resolve the chooser, the result is RESULT_FAILED with MISSING_APPLICATION. A
 * denied storage permission gives RESULT_CANCELED and a finishing activity. installSystemChooser
 * registers an activity with an ACTION_CHOOSER filter in Robolectric's package manager, so the
 * picker's chooser intent resolves. The read permission is granted or denied before each
 * startPicker call.
 */
package com.lorroza.android.files.picker

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.squarespaceapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerActivityTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    /** The device's system chooser, which the picker's chooser intent resolves to. */
    private fun installSystemChooser() {
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(application.packageManager).addActivityIfNotPresent(chooser)
        // CATEGORY_DEFAULT is needed because implicit activity intents resolve only to filters
        // that carry it.
        shadowOf(application.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
    }

    /**
     * Asks for MimeType.ANY; the theme is set before setup() creates the activity.
     */
    private fun startPicker(): Activity =
        Robolectric.buildActivity(PickerActivity::class.java, PickerActivity.newIntent(application, MimeType.ANY))
            .apply { get().setTheme(R.style.AppTheme) }
            .setup().get()

    @Test
    fun returnsTheDocumentPickedInTheDevicesPicker() {
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        installSystemChooser()
        val activity = startPicker()

        // The activity started for result is the chooser, and its EXTRA_INTENT holds the
        // GET_CONTENT request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val document = Uri.parse("content://documents/document/1")
        // The chosen Uri is fed back as the chooser's result, under the same intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // parseResult reads the returned intent into a list, which here holds only the one
        // document.
        assertEquals(listOf(document), PickerActivity.parseResult(shadowOf(activity).resultIntent))
    }

    @Test
    fun failsWithoutAPickerAppAndCancelsWhenStorageAccessIsDenied() {
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The chooser is not installed yet, so the chooser intent resolves to nothing.
        val withoutPicker = startPicker()
        assertEquals(PickerActivity.RESULT_FAILED, shadowOf(withoutPicker).resultCode)
        assertEquals(PickerActivity.FailureReason.MISSING_APPLICATION, PickerActivity.parseError(shadowOf(withoutPicker).resultIntent))

        shadowOf(application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        installSystemChooser()
        val denied = startPicker()
        // The denial is delivered by calling the callback directly, and the activity answers by
        // cancelling and finishing.
        denied.onRequestPermissionsResult(256, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).resultCode)
        assertEquals(true, denied.isFinishing)
    }
}
