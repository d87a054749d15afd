/*
 * Finds the site's blog and publishes its collection ID through blogId for observers.
 * findRecentBlog reads the site config asynchronously in viewModelScope, so a result arrives later
 * on blogId, never as a return value.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorroza.android.siteconfig.datamodel.findBlog
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BlogEditorViewModel @Inject constructor(
    private val siteConfigRepository: SiteConfigRepository
) : ViewModel() {

    private val _blogId: MutableLiveData<String?> = MutableLiveData()
    val blogId: LiveData<String?> = _blogId

    fun findRecentBlog() {
        viewModelScope.launch {
            siteConfigRepository.getConfig()
                .onSuccess { config ->
                    val blog = config.findBlog()
                    // If no blog is found or the config request fails, blogId keeps its previous
                    // value, which is null until a blog has been found.
                    blog?.let { _blogId.value = it.collectionId }
                }
                .onFailure { Log.e("BlogEditorViewModel", "Unable to get site config", it) }
        }
    }
}
