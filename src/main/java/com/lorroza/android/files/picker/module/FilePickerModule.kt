/*
 * Generic file picker that places one GET_CONTENT intent for any MIME type in an IntentChooser,
 * relying on the base class for permissions and result extraction.
 */
package com.lorroza.android.files.picker.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.lorroza.android.commons.intent.IntentChooser
import com.lorroza.android.files.mime.MimeType

internal class FilePickerModule(activity: Activity): AbstractPickerModule(activity) {


    /**
     * Unlike the media modules, this list does not depend on the Android version.
     */
    override val requiredPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    override fun createIntent(pickMultiple: Boolean): Intent {
        // Third-Party app pickers
        val filePicker = Intent(Intent.ACTION_GET_CONTENT)
            .setType(MimeType.ANY.contentType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickMultiple)

        return IntentChooser()
            .add(filePicker)
            .asIntent()
    }
}
