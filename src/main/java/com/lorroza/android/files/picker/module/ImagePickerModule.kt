package com.lorroza.android.files.picker.module

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.lorroza.android.commons.intent.IntentChooser
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.mime.MimeType

internal class ImagePickerModule(activity: Activity)
    : AbstractPickerModule(activity) {


    /**
     * CAMERA is needed on every level for capture; WRITE_EXTERNAL_STORAGE only before Q, where
     * inserting into shared media storage still needed it.
     */
    override val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** Set by a recreated activity from its saved state, so the photo goes on to the same row. */
    var restoredOutputUri: Uri? = null

    /**
     * Lazy, so the row is inserted at most once per instance and the URI handed to the camera is
     * the same one checked in extractResult. A recreated activity reuses the row saved in its
     * state. Null when the insert fails.
     */
    val outputUri: Uri? by lazy {
        restoredOutputUri ?: activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues(1).also {
                it.put(MediaStore.Images.Media.MIME_TYPE, TEMP_CAMERA_STORAGE_TYPE)
            }
        )
    }

    override fun createIntent(pickMultiple: Boolean): Intent {
        val imageGallery = Intent(Intent.ACTION_GET_CONTENT)
            .setType(MimeType.IMAGE.contentType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickMultiple)


        // Device camera picker
        val intent = Intent()
            .setAction(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)

        return IntentChooser()
            .add(imageGallery)
            .add(intent)
            .asIntent()
    }


    override fun extractResult(intent: Intent?): ArrayList<Uri>? {
        var result = super.extractResult(intent)

        // Picked or returned URIs take precedence; the capture location is checked only when the
        // intent carries none.
        if (result == null) {

            (outputUri ?: throw IllegalStateException("Failed to extract image data from output uri.")).let { uri ->
                if (exists(uri)) {
                    // The extra is populated but contentUri is not, so we might have the
                    // content staged into shared storage as EXTRA_OUTPUT
                    val scan = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(uri)
                    activity.sendBroadcast(scan)
                    result = arrayListOf(uri)
                }
            }
        }
        return result
    }


    /**
     * Any failure to open, including a null stream, counts as absent and is logged rather than
     * thrown.
     */
    private fun exists(uri: Uri): Boolean {
        return try {
            activity.contentResolver.openInputStream(uri)!!.close()
            true
        } catch (e: Exception) {
            LOG.info("Failed to check input stream.", e)
            false
        }
    }

    companion object {
        private const val TEMP_CAMERA_STORAGE_TYPE = "image/jpeg"
        private val LOG = Logger(ImagePickerModule::class)
    }

}
