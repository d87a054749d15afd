/*
 * Tests `presentFilePicker` as JS calls it, starting from a host activity the React context knows
 * as resumed. The `pick` helper catches the picker intent the module starts. It answers with
 * `onActivityResult` under the module's own request code, then waits for the promise. The same
 * module instance serves several picks within one test, so a settled pick must leave it ready for
 * the next one.
 */
package com.lorroza.reactnative.filepicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.JavaOnlyArray
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilePickerManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val context = reactContext(application)
    private val picker = AppReactRegistration(application, server).nativeModule<FilePickerManager>(context, "FilePickerManager")
    /**
     * `onHostResume` registers this activity as the context's current one; the module starts the
     * picker from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { context.onHostResume(it) }

    @After
    fun tearDown() = server.stop()

    /** Presents the picker as JS does and answers it with [resultCode] and [data] once it is showing. */
    private fun pick(documentTypes: JavaOnlyArray, resultCode: Int, data: Intent?): Pair<Intent?, RecordingPromise> {
        val promise = RecordingPromise()
        picker.presentFilePicker("ref-1", documentTypes, false, false, promise)
        var started: Intent? = null
        // Polls up to 200 rounds, 10 ms apart, for a started activity; for a type the module
        // refuses, this runs all 200 rounds (about 2 s) and ends with null.
        repeat(200) { if (started == null) { started = shadowOf(activity).nextStartedActivityForResult?.intent; Thread.sleep(10) } }
        // An answer is sent only when a picker was actually started, so a refused type must settle
        // the promise without any activity result.
        if (started != null) context.onActivityResult(activity, FilePickerManager.REQUEST_CODE_PICK_FILE, resultCode, data)
        // Idles the main looper until the promise settles, for at most about 2 s.
        repeat(200) { if (!promise.isSettled) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return started to promise
    }

    @Test
    fun opensThePickerForTheTypeJsAsksForAndRejectsWhatItBringsBackUnpicked() {
        val (started, canceled) = pick(JavaOnlyArray.of("public.image"), Activity.RESULT_CANCELED, Intent())
        assertEquals(PickerActivity::class.java.name, started!!.component!!.className)
        // Comparing extras with what `PickerActivity.newIntent` builds for MimeType.IMAGE shows
        // that the JS type "public.image" maps to IMAGE.
        assertEquals(PickerActivity.newIntent(activity, MimeType.IMAGE).extras.toString(), started.extras.toString())
        assertEquals("Canceled", canceled.rejectedMessage)

        // the picker stays usable after a result; a pick that failed, or came back without its intent, is an error
        val (_, failed) = pick(JavaOnlyArray.of("video"), PickerActivity.RESULT_FAILED, Intent())
        assertEquals("Error", failed.rejectedCode)
        val (_, lost) = pick(JavaOnlyArray(), Activity.RESULT_OK, null)
        assertEquals("Error", lost.rejectedCode)
        assertTrue(lost.rejectedMessage!!.contains("Intent is null"))
    }

    @Test
    fun rejectsADocumentTypeItDoesNotKnowWithoutOpeningThePicker() {
        // "spreadsheet" is not a type the module knows: nothing is started and the promise is
        // rejected with "Error".
        val (started, promise) = pick(JavaOnlyArray.of("spreadsheet"), Activity.RESULT_OK, null)
        assertNull(started)
        assertEquals("Error", promise.rejectedCode)
    }
}
