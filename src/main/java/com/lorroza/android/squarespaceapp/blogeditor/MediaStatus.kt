package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import com.lorroza.android.asset.model.JobStatus

/**
 * Used to represent the status of an image on a block to be shown in the editor
 */
sealed class MediaStatus(open val uri: Uri? = null) {
    /**
     * NotSet is the only case with a null uri; every other case requires one.
     */
    data class Media(override val uri: Uri) : MediaStatus(uri)
    data class Uploading(override val uri: Uri) : MediaStatus(uri)
    data class UploadFailed(override val uri: Uri, val jobStatus: JobStatus.Failed? = null) : MediaStatus(uri)
    object NotSet : MediaStatus()
}
