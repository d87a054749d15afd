/*
 * Audio picker that offers a GET_CONTENT intent for audio types alongside a sound-recorder intent,
 * and needs only a read permission chosen by Android version.
 */
package com.lorroza.android.files.picker.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import com.lorroza.android.commons.intent.IntentChooser
import com.lorroza.android.files.mime.MimeType

internal class AudioPickerModule(activity: Activity): AbstractPickerModule(activity) {


    /**
     * Evaluated once per instance: Android 13 and later ask for READ_MEDIA_AUDIO, older versions
     * for READ_EXTERNAL_STORAGE.
     */
    override val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }


    /**
     * pickMultiple is set only on the content intent; the recorder intent carries no extras.
     */
    override fun createIntent(pickMultiple: Boolean): Intent {
        val imageGallery = Intent(Intent.ACTION_GET_CONTENT)
            .setType(MimeType.AUDIO.contentType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickMultiple)

        // Device recorder
        val soundRecorder = Intent()
            .setAction(MediaStore.Audio.Media.RECORD_SOUND_ACTION)

        return IntentChooser()
            .add(imageGallery)
            .add(soundRecorder)
            .asIntent()
    }


}
