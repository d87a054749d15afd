/*
 * Backs a developer screen. start loads the site configuration and publishes the template version
 * and the asset-drop flag into state. sendAction sends two actions to navigation and runs an
 * asset-drop job test for the third. The view observes state for display data and effect for
 * messages such as the asset-drop response. Repository and client calls run in viewModelScope, and
 * state writes are made on the main dispatcher.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroza.android.asset.external.AssetDropClient
import com.lorroza.android.asset.model.AssetDropModels
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.threading.di.MainDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class DeveloperViewModel @Inject constructor(
    private val siteConfigRepository: SiteConfigRepository,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    val assetDropEnabled: Boolean,
    private val assetDropClient: AssetDropClient,
    private val authStore: AuthStore
) : BaseViewModel() {

    /**
     * Seeded with a default DeveloperViewState so state.value is never null, which the copy in
     * start depends on.
     */
    private val _state = MutableLiveData(DeveloperViewState())
    val state: LiveData<DeveloperViewState>
        get() = _state

    /**
     * Starts null; each asset-drop test replaces the previous message, and nothing shown here
     * clears it.
     */
    private val _effect = MutableLiveData<DeveloperViewEffect?>(null)
    val effect: LiveData<DeveloperViewEffect?>
        get() = _effect

    @VisibleForTesting
    internal var log = Logger(DeveloperViewModel::class)

    fun start() {
        initialize {
            viewModelScope.launch {
                val response = siteConfigRepository.getConfig()
                // updateState assigns LiveData.value, which must be called on the main thread.
                withContext(mainDispatcher) {
                    response.onSuccess { config ->
                        updateState(
                            state.value!!.copy(
                                assetDropEnabled = assetDropEnabled,
                                templateVersion = TextRenderable.StringRes(
                                    R.string.developer_template_version,
                                    config.templateVersion
                                )
                            )
                        )
                    }.onFailure {
                        // On failure only a log entry is written, so the state keeps its defaults:
                        // asset drop false and an empty template version.
                        log.error("Error initializing DeveloperViewModel", it)
                    }
                }
            }
        }
    }

    fun sendAction(action: DeveloperViewAction) {
        when (action) {
            is DeveloperViewAction.ShowDeveloperSettings -> route { startDeveloperSettings() }
            is DeveloperViewAction.ShowCreateIssueDialog -> route { startCreateIssueDialog() }
            is DeveloperViewAction.TestAssetDropApis -> testAssetDrop()
        }
    }

    private fun updateState(newState: DeveloperViewState) {
        _state.value = newState
    }

    private fun testAssetDrop() {
        viewModelScope.launch {
            val response = assetDropClient.createAssetJob(
                authStore.getAuthenticatedWebsiteId()!!,
                AssetDropModels.JobCreateRequest(
                    "Upload an image",
                    "Select an image to upload to your site."
                )
            )
            // The whole response is shown through its toString text, set on viewModelScope's main
            // dispatcher.
            _effect.value = DeveloperViewEffect.ShowMessage(response.toString())
        }
    }
}
