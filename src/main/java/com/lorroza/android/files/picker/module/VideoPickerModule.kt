/*
 * Video picker that pairs a GET_CONTENT intent for video types with a capture intent and, having
 * no extractResult override, reads both kinds of result through the base clip-data-then-data path.
 */
package com.lorroza.android.files.picker.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import com.lorroza.android.commons.intent.IntentChooser
import com.lorroza.android.files.mime.MimeType

internal class VideoPickerModule(activity: Activity): AbstractPickerModule(activity) {


    /**
     * Camera is required on every version; the read permission switches to READ_MEDIA_VIDEO from
     * Android 13.
     */
    override val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_VIDEO
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }


    /**
     * Unlike the image module, no EXTRA_OUTPUT is set for capture, so any result URI comes from
     * the returned intent.
     */
    override fun createIntent(pickMultiple: Boolean): Intent {
        val videoGallery = Intent(Intent.ACTION_GET_CONTENT)
            .setType(MimeType.VIDEO.contentType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickMultiple)


        // Device camera picker
        val videoCapture = Intent()
            .setAction(MediaStore.ACTION_VIDEO_CAPTURE)
            .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, VIDEO_QUALITY_HIGH)


        return IntentChooser()
            .add(videoGallery)
            .add(videoCapture)
            .asIntent()
    }


    companion object {
        const val VIDEO_QUALITY_HIGH = 1
    }

}
