/*
 * Uploads one image or video picked for a blog post block to the media service, polls the upload
 * job until it ends, and reports the result through callbacks keyed by BlockId. Both upload
 * methods read the authenticated website ID before doing anything else. They then launch a
 * coroutine in the caller's scope that calls getAssets, starts the upload, waits the job's
 * suggested delay and polls recursively. The video path first creates a temporary asset item and
 * finalizes it with the uploaded video's ID once the job completes. Errors carried in a Result go
 * to the failure callback instead of being thrown.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import com.lorroza.android.asset.conversion.AssetUploadConverter
import com.lorroza.android.asset.model.JobStatus
import com.lorroza.android.asset.model.RecordType
import com.lorroza.android.asset.model.videoThumbnailUrl
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.util.MediaServiceUploader
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlogPostMediaUploader @Inject constructor(
  private val authStore: AuthStore,
  private val assetUploadConverter: AssetUploadConverter,
  private val mediaServiceRepository: MediaServiceRepository,
  private val mediaServiceUploader: MediaServiceUploader
) {
  private val log = Logger(BlogPostMediaUploader::class)

  fun uploadImage(
    blockId: BlockId,
    imageUri: Uri,
    onProgressUpdate: (BlockId, Double) -> Unit,
    onImageUploadSuccess: (BlockId, imageId: String, url: String) -> Unit,
    onImageUploadFailed: (BlockId, Throwable?) -> Unit,
    coroutineScope: CoroutineScope
  ) {
    // With no authenticated website this throws NullIdentifierException to the caller, and no
    // callback runs.
    val websiteId = authStore.authenticatedWebsiteId ?: throw NullIdentifierException()

    // Build upload renderables and configs
    val imageUris = listOf(imageUri)
    val uploadRenderables = assetUploadConverter.toRenderables(imageUris)

    // A failed conversion goes to onImageUploadFailed and the method returns without launching
    // anything. Progress is forwarded with the block's ID in place of the renderable.
    val uploadConfigs = try {
      assetUploadConverter.toUploadConfigs(uploadRenderables) { _, progress ->
        onProgressUpdate(blockId, progress)
      }
    } catch (throwable: Throwable) {
      onImageUploadFailed.invoke(blockId, throwable)
      return
    }

    // Index 0 is used because a list holding exactly one URI was converted.
    val uploadRenderable = uploadRenderables[0]
    val uploadConfig = uploadConfigs[0]

    coroutineScope.launch {
      // The value returned by getAssets is discarded; the call only runs before the upload starts.
      mediaServiceRepository.getAssets()
      val result = mediaServiceRepository.uploadImageAssetHigherPriority(websiteId, uploadConfig.multiPart)
      // A Result is either a success or a failure, so exactly one of the polling path or the
      // exceptionOrNull branch runs.
      if (result.isSuccess) {
        val uploadJob = result.getOrThrow()
        // pollUploadJobStatus reads the job ID from the renderable. If the ID is null, polling
        // returns with no callback.
        uploadRenderable.jobId = uploadJob.jobId

        // Poll for results
        delay(uploadJob.checkStatusAfterMs)
        pollUploadJobStatus(blockId, websiteId, uploadRenderable, onImageUploadSuccess, onImageUploadFailed)
      }
      result.exceptionOrNull()?.let {
        onImageUploadFailed(blockId, it)
      }
    }
  }

  fun uploadVideo(
    blockId: BlockId,
    videoUri: Uri,
    onVideoUploadSuccess: (BlockId, tempAssetItemId: String, videoId: String, thumbnailUrl: String) -> Unit,
    onVideoUploadFailed: (BlockId, Throwable?, JobStatus.Failed?) -> Unit,
    coroutineScope: CoroutineScope
  ) {
    val websiteId = authStore.authenticatedWebsiteId ?: throw NullIdentifierException()
    val videoMultiPart = mediaServiceUploader.buildVideoMultiPartBody(videoUri)

    // Without an account ID the method returns silently, after the multipart body has been built
    // and with no callback. A missing website ID throws instead.
    val accountId = authStore.currentAuthId.accountId ?: return
    log.debug { "uploadVideo: uri=$videoUri" }

    coroutineScope.launch {
      // The temporary item's contentItemId is carried into polling so that it can be finalized
      // with the video ID on completion.
      val assetCreateResult = mediaServiceRepository.createTemporaryAssetItem(accountId, RecordType.VIDEO.value)
      if (assetCreateResult.isSuccess) {
        val assetItem = assetCreateResult.getOrThrow()
        mediaServiceRepository.getAssets()
        val result = mediaServiceRepository.uploadVideoAsset(websiteId, videoMultiPart)
        if (result.isSuccess) {
          val uploadJob = result.getOrThrow()
          log.debug { "Video upload started: job=$uploadJob" }

          delay(uploadJob.checkStatusAfterMs)
          pollVideoUploadJobStatus(
            blockId = blockId,
            websiteId = websiteId,
            jobId = uploadJob.jobId,
            tempContentId = assetItem.contentItemId,
            onVideoUploadSuccess = onVideoUploadSuccess,
            onVideoUploadFailed = onVideoUploadFailed
          )
        }
        // Thrown errors pass null as the third argument. A JobStatus.Failed is passed only when
        // the job itself reports failure.
        result.exceptionOrNull()?.let {
          log.error(it) { "Video upload failed" }
          onVideoUploadFailed.invoke(blockId, it, null)
        }
      }
      assetCreateResult.exceptionOrNull()?.let {
        log.error(it) { "Video upload failed - Coud not create temporary asset item" }
        onVideoUploadFailed.invoke(blockId, it, null)
      }
    }
  }

  /**
   * Each InProgress status waits retryAfterMs and then calls this method again. The code sets no
   * limit on the number of polls.
   */
  private suspend fun pollVideoUploadJobStatus(
    blockId: BlockId,
    websiteId: String,
    jobId: String,
    tempContentId: String,
    onVideoUploadSuccess: (BlockId, tempAssetItemId: String, videoId: String, thumbnailUrl: String) -> Unit,
    onVideoUploadFailed: (BlockId, Throwable?, JobStatus.Failed?) -> Unit
  ) {
    val result = mediaServiceRepository.videoUploadStatus(websiteId, jobId)
    if (result.isSuccess) {
      val jobStatus = result.getOrThrow()
      log.debug { "videoUploadStatus: jobStatus=$jobStatus" }

      when (jobStatus) {
        is JobStatus.InProgress -> {
          delay(jobStatus.retryAfterMs)
          pollVideoUploadJobStatus(blockId, websiteId, jobId, tempContentId, onVideoUploadSuccess, onVideoUploadFailed)
        }
        is JobStatus.Failed -> {
          // A failed video job is reported at once; shouldRetry is not consulted here, unlike in
          // the image path.
          onVideoUploadFailed.invoke(blockId, null, jobStatus)
        }
        is JobStatus.Complete -> {
          val assetRecord = jobStatus.assetRecord
          val videoId = assetRecord.id
          // The thumbnail URL is derived from the record's asset URL by videoThumbnailUrl.
          val videoUrl = assetRecord.assetUrl.videoThumbnailUrl()

          // The success callback fires only if finalizing succeeds, and it receives the temporary
          // item ID together with the video ID.
          val finalizeResult = mediaServiceRepository.finalizeTemporaryAssetItem(tempContentId, videoId)
          if (finalizeResult.isSuccess) {
            log.debug { "Finalized temporary asset item - tempContentId=$tempContentId" }
            onVideoUploadSuccess.invoke(blockId, tempContentId, videoId, videoUrl)
          }
          finalizeResult.exceptionOrNull()?.let {
            log.error(it) { "Failed to finalize temporary asset item - tempContentId=$tempContentId" }
            onVideoUploadFailed.invoke(blockId, it, null)
          }
        }
      }
    }

    // This reports errors from the status request itself, as distinct from a job that reports
    // failure.
    result.exceptionOrNull()?.let {
      onVideoUploadFailed(blockId, it, null)
    }
  }

  private suspend fun pollUploadJobStatus(
    blockId: BlockId,
    websiteId: String,
    uploadRenderable: AssetUploadRenderable,
    onImageUploadSuccess: (BlockId, imageId: String, url: String) -> Unit,
    onImageUploadFailed: (BlockId, Throwable?) -> Unit
  ) {
    // A null job ID ends polling without calling either callback.
    val uploadJobId = uploadRenderable.jobId ?: return

    // Poll upload status
    val result = mediaServiceRepository.imageUploadStatus(websiteId, uploadJobId)
    if (result.isSuccess) {
      when (val uploadStatus = result.getOrThrow()) {
        is JobStatus.InProgress -> {
          delay(uploadStatus.retryAfterMs)
          pollUploadJobStatus(blockId, websiteId, uploadRenderable, onImageUploadSuccess, onImageUploadFailed)
        }
        is JobStatus.Failed -> {
          // When shouldRetry is true the job is polled again immediately, with no delay, unlike
          // the InProgress case.
          if (uploadStatus.shouldRetry) {
            pollUploadJobStatus(blockId, websiteId, uploadRenderable, onImageUploadSuccess, onImageUploadFailed)
          } else {
            log.error { "Image upload failed with code ${uploadStatus.failureReasonCode}. Will not retry" }
            onImageUploadFailed.invoke(blockId, null)
          }
        }
        is JobStatus.Complete -> {
          // The record ID is used only to look up the asset reference. The success callback
          // receives the reference's media ID and URL instead.
          val mediaId = uploadStatus.assetRecord.id
          // Fetch the asset reference for the completed upload by its ID
          val risoResult = mediaServiceRepository.getAssetReference(websiteId, mediaId)
          if (risoResult.isSuccess) {
            val reference = risoResult.getOrThrow()
            // If the media list is empty, runCatching turns the out-of-bounds access into an error
            // that is passed to onImageUploadFailed.
            runCatching { reference.media[0] }
              .onSuccess { onImageUploadSuccess.invoke(blockId, it.id, it.assetUrl) }
              .onFailure {
                log.error(it) { "Invalid asset reference payload" }
                onImageUploadFailed.invoke(blockId, it)
              }
          }
          risoResult.exceptionOrNull()?.let {
            log.error(it) { "Failure getting asset reference" }
            onImageUploadFailed.invoke(blockId, it)
          }
        }
      }
    }
    result.exceptionOrNull()?.let {
      log.error(it) { "Error polling image upload job" }
      onImageUploadFailed.invoke(blockId, it)
    }
  }
}
