/*
 * Drives an image picker sheet that can run with or without an asset drop job. When the job
 * targets a website other than the signed-in one, it first looks up that site and stores it as the
 * destination. It then either asks for read permission or loads albums and images through the
 * loader manager, and tracks which image uris the user has picked. Loader callbacks set in init
 * turn cursors into renderables, and each tap goes through onImageSelected, which rewrites one row
 * in data and refreshes the import label. start must run first, since the job it stores sets the
 * selection limit, the texts, the event attributes and the job status updates.
 */
package com.lorroza.android.asset.viewmodel

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorroza.android.asset.R
import com.lorroza.android.asset.auth.MediaAuthStore
import com.lorroza.android.asset.conversion.AssetPickerConverter
import com.lorroza.android.asset.external.AssetDropClient
import com.lorroza.android.asset.loader.AssetPickerLoaderManager
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.asset.router.Router
import com.lorroza.android.asset.ui.AssetPickerBottomSheetFragment
import com.lorroza.android.asset.ui.renderable.AlbumRenderable
import com.lorroza.android.asset.ui.renderable.AlertRenderable
import com.lorroza.android.asset.ui.renderable.AssetPickerRenderable
import com.lorroza.android.asset.util.PermissionChecker
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.network.datamodel.ResultEx
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.tracking.product.ProductEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Used when no job is set; imageSelectionLimit chooses between this and the single-image limit
 * below.
 */
private const val DEFAULT_IMAGE_SELECTION_LIMIT = 9
private const val ASSET_DROP_SELECTION_LIMIT = 1

@ActivityScoped
class AssetPickerViewModel @Inject constructor(
    private val loaderManager: AssetPickerLoaderManager,
    private val converter: AssetPickerConverter,
    private val productEventLogger: ProductEventLogger,
    private val assetDropClient: AssetDropClient,
    private val permissionChecker: PermissionChecker,
    private val authStore: MediaAuthStore,
    private val sitesListRepository: SitesListRepository,
    loggerFactory: Logger.Factory
) : ViewModel() {

    private val logger = loggerFactory.create(this)
    /**
     * Holds the site lookup subscription made in start; onCleared clears it.
     */
    private val disposables = CompositeDisposable()

    private val _albums = MutableLiveData<List<AlbumRenderable>>()
    val albums: LiveData<List<AlbumRenderable>> = _albums

    /**
     * Position of the chosen album in albums, set by onAlbumSelected: null if albums has no value
     * yet, and -1 if the id is not in the list.
     */
    var currentAlbumPositionSelected: Int? = null
        private set

    /**
     * Starts as an empty list so updateSelected and onAddMore, which require a non-null value,
     * don't throw before the first image cursor arrives.
     */
    private val _data = MutableLiveData<List<AssetPickerRenderable>>(emptyList())
    val data: LiveData<List<AssetPickerRenderable>> = _data

    private val _alert = SingleLiveEvent<AlertRenderable>()
    val alert: LiveData<AlertRenderable> = _alert

    private val _route = SingleLiveEvent<Route<Router>>()
    val route: LiveData<Route<Router>> = _route

    private val _dismiss = SingleLiveEvent<Unit>()
    val dismiss: LiveData<Unit> = _dismiss

    private val _importCountText = MutableLiveData<TextRenderable>()
    val importCountText: LiveData<TextRenderable> = _importCountText

    private val _shouldDisplayImportText = MutableLiveData<Boolean>()
    val shouldDisplayImportText: LiveData<Boolean> = _shouldDisplayImportText

    private val _description = MutableLiveData<TextRenderable>()
    val description: LiveData<TextRenderable> = _description

    private val _title = MutableLiveData<TextRenderable>()
    val title: LiveData<TextRenderable> = _title

    /**
     * Emitted instead of loading when the read permission is missing; carries the fragment's
     * request code.
     */
    private val _requestPermission = MutableLiveData<AssetPickerPermissionRequest>()
    val requestPermission: LiveData<AssetPickerPermissionRequest> = _requestPermission

    /**
     * Set by start; a non-null job changes the selection limit to one image, the title,
     * description and button texts, and the tracking attributes, and causes ACKNOWLEDGED and
     * CANCELED status updates.
     */
    internal var assetDropJob: AssetDropModels.AssetDropJobContext? = null
    /**
     * Uris the user has picked, cleared on each load and by onAddMore; the converter gets a
     * snapshot so rows are built with their selected state.
     */
    internal val selectedUris = mutableSetOf<Uri>()

    /**
     * From Android 13 (TIRAMISU) image access uses READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    private val readImagesPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Read on every tap rather than stored, so it follows the job that start last set: 1 with a
     * job, 9 without.
     */
    private val imageSelectionLimit
        get() = if (assetDropJob != null) ASSET_DROP_SELECTION_LIMIT else DEFAULT_IMAGE_SELECTION_LIMIT

    init {
        // Wires the loader callbacks once; each image cursor is converted against the current
        // picks, so switching albums keeps picked images marked.
        loaderManager.apply {
            onImageLoaded = { cursor ->
                val data = converter
                    .toImageRenderables(
                        cursor = cursor,
                        selectedUris = selectedUris.toSet(),
                        onImageSelected = { renderable -> onImageSelected(renderable) }
                    )
                setData(data)
            }
            onAlbumsLoaded = { cursor ->
                setAlbums(converter.toAlbumRenderables(cursor))
            }
        }
    }

    internal fun setAlbums(toRenderables: List<AlbumRenderable>) {
        _albums.value = toRenderables
    }

    /**
     * Stores the job, then either resolves the job's site before checking permission or resets the
     * destination and checks at once; the title and description are set right away without waiting
     * for the site lookup.
     */
    fun start(assetDropJob: AssetDropModels.AssetDropJobContext? = null) {
        this.assetDropJob = assetDropJob

        // A job for a website other than the signed-in one needs that site fetched first, so its
        // id and identifier can be stored as the destination before anything loads.
        if (assetDropJob != null && assetDropJob.websiteId != authStore.getAuthenticatedWebsiteId()) {
            disposables.add(sitesListRepository.getSite(assetDropJob.websiteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ site ->
                    authStore.setAssetDropDestination(site?.id, site?.identifier)
                    checkPermissionsThenLoad()
                }, {
                    // On lookup failure nothing is loaded; only the error alert is shown, and its
                    // button dismisses the sheet.
                    _alert.value = getAssetDropErrorAlert()
                })
            )
        } else {
            // Resets any destination left from an earlier start when there is no job or the job is
            // for the signed-in website.
            authStore.setAssetDropDestination(null, null)
            checkPermissionsThenLoad()
        }

        if (assetDropJob != null) {
            _title.value = TextRenderable.StringRes(R.string.asset_drop_picker_title)
            _description.value = TextRenderable.StringRes(R.string.asset_drop_picker_body)
        } else {
            _title.value = TextRenderable.StringRes(R.string.asset_import_images_title)
            _description.value = TextRenderable.StringRes(R.string.asset_import_images_body)
        }
    }

    /**
     * Either loads now or emits a permission request; this method does not wait for the answer to
     * the request.
     */
    private fun checkPermissionsThenLoad() {
        if (permissionChecker.isPermissionGranted(permission = readImagesPermission)) {
            loadImages()
        } else {
            _requestPermission.value = AssetPickerPermissionRequest(
                requiredPermissions = listOf(readImagesPermission),
                requestCode = AssetPickerBottomSheetFragment.PERMISSION_REQUEST_IMAGE_PICKER_CODE
            )
        }
    }

    /**
     * Logs the view event, then loads albums and images in that order within one coroutine.
     */
    private fun loadImages() {
        productEventLogger.assetPicker().onView(customEventAttrs)
        viewModelScope.launch {
            loaderManager.loadAlbums()
            loaderManager.loadImages()
            // Each load starts with no picks, so the import label is refreshed and hidden.
            selectedUris.clear()
            updateImportText()
            // Runs last, so a failed acknowledgement only adds an alert after both loads have
            // returned.
            acknowledgeAssetDropJobIfAvailable()
        }
    }

    /**
     * Marks the job ACKNOWLEDGED on the server and returns at once when there is no job; only a
     * Failure result raises the error alert.
     */
    private suspend fun acknowledgeAssetDropJobIfAvailable() {
        val job = assetDropJob ?: return
        val result = assetDropClient.updateJobStatus(
            websiteId = job.websiteId,
            jobId = job.id,
            status = AssetDropModels.JobUpdateRequest(AssetDropModels.JobStatus.ACKNOWLEDGED)
        )

        if (result is ResultEx.Failure) {
            _alert.value = getAssetDropErrorAlert()
        }
    }

    /**
     * Its one button runs onDismiss, which logs the dismiss event, marks any job CANCELED and
     * closes the sheet.
     */
    private fun getAssetDropErrorAlert(): AlertRenderable {
        return AlertRenderable.Horizontal(
            TextRenderable.StringRes(R.string.asset_drop_error_dialog_title),
            false,
            TextRenderable.StringRes(R.string.asset_drop_error_dialog_body),
            AlertRenderable.ButtonRenderable(
                text = TextRenderable.StringRes(R.string.asset_drop_error_ok_button),
                onPressed = ::onDismiss
            )
        )
    }

    /**
     * Stores the album's position for the UI and reloads images filtered by the album id as a
     * string. Example: with album ids 3, 7 and 9, selecting 7 gives position 1.
     */
    fun onAlbumSelected(albumId: Long) {
        currentAlbumPositionSelected = _albums.value?.indexOfFirst { it.id == albumId }
        loaderManager.loadImages(albumId.toString())
    }

    /**
     * Routes to the upload screen with a copy of the picked uris and the current job; the picks
     * themselves stay as they are.
     */
    fun onImport() {
        productEventLogger.assetPicker().onImport(customEventAttrs)
        _route.value = Route {
            startAssetUploadView(
                uriList = selectedUris.toList(),
                assetDropJob = assetDropJob,
                fromExternalApp = false
            )
        }
    }

    /**
     * Releases the loader in viewModelScope; onCleared does not do this, it only clears the Rx
     * subscriptions.
     */
    fun onDestroy() {
        viewModelScope.launch {
            loaderManager.releaseLoader()
        }
    }

    fun onDismiss() {
        dismiss(dismissedFrom = "import-sheet-done")
    }

    fun onBackPressed() {
        dismiss(dismissedFrom = "back-button")
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Shared close path: logs where the sheet was closed from and marks any job CANCELED without
     * checking the result. It emits dismiss at once rather than waiting for that update.
     */
    private fun dismiss(dismissedFrom: String) {
        productEventLogger.assetPicker().onDismiss(dismissedFrom, customEventAttrs)
        assetDropJob?.let {
            viewModelScope.launch {
                assetDropClient.updateJobStatus(
                    websiteId = it.websiteId,
                    jobId = it.id,
                    status = AssetDropModels.JobUpdateRequest(AssetDropModels.JobStatus.CANCELED)
                )
            }
        }
        _dismiss.value = Unit
    }

    /**
     * Reads the row's current state, so a tap on a selected row unselects it. Example: with a job
     * and one uri picked, tapping a second row swaps the pick; without a job and 9 picked, the tap
     * shows the limit alert instead.
     */
    internal fun onImageSelected(renderable: AssetPickerRenderable) {
        val isUnselectedAction = renderable.isSelected
        // Only a new selection can hit the limit; unselecting always goes through.
        val isMaxAllowImageSelected = isUnselectedAction.not() && selectedUris.size >= imageSelectionLimit
        when {
            assetDropJob != null && isMaxAllowImageSelected -> changeAssetDropSelection(renderable)
            isMaxAllowImageSelected -> displayMaxSelectionReached()
            isUnselectedAction.not() -> selectItem(renderable)
            else -> unSelectItem(renderable)
        }
    }

    internal fun setData(renderables: List<AssetPickerRenderable>) {
        _data.value = renderables
    }

    /**
     * Replaces each selected row with an unselected copy, emits the list once, then empties the
     * picks and refreshes the label.
     */
    fun onAddMore() {
        val data = requireNotNull(_data.value) {
            throw IllegalStateException("The data is null, nothing to unselect")
        }.toMutableList()
        data.forEachIndexed { index, assetPickerRenderable ->
            if (assetPickerRenderable.isSelected) {
                assetPickerRenderable.copy(isSelected = false).let { renderable ->
                    renderable.onSelected = { onImageSelected(renderable) }
                    data[index] = renderable
                }
            }
        }

        _data.value = data.toList()
        selectedUris.clear()
        updateImportText()
    }

    fun onDone() {
        _dismiss.value = Unit
    }

    /**
     * Swaps the single asset drop pick for the tapped row.
     */
    private fun changeAssetDropSelection(selected: AssetPickerRenderable) {
        // selectedUris holds at most one entry here, since the limit is 1. If that image is not in
        // the current data, no row is unselected, but its uri is still dropped from selectedUris.
        val selectedItemToUnselect = _data.value.orEmpty().firstOrNull { it.uri == selectedUris.firstOrNull() }
        selectedItemToUnselect?.let { unSelectItem(it) }
        // Leaves only the new uri after selectItem, so the pick count stays at one.
        selectedUris.clear()
        selectItem(selected)
    }

    /** Marks image as selected */
    private fun selectItem(renderable: AssetPickerRenderable) {
        // Adding a uri that is already in the set does not change the count.
        selectedUris.add(renderable.uri)
        updateSelected(renderable, isSelected = true)
    }

    /** Marks image as unselected */
    private fun unSelectItem(renderable: AssetPickerRenderable) {
        selectedUris.remove(renderable.uri)
        updateSelected(renderable, isSelected = false)
    }

    /** Updates the selection state of the image and replaces it at its position in the data */
    private fun updateSelected(renderable: AssetPickerRenderable, isSelected: Boolean) {
        val data = requireNotNull(_data.value) {
            throw IllegalStateException("The data is null, nothing to select")
        }.toMutableList()

        val updatedRenderable = renderable.copy(isSelected = isSelected)

        // We need to assign a new onSelected action, with the new item
        updatedRenderable.onSelected = { onImageSelected(updatedRenderable) }

        // Matched by id rather than equality, since the row passed in may be an older copy than
        // the one in the list. If no row matches, only a warning is logged, but selectedUris has
        // already changed and the label is still refreshed.
        val position = data.indexOfFirst { it.id == renderable.id }
        if (position != -1) {
            data[position] = updatedRenderable
            _data.value = data.toList()
        } else {
            logger.warn { "Update image was selected, but unable to find the image in the data list." }
        }

        updateImportText()
    }

    /**
     * The label is shown only when at least one image is picked. With a job it is a fixed upload
     * label; otherwise it is a count, so 3 picks format the import label with 3.
     */
    private fun updateImportText() {
        _shouldDisplayImportText.value = selectedUris.isNotEmpty()
        if (assetDropJob != null) {
            _importCountText.value = TextRenderable.StringRes(R.string.asset_drop_upload_button_label)
        } else {
            _importCountText.value = TextRenderable.StringRes(R.string.asset_import_images_button_label, selectedUris.size)
        }
    }

    /**
     * The title is shared and only the body differs between job and no-job mode; the OK button's
     * action is empty.
     */
    private fun displayMaxSelectionReached() {
        val messageRes = if (assetDropJob == null) {
            R.string.asset_import_max_image_selected_body
        } else {
            R.string.asset_drop_max_image_selected_body
        }
        _alert.value = AlertRenderable.Horizontal(
            TextRenderable.StringRes(R.string.asset_import_max_image_selected_title),
            true,
            TextRenderable.StringRes(messageRes),
            AlertRenderable.ButtonRenderable(
                text = TextRenderable.StringRes(R.string.dialog_button_ok),
                onPressed = { }
            )
        )
    }

    /**
     * Recomputed on each read, so events carry the asset drop tag only while a job is set.
     */
    private val customEventAttrs: Map<String, String>
        get() = if (assetDropJob != null) {
            mapOf("object_value" to "mobile-asset-drop")
        } else {
            mapOf()
        }
}
