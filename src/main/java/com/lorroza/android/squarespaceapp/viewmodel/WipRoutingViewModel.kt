/*
 * On startup, if a feature flag is on, reads the blog post work-in-progress file on the IO
 * dispatcher. If a post is found, it switches to the main dispatcher and subscribes for one
 * manager router action. It then routes to the manager to open that post's blog. If the captured
 * action opens blog content in the same collection, it routes again into the blog editor for that
 * post. A missing file is logged as info and other read errors as errors.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorWipStorageHelper
import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.threading.di.IoDispatcher
import com.lorroza.android.threading.di.MainDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WipRoutingViewModel @Inject constructor(
    private val featureClient: FeatureClient,
    private val managerRouter: ManagerRouter,
    private val wipStorageHelper: BlogEditorWipStorageHelper,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseRoutingViewModel<Router>() {

    internal var log: Logger = Logger(WipRoutingViewModel::class)

    fun start() = initialize { routeToBlogPostWipIfExists() }

    private fun routeToBlogPostWipIfExists() {
        // With the flag off, nothing is read and no routing happens.
        if (!featureClient.valueForFeature(Features.SUNSET_LEGACY_BLOGGER_ENABLED, Boolean::class)) return

        viewModelScope.launch(ioDispatcher) {
            // readFile yields a Result, so a missing file is not thrown but arrives in onFailure
            // as FileNotFoundException and is treated as "no WIP".
            wipStorageHelper.readFile().onSuccess { post ->
                log.info{"WIP file exists during startup"}

                // Route to the Blog editor WIP page.
                withContext(mainDispatcher) {
                    // The subscription is made before the route below, so the next action emitted
                    // after it is seen. take(1) ends it after one action of any type, so if that
                    // action is not OpenContent the editor is never opened.
                    managerRouter.observe()
                        .take(1L)
                        // Route to the blog post whose WIP file exists.
                        .subscribe({ action ->
                            if (action is ManagerRouter.Action.OpenContent) {
                                // The editor opens only for BLOG content in the post's collection:
                                // for example, if the post's collectionId is "a", content of type
                                // BLOG with collectionId "b", or null content, is ignored.
                                action.content
                                    ?.takeIf { it.type == TemplateItemType.BLOG && it.collectionId == post.collectionId }
                                    ?.let {
                                        route {
                                            startBlogEditorPostScreen(
                                                post.collectionId,
                                                post.id,
                                                true
                                            )
                                        }
                                    }
                            }
                        }, { e -> log.error("Failed while observing manager route requests", e) })
                        .addTo(this@WipRoutingViewModel)

                    // Route to the Blog site that has a WIP file.
                    route {
                        startManager().forOpen(RouteableContent(TemplateItemType.BLOG, post.collectionId, post.id))
                    }
                }
            }.onFailure { e ->
                when (e) {
                    is FileNotFoundException -> log.info{"WIP file does not exist during startup"}
                    else -> log.error(e){"Error reading WIP file during startup"}
                }
            }
        }
    }
}
