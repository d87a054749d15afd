/*
 * Runs one picking request and finishes with its result for the caller. onCreate reads the
 * launching intent's extras and takes one of three paths: an in-app asset library bottom sheet, an
 * asset-drop sheet opened from a deeplink, or a wrapped external intent launched once any missing
 * runtime permissions are granted. For camera requests a MediaStore row is inserted first and
 * passed as EXTRA_OUTPUT, and its URI is kept across recreation through saved state. External
 * results come back through pickerResultLauncher into evaluateResult, which finishes with a URI
 * list carrying read grants for the caller, with RESULT_CANCELED, or with RESULT_FAILED and an
 * error message.
 */
package com.lorroza.android.media.picker

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentResultListener
import com.lorroza.android.asset.model.AssetDropModels.AssetDropJobContext
import com.lorroza.android.asset.push.AssetDropDeeplink
import com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment
import com.lorroza.android.asset.ui.AssetRecordsBottomSheetFragment
import com.lorroza.android.asset.viewmodel.AssetPickerViewModel
import com.lorroza.android.commons.app.finishWithResult
import com.lorroza.android.commons.extensions.asString
import com.lorroza.android.commons.extensions.namespace
import com.lorroza.android.commons.permission.PermissionUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.media.picker.module.MediaPickerModule
import com.lorroza.android.media.picker.module.MediaPickerModule.Companion.extractResult
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class PickerActivity : Hilt_PickerActivity() {

    @Inject lateinit var assetPickerViewModel: AssetPickerViewModel
    @Inject lateinit var productEventLogger: ProductEventLogger

    /**
     * Set in onCreate from saved state before anything reads outputUri, so the lazy block returns
     * it instead of inserting a new row.
     */
    private var restoredOutputUri: Uri? = null

    /**
     * Lazy, so at most one MediaStore row is inserted per activity instance, on first access. A
     * recreated activity reuses the row saved in its state. This is null if the insert fails.
     */
    private val outputUri by lazy {
        restoredOutputUri?.let { return@lazy it }
        val contentValues = ContentValues(TEMPORARY_STORAGE_SIZE).apply {
            put(TEMP_CAMERA_STORAGE_TYPE_KEY, TEMP_CAMERA_STORAGE_TYPE)
        }

        // Only the MIME type column is set; the returned row URI is what the camera request is
        // given to write into.
        contentResolver?.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
    }

    /**
     * Accepts the library sheet's result only when it holds a Map under the images key; any other
     * bundle is ignored and the activity stays open. The map is copied into a HashMap so it can
     * travel as a Serializable extra.
     */
    private val assetPickerResultListener = FragmentResultListener { _, result ->
        val map = result.takeIf {
            it.containsKey(ASSET_PICKER_IMAGES_RESULT_KEY)
        }?.get(ASSET_PICKER_IMAGES_RESULT_KEY) as? Map<*, *> ?: return@FragmentResultListener

        finishWithResult(
            Activity.RESULT_OK,
            Intent().putExtra(INTENT_KEY_ASSET_LIBRARY_MAP, map.toMap(hashMapOf()) as Serializable)
        )
    }

    /**
     * Cancelling the library sheet finishes with RESULT_CANCELED and no data.
     */
    private val assetPickerCancelledListener = FragmentResultListener { _, _ ->
        finishWithResult(Activity.RESULT_CANCELED)
    }

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started; a result that arrives after recreation reaches this callback in the new
     * instance. Any code other than OK or CANCELED finishes with RESULT_FAILED and puts that code
     * in the error extra.
     */
    private val pickerResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> evaluateResult(result.data)
                Activity.RESULT_CANCELED -> finishWithResult(Activity.RESULT_CANCELED)
                else -> finishWithResult(RESULT_FAILED, Intent().putExtra(
                    INTENT_KEY_ERROR, "Unknown result code, ${result.resultCode}."))
            }
        }

    /**
     * Read from the launching intent on each access; API 33 and later use the typed overload, and
     * older versions cast the untyped one.
     */
    private val pickerIntent: Intent?
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(INTENT_KEY_INTENT, Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(INTENT_KEY_INTENT) as? Intent
        })

    private val requiredPermissions: Array<String>
        get() = intent.getStringArrayExtra(INTENT_KEY_PERMISSIONS) ?: emptyArray()

    private val requiresCameraStorage: Boolean
        get() = intent.getBooleanExtra(INTENT_KEY_CAMERA_STORAGE_URI, false)

    /**
     * True when every required permission is granted; all() on an empty array is true, so a
     * request with no permissions launches at once.
     */
    private val hasPermission: Boolean
        get() = requiredPermissions.all {  permission ->
            PermissionUtils.checkPermissionGranted(this, permission)
        }

    /**
     * Null when the extra is absent; valueOf throws IllegalArgumentException for a name that is
     * not a CustomPicker constant.
     */
    private val customPicker: CustomPicker?
        get() = intent.getStringExtra(INTENT_KEY_CUSTOM_PICKER)?.let {
            CustomPicker.valueOf(it)
        }

    private val shouldShowCustomPicker: Boolean
        get() = intent.getBooleanExtra(INTENT_KEY_IS_CUSTOM_PICKER, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches outputUri, or the lazy block would insert a second row
        // instead of reusing the saved one.
        restoredOutputUri = savedInstanceState?.getString(STATE_KEY_OUTPUT_URI)?.let { Uri.parse(it) }
        if (requiresCameraStorage) {
            // Reading outputUri here performs the insert on first creation; if the insert failed,
            // null is put as the EXTRA_OUTPUT value.
            pickerIntent?.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        }

        // Finishes without calling setResult, so the caller sees the default RESULT_CANCELED.
        assetPickerViewModel.dismiss.observe(this) {
            finish()
        }

        // After recreation the native request is not relaunched, because its pending result still
        // reaches pickerResultLauncher. The custom picker path runs again so its fragment result
        // listeners are registered for this instance, and launchAssetLibrary avoids showing a
        // second sheet.
        if (savedInstanceState == null || shouldShowCustomPicker) {
            initPickerRequest()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only camera requests need the row URI; a null outputUri stores null, so the next
        // instance attempts a fresh insert.
        if (requiresCameraStorage) {
            outState.putString(STATE_KEY_OUTPUT_URI, outputUri?.toString())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Launches only when all required permissions now hold and the callback carries this
        // activity's request code. Otherwise any denial finishes with RESULT_CANCELED, and a
        // result with neither condition, such as an empty grantResults, does nothing.
        if (hasPermission && requestCode == REQUEST_CODE_PERMISSION) {
            pickerIntent?.let { pickerResultLauncher.launch(it) }
        } else if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }

    private fun requestPermission() {
        // Requests only ungranted permissions, with duplicates removed, and shows no dialog when
        // none remain. Example: required [A, A, B] with B granted requests only [A].
        requiredPermissions.filterNot {
            PermissionUtils.checkPermissionGranted(this@PickerActivity, it)
        }.distinct().run {
            if (isNotEmpty()) {
                PermissionUtils.requestPermission(this@PickerActivity,
                    this.toTypedArray(),
                    REQUEST_CODE_PERMISSION
                )
            }
        }
    }

    private fun initPickerRequest() {
        // The custom-picker flag takes priority over a deeplink in the intent data, and the
        // wrapped native intent is the fallback.
        when {
            shouldShowCustomPicker -> handleCustomIntent()
            AssetDropDeeplink.canHandle(intent?.data) -> launchAssetDrop(intent?.data)
            else -> launchNativeIntent()
        }
    }

    private fun launchAssetDrop(uri: Uri?) {
        val websiteId = uri?.getQueryParameter(WEBSITE_ID)
        val jobId = uri?.getQueryParameter(JOB_ID)
        // Both query parameters are required; if either is missing the method only logs, showing
        // no sheet and not finishing.
        if (websiteId != null && jobId != null) {
            launchAssetPicker(
                AssetDropJobContext(
                    websiteId = websiteId,
                    id = jobId
                )
            )
        } else {
            LOG.error("Could not launch asset drop. Invalid deeplink.")
        }
    }

    private fun handleCustomIntent() {
        // A missing extra gives null and falls into the else branch, as UNKNOWN does, so both
        // throw.
        when (val picker = customPicker) {
            CustomPicker.ASSET_IMAGE_LIBRARY -> launchAssetLibrary()
            else -> throw IllegalArgumentException("Unknown Custom Picker Type: $picker")
        }
    }

    private fun launchAssetLibrary() {
        supportFragmentManager.apply {
            // Listeners are registered before the tag check so that, after recreation restores the
            // sheet, its result still reaches this instance; they are bound to this activity's
            // lifecycle.
            setFragmentResultListener(
                ASSET_PICKER_REQUEST, this@PickerActivity, assetPickerResultListener)
            setFragmentResultListener(ASSET_PICKER_REQUEST_CANCELLED, this@PickerActivity,
                assetPickerCancelledListener)
            // A sheet already present under this tag was restored after recreation, so no second
            // one is shown.
            if (findFragmentByTag(AssetRecordsBottomSheetFragment.TAG) != null) {
                return
            }

            AssetRecordsBottomSheetFragment.create().show(
                this,
                AssetRecordsBottomSheetFragment.TAG
            )
        }
    }

    private fun launchAssetPicker(assetDropJobContext: AssetDropJobContext) {
        productEventLogger.notifications().onAssetDropNotificationClick()

        supportFragmentManager.apply {
            AssetPickerBottomSheetFragment.create(assetDropJobContext).show(
                this,
                AssetPickerBottomSheetFragment.TAG
            )
        }
    }

    private fun launchNativeIntent() {
        // Without the permissions, launching waits for onRequestPermissionsResult; a null
        // pickerIntent launches nothing and leaves the activity open.
        if (hasPermission) pickerIntent?.let { pickerResultLauncher.launch(it) } else requestPermission()
    }

    private fun evaluateResult(data: Intent?) {
        // Every exception inside, including the one thrown when extraction gives null, is caught
        // and reported as RESULT_FAILED with a generic message.
        try {
            (when {
                // The camera branch applies only if the inserted row can be opened; otherwise, and
                // for non-camera requests, URIs come from the returned intent. Example: a capture
                // that returns null data but a readable row yields a one-element list holding the
                // row URI.
                requiresCameraStorage && outputUri != null && exists(outputUri!!) ->
                    outputUri?.run {
                        // Asks the media scanner to index the captured item before it is returned.
                        sendBroadcast(this)
                        arrayListOf(this)
                    }
                else -> data.extractResult()
            } ?: throw IllegalArgumentException(
                "Unable to extract content from intent: ${data?.asString()}"
            )).also { uriList ->
                carryOverPermissionsToApp(uriList)
                // The list goes back as a parcelable ArrayList under the public
                // INTENT_KEY_URI_LIST, after read grants have been given.
                finishWithResult(Activity.RESULT_OK, Intent()
                    .putParcelableArrayListExtra(INTENT_KEY_URI_LIST, uriList))
            }
        } catch (ex: Exception) {
            LOG.error("Unexpected file picker failure.", ex)
            finishWithResult(
                RESULT_FAILED,
                Intent().putExtra(INTENT_KEY_ERROR, "Unable to evaluate result.")
            )
        }
    }

    private fun sendBroadcast(uri: Uri) {
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(uri))
    }

    /**
     * Grants read access on each URI to the package that started this activity, so that package
     * can open the returned content.
     */
    private fun carryOverPermissionsToApp(selectionList: List<Uri>) {
        selectionList.forEach { content ->
            grantUriPermission(
                callingPackage, content, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Tests readability by opening and closing a stream. A null stream still counts as existing,
     * and any exception gives false.
     */
    private fun exists(uri: Uri): Boolean =
        try {
            contentResolver.openInputStream(uri)?.close()
            true
        } catch (ex: Exception) {
            LOG.info("Failed to check input stream.", ex)
            false
        }

    companion object {

        private val LOG = Logger(PickerActivity::class)

        /**
         * Matched in onRequestPermissionsResult to recognise this activity's own request.
         */
        private const val REQUEST_CODE_PERMISSION = 1280
        private const val STATE_KEY_OUTPUT_URI = "state_output_uri"
        /**
         * Custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), and always
         * sent with an INTENT_KEY_ERROR message.
         */
        private const val RESULT_FAILED = 2304
        /**
         * Initial ContentValues capacity for the single MIME type entry.
         */
        private const val TEMPORARY_STORAGE_SIZE = 1
        private const val WEBSITE_ID = "websiteId"
        private const val JOB_ID = "jobId"
        /**
         * Matches the MediaStore MIME type column name.
         */
        private const val TEMP_CAMERA_STORAGE_TYPE_KEY = "mime_type"
        private const val TEMP_CAMERA_STORAGE_TYPE = "image/jpeg"
        /**
         * Fragment result keys that the launchAssetLibrary listeners use; the images key holds the
         * selected map.
         */
        private const val ASSET_PICKER_IMAGES_RESULT_KEY = "asset_picker_images"
        private const val ASSET_PICKER_REQUEST = "asset_picker_request"
        private const val ASSET_PICKER_REQUEST_CANCELLED = "asset_picker_request_cancelled"

        /**
         * Extra keys are namespaced with this class; the two public keys let callers read the
         * results.
         */
        private val INTENT_KEY_PERMISSIONS = PickerActivity::class.namespace("permissions")
        private val INTENT_KEY_INTENT = PickerActivity::class.namespace("picker_intent")
        private val INTENT_KEY_CAMERA_STORAGE_URI = PickerActivity::class.namespace("camera_storage_uri")
        private val INTENT_KEY_ERROR = PickerActivity::class.namespace("error")
        private val INTENT_KEY_CUSTOM_PICKER = PickerActivity::class.namespace("custom_picker")
        private val INTENT_KEY_IS_CUSTOM_PICKER = PickerActivity::class.namespace("should_show_custom_picker")
        val INTENT_KEY_URI_LIST = PickerActivity::class.namespace("uri_list")
        val INTENT_KEY_ASSET_LIBRARY_MAP = PickerActivity::class.namespace("asset_library_map")

        /**
         * A plain request: the permissions to check, then the wrapped intent to launch.
         */
        fun newIntent(context: Context, permissions: Array<String>, pickerIntent: Intent) =
            Intent(context, PickerActivity::class.java)
                .putExtra(INTENT_KEY_PERMISSIONS, permissions)
                .putExtra(INTENT_KEY_INTENT, pickerIntent)

        /**
         * Same as newIntent plus the camera flag, which makes onCreate insert a MediaStore row and
         * set it as EXTRA_OUTPUT.
         */
        fun cameraIntent(context: Context, permissions: Array<String>, pickerIntent: Intent) =
            Intent(context, PickerActivity::class.java)
                .putExtra(INTENT_KEY_PERMISSIONS, permissions)
                .putExtra(INTENT_KEY_INTENT, pickerIntent)
                .putExtra(INTENT_KEY_CAMERA_STORAGE_URI, true)

        /**
         * Carries no permissions or wrapped intent; customPicker parses the enum name back.
         */
        fun customPickerIntent(context: Context, picker: CustomPicker) =
            Intent(context, PickerActivity::class.java)
                .putExtra(INTENT_KEY_CUSTOM_PICKER, picker.name)
                .putExtra(INTENT_KEY_IS_CUSTOM_PICKER, true)
    }
}
