/*
 * Runs one pick of media or files for a caller and returns the chosen URIs as an activity result.
 * The caller builds the launch intent with newIntent and reads the outcome with parseResult and
 * parseError. onCreate chooses a PickerModule from the requested MimeType. That module supplies
 * the permission check, the external picker intent and the extraction of the result. Control
 * passes through a permission request or the picker launch, then through
 * onRequestPermissionsResult and onActivityResult, and ends in one finish with RESULT_OK,
 * RESULT_CANCELED or RESULT_FAILED, each paired with a PickerOpLogger event.
 */
package com.lorroza.android.files.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lorroza.android.commons.app.DelegateActivity
import com.lorroza.android.commons.app.finishWithResult
import com.lorroza.android.commons.extensions.asString
import com.lorroza.android.commons.extensions.namespace
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.picker.module.AudioPickerModule
import com.lorroza.android.files.picker.module.FilePickerModule
import com.lorroza.android.files.picker.module.ImagePickerModule
import com.lorroza.android.files.picker.module.PickerModule
import com.lorroza.android.files.picker.module.VideoPickerModule
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.firebase.FirebaseTracker

class PickerActivity : DelegateActivity() {

    companion object {

        private const val REQUEST_CODE_PICKER = 256
        private const val STATE_KEY_OUTPUT_URI = "state_output_uri"
        /**
         * Result code for failures; the reason name travels in the error extra, which parseError
         * reads back.
         */
        const val RESULT_FAILED = 0x900

        private val LOG = Logger(PickerActivity::class)

        private val INTENT_KEY_TYPE = namespace(PickerActivity::class, "file_type")
        private val INTENT_KEY_ALLOW_MULTIPLE = namespace(PickerActivity::class, "allow_multiple")
        private val INTENT_KEY_URI_LIST = namespace(PickerActivity::class, "uri_list")
        private val INTENT_KEY_ERROR = namespace(PickerActivity::class, "error")

        @JvmStatic
        fun newIntent(context: Context, type: MimeType, allowMultiple: Boolean = false): Intent =
                Intent(context, PickerActivity::class.java)
                        .putExtra(INTENT_KEY_TYPE, type.name)
                        .putExtra(INTENT_KEY_ALLOW_MULTIPLE, allowMultiple)

        /**
         * Gives an empty list, not null, when the intent or its URI list extra is absent, as after
         * a cancel.
         */
        @JvmStatic
        fun parseResult(intent: Intent?): List<Uri> = intent
                ?.takeIf { it.hasExtra(INTENT_KEY_URI_LIST) }
                ?.getParcelableArrayListExtra(INTENT_KEY_URI_LIST)
                ?: listOf()

        /**
         * Null when there is no error extra; a name that is not a FailureReason constant makes
         * valueOf throw.
         */
        @JvmStatic
        fun parseError(intent: Intent?): FailureReason? =
                intent?.getStringExtra(INTENT_KEY_ERROR)?.let { FailureReason.valueOf(it) }
    }

    /**
     * Built on first use, so the tracker exists only once an event is logged.
     */
    private val pickerOpLogger by lazy {
        PickerOpLogger(DefaultOpEventLogger(FirebaseTracker(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The when covers every MimeType constant, so it needs no else; pickerModule must be set
        // here before any other member reads it.
        pickerModule = when (type) {
            MimeType.IMAGE -> ImagePickerModule(this)
            MimeType.AUDIO -> AudioPickerModule(this)
            MimeType.VIDEO -> VideoPickerModule(this)
            MimeType.ANY -> FilePickerModule(this)
        }

        // A recreated activity still waits for the picker or permission result it asked for.
        if (savedInstanceState != null) {
            (pickerModule as? ImagePickerModule)?.restoredOutputUri =
                    savedInstanceState.getParcelable(STATE_KEY_OUTPUT_URI)
            // Returning here skips a second start event and a second picker launch.
            return
        }

        pickerOpLogger.pickStart()

        if (pickerModule.hasPermission) {
            launchExternalPicker()
        } else {
            pickerModule.requestPermission()
        }
    }

    /**
     * Saves the image module's output URI so onCreate can hand it back as restoredOutputUri after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (pickerModule as? ImagePickerModule)?.let { outState.putParcelable(STATE_KEY_OUTPUT_URI, it.outputUri) }
    }

    private lateinit var pickerModule: PickerModule

    private val pickMultiple: Boolean
        get() = intent.getBooleanExtra(INTENT_KEY_ALLOW_MULTIPLE, false)

    /**
     * Throws when the intent was not built by newIntent and so lacks the type extra; an unknown
     * name makes valueOf throw too.
     */
    private val type: MimeType
        get() = intent.getStringExtra(INTENT_KEY_TYPE)?.let { MimeType.valueOf(it) }
                ?: throw IllegalStateException("The MimeType string was not found in the intent bundle when it should be!")

    private fun launchExternalPicker() {
        val intent = pickerModule.createIntent(pickMultiple)

        // resolveActivity gives null when no installed app handles the intent, so the caller gets
        // MISSING_APPLICATION instead of a failed launch.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CODE_PICKER)
        } else {
            LOG.warn("Could not find an activity on the device that could provide the ${type.name} content type.")
            fail(FailureReason.MISSING_APPLICATION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_PICKER) {
            when (resultCode) {

                Activity.RESULT_OK -> evaluateResult(data)

                Activity.RESULT_CANCELED -> finishWithResult(Activity.RESULT_CANCELED)

                else -> fail(FailureReason.UNEXPECTED_RESULT)
            }
        }
    }

    /**
     * Any exception, including a null extraction, ends as UNEXPECTED_RESULT.
     */
    private fun evaluateResult(data: Intent?) {

        try {

            val selectionList = pickerModule.extractResult(data)
                    ?: throw IllegalArgumentException("Unable to extract content from intent: ${data?.asString()}")

            // Grants the calling package read access to each URI so it can open them after this
            // activity finishes.
            carryOverPermissionsToApp(selectionList)

            val intent = Intent().putParcelableArrayListExtra(INTENT_KEY_URI_LIST, selectionList)

            finishWithResult(Activity.RESULT_OK, intent)

            pickerOpLogger.pickSuccess()

        } catch (e: Exception) {

            LOG.error("Unexpected file picker failure.", e)

            fail(FailureReason.UNEXPECTED_RESULT)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Checks the module again rather than grantResults; a denial finishes as cancelled.
        if (pickerModule.hasPermission) {
            launchExternalPicker()
        } else {
            finishWithResult(Activity.RESULT_CANCELED)
            pickerOpLogger.pickSuccess()
        }
    }

    private fun carryOverPermissionsToApp(selectionList: List<Uri>) {
        selectionList.forEach { grantUriPermission(callingPackage, it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
    }

    /**
     * Finishes with RESULT_FAILED and the reason name, then logs that same name as the failure.
     */
    private fun fail(reason: FailureReason) {
        finishWithResult(RESULT_FAILED, Intent().putExtra(INTENT_KEY_ERROR, reason.name))
        pickerOpLogger.pickFail(reason.name)
    }

    enum class FailureReason {
        MISSING_APPLICATION,
        UNEXPECTED_RESULT
    }
}
