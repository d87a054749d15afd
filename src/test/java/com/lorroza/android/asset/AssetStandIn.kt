package com.lorroza.android.asset

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.lorroza.stub.server.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import javax.imageio.ImageIO

/**
 * The device's photo library (MediaStore's provider, which the host doesn't have) holding the test's own photos,
 * PNG files made here, in one album; the app may read them (the user has allowed it). Returns their content URIs,
 * as the gallery and the share sheet hand them to the app.
 */
fun installDevicePhotos(count: Int): List<Uri> {
    val application = RuntimeEnvironment.getApplication()
    val photos = (1..count).map { n ->
        File(application.filesDir, "photo-$n.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
    }
    Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY).photos = photos
    shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    return photos.indices.map { ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it + 1L) }
}

/** A [width]×[height] picture, a PNG made here, served at [url] (an image host's address); returns the url. */
fun BackendStandIn.servePicture(url: String, width: Int = 40, height: Int = 30): String {
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }
    seedPicture(URI(url).host, URI(url).path, png.toByteArray())
    return url
}

/**
 * The media service's answers to an image upload for site w1: the library's authorization (traded for a session), the
 * upload's job job-1 and its state ([status] with the job's [extra] fields).
 */
private fun BackendStandIn.seedImageUpload(status: String, extra: String) {
    seed("my-site.sqsp.test", "/api/media/auth/v1/library/authorization", """{"token":"${issueToken()}"}""")
    seedPostAnswer("media.sqsp.test", "/api/v1/libraries/w1/images", """{"jobId":"job-1","checkStatusAfterMs":0}""")
    seed(
        "media.sqsp.test", "/api/v1/libraries/w1/images/jobs/job-1",
        """{"id":"job-1","libraryId":"w1","status":"$status","isActive":false,"retryAfterMs":0,$extra}"""
    )
}

/** The upload's job completed, with the image it made in the library. */
fun BackendStandIn.seedCompletedImageUpload() = seedImageUpload(
    "3", """"assetRecord":{"id":"asset-1","assetType":"IMAGE","assetSource":"SQUARESPACE_APP","assetUrl":"http://images.sqsp.test/asset-1.png",
       "logicalPath":"/asset-1","numericMetadata":{"originalHeight":30,"originalWidth":40}}"""
)

/** The upload's job failed for good: the library refused the image. */
fun BackendStandIn.seedRefusedImageUpload() = seedImageUpload("4", """"failureReasonCode":"UNSUPPORTED","shouldRetry":false""")

class DevicePhotos : ContentProvider() {

    var photos: List<File> = emptyList()

    override fun onCreate() = true

    /** Every photo for a collection (its selection aside), the one photo for an item's URI; the columns asked for. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val item = uri.lastPathSegment?.toLongOrNull()
        return MatrixCursor(columns).apply {
            photos.forEachIndexed { index, photo ->
                val id = index + 1L
                if (item == null || item == id) addRow(columns.map { column(it, id, photo) })
            }
        }
    }

    private fun column(name: String, id: Long, photo: File): Any? = when (name) {
        MediaStore.MediaColumns._ID -> id
        MediaStore.Images.ImageColumns.BUCKET_ID -> 1L
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME -> "Camera"
        MediaStore.MediaColumns.DISPLAY_NAME -> photo.name
        MediaStore.Images.ImageColumns.DATE_TAKEN -> photo.lastModified()
        MediaStore.MediaColumns.MIME_TYPE -> "image/png"
        MediaStore.MediaColumns.SIZE -> photo.length()
        else -> null
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
