/*
 * Pages through the media service's asset library into a selectable grid and keeps up to five
 * picked records across recreation through SavedStateHandle. start restores saved picks and
 * fetches the first page, and loadMore appends further pages behind a progress footer. Each tap
 * goes through onImageSelected, which updates the picked set, the saved state, the matching row
 * and the select button. onFragmentResult turns the picks into a result map. isLoading keeps
 * loadMore from overlapping a running request, and the search id from the first response is reused
 * for later pages.
 */
package com.lorroza.android.asset.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorroza.android.asset.R
import com.lorroza.android.asset.conversion.AssetRecordConverter
import com.lorroza.android.asset.model.AssetLibrary
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.asset.ui.renderable.AssetRecordRenderable
import com.lorroza.android.asset.ui.renderable.StaggeredLayoutProgressFooter
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Key under which picked records are stored in SavedStateHandle.
 */
private const val SELECT_IMAGE_STATE = "selected_images"
private const val PAGE_LIMIT = 30
private const val IMAGE_SELECTION_LIMIT = 5

@HiltViewModel
class AssetRecordsViewModel @Inject constructor(
    private val converter: AssetRecordConverter,
    private val mediaServiceRepository: MediaServiceRepository,
    private val productEventLogger: ProductEventLogger,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _data = MutableLiveData<List<ListItemRenderable>>(emptyList())
    val data: LiveData<List<ListItemRenderable>> = _data

    private val _selectButtonText = MutableLiveData<TextRenderable>()
    val selectButtonText: LiveData<TextRenderable> = _selectButtonText

    private val _selectButtonEnabled = MutableLiveData<Boolean>()
    val selectButtonEnabled: LiveData<Boolean> = _selectButtonEnabled

    private val _displayEmptyView = MutableLiveData<Unit>()
    val displayEmptyView: LiveData<Unit> = _displayEmptyView

    private val _displayNoInternetView = MutableLiveData<Unit>()
    val displayNoInternetView: LiveData<Unit> = _displayNoInternetView

    private val _displayNoInternetToast = SingleLiveEvent<TextRenderable>()
    val displayNoInternetToast: LiveData<TextRenderable> = _displayNoInternetToast

    private val _displayMaxImagedSelectedToast = SingleLiveEvent<TextRenderable>()
    val displayMaxImagedSelectedToast: LiveData<TextRenderable> = _displayMaxImagedSelectedToast

    private val _displayProgressBar = SingleLiveEvent<Boolean>()
    val displayProgressBar: LiveData<Boolean> = _displayProgressBar

    /**
     * Returned by the first page and sent back with each later request; null on the first call.
     */
    private var pagingSearchId: String? = null
    /**
     * Total from the first response; loadMore stops once the offset reaches it. Stays 0 until
     * then, so loadMore returns early before start succeeds.
     */
    private var totalImages = 0
    /**
     * True while a request runs; only loadMore checks it.
     */
    internal var isLoading = false

    /**
     * Picked records, restored in start and mirrored to saved state on every change.
     */
    internal val selectedImages = mutableSetOf<AssetRecordRenderable>()

    /**
     * One shared callback handed to the converter for every page.
     */
    private val onSelected: (AssetRecordRenderable) -> Unit = { onImageSelected(it) }
    
    /**
     * Row count of data, used as the next page offset, so it must not include the footer.
     */
    private val currentOffset: Int
        get() = _data.value?.size ?: 0

    /**
     * Restored picks are passed to the converter, so their rows start selected.
     */
    fun start() {
        _displayProgressBar.value = true
        productEventLogger.assetRecordsPicker().onView()

        savedStateHandle.get<List<AssetRecordRenderable>>(SELECT_IMAGE_STATE)?.let {
            selectedImages.addAll(it)
        }

        viewModelScope.launch {
            isLoading = true
            val result = mediaServiceRepository
                .getAssets(
                    limit = PAGE_LIMIT,
                    offset = currentOffset,
                    searchId = pagingSearchId
                )
            // Hidden once the request ends but before its result shows, since turning it off
            // shows the list again, which the empty or no-internet view then hides.
            _displayProgressBar.value = false
            // On success the total and search id are kept for paging; an empty first page shows
            // the empty view instead of a list.
            result.onSuccess { library ->
                    val renderablesList = converter
                        .toRenderables(
                            records = library.assetRecords,
                            selectedList = selectedImages.toList(),
                            onSelected = onSelected
                        )
                    totalImages = library.total
                    pagingSearchId = library.searchId
                    emitList(renderablesList)
                }.onFailure {
                    // Any failure of the first page shows the no-internet view.
                    _displayNoInternetView.value = Unit
                }
            isLoading = false
        }
    }

    /**
     * Returns early while a request runs or once every row is loaded. Example: with a total of 75,
     * pages are requested at offsets 30 and 60; once the third page brings 75 rows, further calls
     * return early.
     */
    fun loadMore() {
        if (isLoading || currentOffset >= totalImages) {
            return
        }

        // The offset is read before the footer is added so the footer is not counted in it.
        val offset = currentOffset
        // The footer adds a loading row at the end; it is removed before the result is applied,
        // whether the request succeeded or failed.
        _data.value = _data.value?.plus(StaggeredLayoutProgressFooter)
        viewModelScope.launch {
            isLoading = true
            val result = mediaServiceRepository
                .getAssets(
                    limit = PAGE_LIMIT,
                    offset = offset,
                    searchId = pagingSearchId
                )
            _data.value = _data.value?.minus(StaggeredLayoutProgressFooter)
            result.onSuccess { library ->
                    val renderablesList = converter
                        .toRenderables(
                            records = library.assetRecords,
                            selectedList = selectedImages.toList(),
                            onSelected = onSelected
                        )
                    // New rows are appended after the loaded ones.
                    _data.value = _data.value?.plus(renderablesList)
                    updateSelectText()
                }.onFailure {
                    // A failed later page keeps the loaded rows and only shows a short toast,
                    // unlike the first page.
                    _displayNoInternetToast.value = TextRenderable.StringRes(R.string.error_no_connection_short_message)
                }
            isLoading = false
        }
    }

    fun onDismiss() {
        productEventLogger.assetRecordsPicker().onDismiss("upload-sheet-close")
    }

    fun onBackPressed() {
        productEventLogger.assetRecordsPicker().onDismiss("back-button")
    }

    /**
     * An empty list leaves data unchanged and only flags the empty view.
     */
    private fun emitList(list: List<AssetRecordRenderable>) {
        if (list.isEmpty()) {
            _displayEmptyView.value = Unit
        } else {
            _data.value = list
            updateSelectText()
        }
    }

    /**
     * Derives the new state from the row's current one; only a select beyond five picks is refused
     * with a toast, and unselecting always goes through.
     */
    internal fun onImageSelected(renderable: AssetRecordRenderable) {
        val isSelected = !renderable.isItemSelected

        if (isSelected && selectedImages.size >= IMAGE_SELECTION_LIMIT) {
            _displayMaxImagedSelectedToast.value = TextRenderable.StringRes(R.string.asset_library_max_image_selected_short_message)
        } else {
            updateSelected(renderable, isSelected)
        }
    }

    /**
     * Logs how many records were picked and returns the converter's map for them; the picks are
     * not cleared.
     */
    fun onFragmentResult(): Map<String, String> {
        productEventLogger.assetRecordsPicker().onSelect(
            imageCount = selectedImages.size
        )
        return converter.toResultMap(selectedImages.toList())
    }

    private fun updateSelected(
        renderable: AssetRecordRenderable,
        isSelected: Boolean
    ) {
        // Removal matches by id, since the stored record may be a different copy than the tapped
        // row.
        if (!isSelected) {
            val currentRenderable = selectedImages.find { it.id == renderable.id }
            currentRenderable?.let { selectedImages.remove(it) }
        } else {
            selectedImages.add(renderable)
        }

        // Saved after each change so picks survive recreation.
        savedStateHandle.set(
            SELECT_IMAGE_STATE,
            selectedImages.toList()
        )

        // Keeps only AssetRecordRenderable rows and replaces the matching row whose state differs.
        // The replacement gets a callback bound to the new copy, so the next tap reads its updated
        // state.
        _data.value = _data
            .value
            ?.filterIsInstance<AssetRecordRenderable>()
            ?.map {
                if (it.id == renderable.id && it.isItemSelected != isSelected) {
                    // The copy is made from the tapped renderable, not from the list row it
                    // replaces.
                    renderable.copy(isItemSelected = isSelected).apply {
                        this.onSelected = { onImageSelected(this) }
                    }
                } else {
                    it
                }
            }

        updateSelectText()
    }

    /**
     * Enabled with at least one pick, and the label then shows the count: 2 picks format the
     * select label with 2. With no picks it shows the empty label.
     */
    private fun updateSelectText() {
        _selectButtonEnabled.value = selectedImages.isNotEmpty()

        _selectButtonText.value = if (selectedImages.isNotEmpty()) {
            TextRenderable.StringRes(
                R.string.asset_library_select_button_label,
                selectedImages.size
            )
        } else {
            TextRenderable.StringRes(R.string.asset_library_select_button_label_empty)
        }
    }
}
