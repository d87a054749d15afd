/*
 * Runs a batch of asset uploads behind a list of rows: start converts the picked Uris into row
 * renderables, publishes them through LiveData, builds upload configs on the IO dispatcher and, if
 * any exist, hands them to initUpload, which starts the uploads under a supervisor scope. Each
 * upload posts a multipart part to the media service, reports to the asset drop job when one is
 * set, then polls the job status until it completes or fails. Rows move between Progress,
 * AwaitingResult, Error and Retry, and every change posts the row's listPosition to uploadUpdate
 * so one row can be redrawn. start must run first, because the removal and completion methods
 * throw while the list is unset. Once no row is in progress, awaiting, failed or retryable,
 * attemptCompletedState trims the list to successful rows and shows the complete state.
 */
package com.lorroza.android.asset.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorroza.android.asset.R
import com.lorroza.android.asset.auth.MediaAuthStore
import com.lorroza.android.asset.conversion.AssetUploadConverter
import com.lorroza.android.asset.di.IoDispatcher
import com.lorroza.android.asset.di.MainDispatcher
import com.lorroza.android.asset.external.AssetDropClient
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.asset.model.AssetUploadConfig
import com.lorroza.android.asset.model.JobStatus
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.asset.ui.renderable.AlertRenderable
import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.ui.renderable.AssetUploadState
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.validation.ValidationException
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.MultipartBody

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

private const val MAX_CANCEL_UPLOAD_PROGRESS = 98

/**
 * ViewModel that encapsulates the logic behind converting assets into the corresponding renderable
 * given and handles updating those renderables as things move along
 */
@HiltViewModel
internal class AssetUploadViewModel @Inject constructor(
    internal val assetUploadConverter: AssetUploadConverter,
    private val mediaServiceRepository: MediaServiceRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
    private val productEventLogger: ProductEventLogger,
    private val assetDropClient: AssetDropClient,
    private val authStore: MediaAuthStore,
) : ViewModel() {
    /**
     * Internal so that helpers in this package, such as StartExceptionHandler, can log through it.
     */
    internal val log = Logger(AssetUploadViewModel::class)

    /**
     * Holds the rows; removals always publish a new list instead of mutating the published one.
     */
    private val _assetList = MutableLiveData<List<AssetUploadRenderable>>()
    val assetList: LiveData<List<AssetUploadRenderable>> = _assetList

    private val _error = SingleLiveEvent<AlertRenderable>()
    val error: LiveData<AlertRenderable> = _error

    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Carries the listPosition of the row whose state just changed, so observers can redraw that
     * single row.
     */
    internal val _uploadUpdate = MutableLiveData<Int>()
    val uploadUpdate: LiveData<Int> = _uploadUpdate

    private val _completeStateVisible = SingleLiveEvent<Boolean>()
    val completeStateVisible: LiveData<Boolean> = _completeStateVisible

    private val _shouldReturnToPicker = SingleLiveEvent<Boolean>()
    val shouldReturnToPicker: LiveData<Boolean> = _shouldReturnToPicker

    /**
     * Only ever set to false here, by checkToDisableCancelRemaining.
     */
    private val _cancelRemainingEnabled = SingleLiveEvent<Boolean>()
    val cancelRemainingEnabled: LiveData<Boolean> = _cancelRemainingEnabled

    private val _cancelRemainingLabel = MutableLiveData<TextRenderable>()
    val cancelRemainingLabel: LiveData<TextRenderable> = _cancelRemainingLabel

    private val _description = MutableLiveData<TextRenderable>()
    val description: LiveData<TextRenderable> = _description

    private val _title = MutableLiveData<TextRenderable>()
    val title: LiveData<TextRenderable> = _title

    /**
     * When set, uploads are reported to assetDropClient as IN_PROGRESS after posting and COMPLETED
     * after the job finishes.
     */
    private var assetDropJob: AssetDropModels.AssetDropJobContext? = null

    /**
     * Attached to every analytics event; chosen once in start.
     */
    private var customEventAttrs: Map<String, String> = mapOf()

    fun start(
        resultUri: List<Uri>,
        assetDropJob: AssetDropModels.AssetDropJobContext? = null,
        fromExternalApp: Boolean = false,
    ) {
        this.assetDropJob = assetDropJob

        // The branches are checked in order, so a drop job wins over fromExternalApp: passing both
        // gives "mobile-asset-drop".
        customEventAttrs = when {
            assetDropJob != null -> mapOf("object_value" to "mobile-asset-drop")
            fromExternalApp -> mapOf("object_value" to "external-asset")
            else -> mapOf("object_value" to "library-upload")
        }

        // The same renderable objects are later passed to toUploadConfigs, so progress callbacks
        // update the rows already shown.
        val list = assetUploadConverter.toRenderables(resultUri)

        _isLoading.value = true

        setRenderables(list)

        // Chosen from the number of Uris, not of converted rows: one Uri gives the single-item
        // label.
        _cancelRemainingLabel.value = if (resultUri.size > 1) {
            TextRenderable.StringRes(R.string.asset_upload_cancel_remaining_label)
        } else {
            TextRenderable.StringRes(R.string.asset_upload_cancel_single_label)
        }

        if (assetDropJob != null) {
            _title.value =
                TextRenderable.StringRes(R.string.asset_drop_complete_title)
            _description.value = TextRenderable.StringRes(R.string.asset_drop_complete_message)
        } else {
            _title.value =
                TextRenderable.StringRes(R.string.asset_upload_import_complete_title)
            _description.value =
                TextRenderable.StringRes(R.string.asset_upload_import_complete_message)
        }

        // ValidationException is skipped because the completion handler below reacts to it; any
        // other error is logged, with the full stack trace when it has no message.
        val handler = CoroutineExceptionHandler { _, error ->
            if (error.message == null) {
                log.error { error.stackTraceToString() }
            } else {
                when (error) {
                    is ValidationException -> {
                        // handled by the completion handler of the launched job
                    }
                    else -> {
                        log.error(e = error) { error.message.orEmpty() }
                    }
                }
            }
        }
        viewModelScope.launch(handler) {
            withContext(ioDispatcher) {
                // updateProgress is handed over as the per-row progress callback, so it is called
                // from the IO dispatcher.
                assetUploadConverter.toUploadConfigs(list, ::updateProgress).also {
                    // nothing to upload if none of the items could be converted
                    if (it.isNotEmpty()) {
                        // initUpload launches its own coroutine in viewModelScope, so the job
                        // launched here finishes without waiting for the uploads, and its
                        // completion handler only sees failures from conversion.
                        initUpload(it)
                    }
                }
            }
        }.invokeOnCompletion {
            // A ValidationException from conversion sends the user back to the picker and shows a
            // generic alert; normal completion arrives as null and does nothing.
            when (it) {
                is ValidationException -> {
                    _shouldReturnToPicker.value = true
                    _error.value = AlertRenderable.Horizontal(
                        title = TextRenderable.StringRes(R.string.asset_manager_alert_error_title),
                        cancellable = true,
                        message = TextRenderable.StringRes(R.string.asset_manager_alert_error_body),
                        positiveButton = AlertRenderable.ButtonRenderable(
                            text = TextRenderable.StringRes(R.string.asset_manager_alert_button),
                            onPressed = {}
                        )
                    )
                }

                else -> { /* do nothing */
                }
            }
        }
    }

    /**
     * Rows that are Success or AwaitingResult are kept, and every other row's onRemove is invoked.
     * For rows wired by retryUpload this launches onRemove, which cancels, removes and rechecks
     * completion later, so the attemptCompletedState call here runs before those removals land. If
     * no row is kept, including when the list is unset, the screen returns to the picker.
     */
    fun cancelAllUploads() {
        var verifyCompleted = false

        _assetList.value?.let {
            it.forEach { renderable ->
                if (renderable.state is AssetUploadState.Success || renderable.state == AssetUploadState.AwaitingResult) {
                    verifyCompleted = true
                } else {
                    renderable.onRemove.invoke()
                }
            }
        }

        if (!verifyCompleted) {
            _shouldReturnToPicker.value = true
        } else {
            attemptCompletedState()
        }
    }

    internal fun setRenderables(list: List<AssetUploadRenderable>) {
        _assetList.value = list
    }

    /**
     * getAssets is awaited before any upload starts; a failure there or in the loop is only logged
     * by the handler below.
     */
    internal fun initUpload(uploadConfigs: List<AssetUploadConfig>) {
        val exceptionHandler = CoroutineExceptionHandler { _, error ->
            if (error.message == null) {
                log.error { error.stackTraceToString() }
            } else {
                log.error(e = error) { error.message.orEmpty() }
            }
        }

        viewModelScope.launch(exceptionHandler) {
            mediaServiceRepository.getAssets()
            // we are using supervisorScope so that if one call fails the rest don't throw
            supervisorScope {
                // The loop receives the supervisor scope as its coroutine scope together with this
                // view model.
                InitUploadLoop(uploadConfigs, this@AssetUploadViewModel).run(this)
            }
        }
    }

    /**
     * Removes every item that didn't finish successfully from the list.
     */
    internal fun finalizeCompletedStateList() {
        val copy = _assetList.value
            ?: throw IllegalStateException("You are attempting to remove an item from a null list!")
        // Keeps only rows equal to Success, e.g. [Success, Error, Success] becomes [Success,
        // Success]; unlike removeItem, listPosition values are not renumbered.
        val removeList = copy.filterNot { it.state == AssetUploadState.Success }
        val workingCopy = copy.toMutableList()
        workingCopy.removeAll(removeList)
        _assetList.value = workingCopy.toList()
    }

    /**
     * Throws NullIdentifierException when no website is authenticated. On an upload failure the
     * row goes to Error and the method returns; on success the job id is stored on the row, the
     * method waits checkStatusAfterMs and then polls.
     */
    internal suspend fun uploadSingleFile(multiPart: MultipartBody.Part, renderable: AssetUploadRenderable) {
        val websiteId = authStore.getAuthenticatedWebsiteId() ?: throw NullIdentifierException()

        mediaServiceRepository.uploadImageAsset(
            websiteId = websiteId,
            image = multiPart
        ).getOrElse {
            // The return leaves uploadSingleFile itself, since getOrElse takes an inline lambda,
            // so nothing after it runs for a failed upload.
            setError(renderable, it)
            return
        }.also {
            assetDropJob?.let { job ->
                assetDropClient.updateJobStatus(
                    websiteId = job.websiteId,
                    jobId = job.id,
                    status = AssetDropModels.JobUpdateRequest(
                        status = AssetDropModels.JobStatus.IN_PROGRESS,
                        assets = listOf(AssetDropModels.MediaUpload(it.jobId))
                    )
                )
            }
            // pollJob reads the id back from the row and returns at once if it is null, so it must
            // be stored before polling.
            renderable.jobId = it.jobId
            delay(it.checkStatusAfterMs)
            pollJob(renderable)
        }
    }

    /**
     * Updates the rendered progress for the given asset unless it hasn't started progressing yet
     * or is already awaiting the server response
     */
    internal fun updateProgress(renderable: AssetUploadRenderable, rawProgress: Double) {
        val isPending = renderable.state is AssetUploadState.AwaitingResult
        // True for every state other than Progress, so rows in Error, Retry or Success ignore late
        // callbacks.
        val isStart = renderable.state !is AssetUploadState.Progress

        if (isPending || isStart) return

        // The write is moved onto viewModelScope because the callback can arrive from the IO
        // dispatcher, and the state is checked again inside since it may change before the
        // coroutine runs.
        viewModelScope.launch {
            if (renderable.state !is AssetUploadState.Progress) return@launch
            val scalar = 100
            val progress = (rawProgress * scalar).toInt().plus(1)

            if (progress <= scalar) {
                renderable.state = AssetUploadState.Progress(progress)
                _uploadUpdate.value = renderable.listPosition
            } else {
                renderable.state = AssetUploadState.AwaitingResult
                _uploadUpdate.value = renderable.listPosition
            }
        }
    }

    /**
     * Checks for asset items with states that might be progress, error, or retry to make sure that the user can't cancel the
     * remains if any are in those states.
     */
    internal fun checkToDisableCancelRemaining() {
        val list = _assetList.value
            ?: throw IllegalStateException("The list is empty, there is nothing to cancel!")

        val progressState = list.firstOrNull { renderable ->
            renderable.state is AssetUploadState.Progress || renderable.state is AssetUploadState.Error || renderable.state is AssetUploadState.Retry
        }

        if (progressState == null) {
            _cancelRemainingEnabled.value = false
        }
    }

    /**
     * Cancels the current job and all of it's children as well as logs that it was cancelled
     */
    internal fun onCancel(job: Job, renderable: AssetUploadRenderable) {
        productEventLogger.assetUploader().onCancel("manual", customEventAttrs)
        viewModelScope.launch {
            job.cancelAndJoin()
            renderable.state = AssetUploadState.Error(CancellationException())

            _uploadUpdate.value = renderable.listPosition

            checkToDisableCancelRemaining()
            attemptCompletedState()
        }
    }

    /**
     * Handles the cancel job as well as removing the job from the list this should only be used
     * if there are still other things in the queue.
     */
    internal fun onRemove(job: Job, renderable: AssetUploadRenderable) {
        productEventLogger.assetUploader().onCancel("cancel-remaining", customEventAttrs)
        viewModelScope.launch {
            job.cancelAndJoin()

            removeItem(renderable)
            checkToDisableCancelRemaining()
            attemptCompletedState()
        }
    }

    /**
     * This removes the item from any given asset that is being uploaded, it will mutate the list as
     * it gets called multiple times so it can be triggered by granular events
     */
    internal fun removeItem(renderable: AssetUploadRenderable) {
        val list = _assetList.value
            ?: throw IllegalStateException("You are attempting to remove an item from a null list!")

        list.find { it.id == renderable.id }?.let { result ->
            list.toMutableList().also {
                it.remove(result)
                it.forEachIndexed { index, item ->
                    item.listPosition = index
                }
            }.also {
                _assetList.value = it.toList()
            }
        }
    }

    /**
     * Restarts the upload of the given asset in a new job and rewires its cancel and remove
     * actions to that job
     */
    internal fun retryUpload(uploadConfig: AssetUploadConfig) {
        productEventLogger.assetUploader().onRetry(customEventAttrs)

        val renderable = uploadConfig.renderable
        renderable.state = AssetUploadState.Progress(0)

        val handler = CoroutineExceptionHandler { _, error ->
            if (error.message == null) {
                log.error { error.stackTraceToString() }
            } else {
                log.error(e = error) { "Error message: ${error.message}" }
            }
            setError(renderable, error)
        }

        viewModelScope.launch(handler) {
            // the cancel and remove actions need the deferred before it is awaited
            val deferred = async {
                uploadSingleFile(uploadConfig.multiPart, uploadConfig.renderable)
            }

            // The row's actions now target the new deferred instead of the job of the earlier
            // attempt.
            renderable.onCancel = { onCancel(deferred, renderable) }
            renderable.onRemove = { onRemove(deferred, renderable) }

            deferred.await()
        }
    }

    /**
     * Shows the error of the given item in an alert and moves the item into the retry state.
     */
    internal fun displayErrorMessage(renderable: AssetUploadRenderable) {
        when (renderable.state) {
            is AssetUploadState.Error -> {
                val state =
                    renderable.state as AssetUploadState.Error

                productEventLogger.assetUploader().onViewError(customEventAttrs)
                _error.value = AlertRenderable.Horizontal(
                    title = TextRenderable.StringRes(R.string.asset_manager_alert_error_title),
                    cancellable = true,
                    message = TextRenderable.Literal(
                        state.throwable.message ?: "There was an error processing your upload."
                    ),
                    positiveButton = AlertRenderable.ButtonRenderable(
                        text = TextRenderable.StringRes(R.string.asset_manager_alert_button),
                        onPressed = {}
                    )
                )

                renderable.state = AssetUploadState.Retry
                _uploadUpdate.value = renderable.listPosition
            }
            else -> { /* do nothing */
            }
        }
    }

    /**
     * Posts every row's position one after another.
     */
    fun updateAll() {
        _assetList.value?.forEach {
            _uploadUpdate.value = it.listPosition
        }
    }

    /**
     * Recursive poll: InProgress waits retryAfterMs and polls again, Complete reports to the drop
     * job and finishes the row, Failed either re-polls or marks the row as Error, and any other
     * status leaves the row unchanged.
     */
    private suspend fun pollJob(renderable: AssetUploadRenderable) {
        val jobId = renderable.jobId ?: return
        val websiteId = authStore.getAuthenticatedWebsiteId() ?: throw NullIdentifierException()

        mediaServiceRepository.imageUploadStatus(
            websiteId = websiteId,
            jobId = jobId,
        ).getOrElse {
            setError(renderable, it)
            return
        }.also { result ->
            when (result) {
                is JobStatus.InProgress -> {
                    delay(result.retryAfterMs)
                    pollJob(renderable)
                }
                is JobStatus.Complete -> {
                    assetDropJob?.let {
                        assetDropClient.updateJobStatus(
                            websiteId = it.websiteId,
                            jobId = it.id,
                            status = AssetDropModels.JobUpdateRequest(
                                status = AssetDropModels.JobStatus.COMPLETED,
                                assets = listOf(AssetDropModels.MediaUpload(jobId))
                            )
                        )
                    }

                    // LiveData values may only be set on the main thread, so the row update and
                    // the success action run on mainDispatcher.
                    withContext(mainDispatcher) {
                        renderable.state = AssetUploadState.Progress(100)
                        _uploadUpdate.value = renderable.listPosition
                        MarkUploadSuccessAction(renderable, this@AssetUploadViewModel).run()
                    }

                    logSuccess(result.assetRecord.id)

                    attemptCompletedState()
                }

                is JobStatus.Failed -> {
                    // A retryable failure polls again right away, with no delay.
                    if (result.shouldRetry) {
                        pollJob(renderable)
                    } else {
                        log.error { "Job $jobId, failed to upload. Reason: ${result.failureReasonCode}" }
                        setError(renderable, IllegalStateException("Job $jobId, failed to upload."))
                    }
                }

                else -> {} //no-op
            }
        }
    }

    private fun logSuccess(assetId: String) {
        productEventLogger.assetUploader()
            .onSuccess(customEventAttrs + mapOf("file_id" to assetId))
    }

    /**
     * Logs the error event, puts the row into Error and asks for it to be redrawn.
     */
    internal fun setError(renderable: AssetUploadRenderable, throwable: Throwable) {
        productEventLogger.assetUploader().onError(customEventAttrs)
        renderable.state = AssetUploadState.Error(throwable)
        _uploadUpdate.value = renderable.listPosition
    }

    /**
     * Throws when the list is unset. Completion needs no row in Progress, AwaitingResult, Error or
     * Retry: [Success, Success] completes, while [Success, Retry] waits. An empty list also
     * completes.
     */
    private fun attemptCompletedState() {
        val list = _assetList.value
            ?: throw IllegalStateException("You are attempting to remove an item from a null list!")

        val state = list.find { renderable ->
            renderable.state is AssetUploadState.Progress ||
                renderable.state is AssetUploadState.AwaitingResult ||
                renderable.state is AssetUploadState.Error ||
                renderable.state is AssetUploadState.Retry
        }

        if (state == null) {
            finalizeCompletedStateList()
            _completeStateVisible.value = true
        }
    }

    fun onDone() {
        productEventLogger.assetUploader()
            .onDone(customEventAttrs)
    }

    /**
     * Unlike the other events, this one is sent without customEventAttrs.
     */
    fun onAddMore() {
        productEventLogger.assetUploader()
            .onAddMore()
    }
}
