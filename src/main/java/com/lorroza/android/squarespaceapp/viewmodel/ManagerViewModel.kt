/*
 * Turns manager route requests into fragment push and pop instructions, which a host screen
 * renders from fragmentObservable. start must be called first: it stores a callback that counts
 * the fragments above the root and subscribes to managerRouter. Opening content clears the stack
 * with repeated pops and then pushes one route built by fragmentRouter. Back and up each pop one
 * level. Failures are sent to errorObservable instead of being thrown.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.fragments.OnNavigateUpListener
import com.lorroza.android.squarespaceapp.ui.router.FragmentRoute
import com.lorroza.android.squarespaceapp.ui.router.FragmentRouter
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class ManagerViewModel @Inject constructor(
        private val fragmentRouter: FragmentRouter,
        private val managerRouter: ManagerRouter
) : BaseRoutingViewModel<Router>(), OnBackPressedDelegate, OnNavigateUpListener {

    private val log = Logger(ManagerViewModel::class)

    /**
     * Set by start and asked before every pop. A null counter, before start or after onCleared,
     * counts as zero.
     */
    private var fragmentStackCounter: (() -> Int)? = null

    /**
     * A BehaviorSubject, so a newly subscribed host first receives the latest instruction.
     */
    val fragmentObservable: Subject<FragmentRenderable> = BehaviorSubject.create()
    private var fragmentRenderable: FragmentRenderable? by ExtendedDelegates.optionalSubject(fragmentObservable)

    /**
     * A PublishSubject, so errors emitted before anyone subscribes are not replayed.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    fun start(fragmentStackCounter: () -> Int) {
        this.fragmentStackCounter = fragmentStackCounter
        initialize {
            managerRouter.observe()
                    .subscribe({ action ->
                        when (action) {
                            is ManagerRouter.Action.OpenContent -> onFragmentRoute(action.content)
                            is ManagerRouter.Action.OpenPages -> clearStack()
                            ManagerRouter.Action.Close -> onNavigateUp()
                        }
                    }, { e ->
                        error = e
                        // An error ends this subscription, so later route requests are no longer
                        // handled.
                        log.error("Failed while observing manager route requests", e)
                    })
                    .addTo(this)
        }
    }

    private fun onFragmentRoute(route: RouteableContent) {
        val configId = route.collectionId
        // Only Create mode opens a manager in add mode. Any other mode opens it on existing
        // content.
        val isAddMode = route.mode is ContentMode.Create

        when (route.type) {
            TemplateItemType.BLOG -> push(fragmentRouter.startBlogManager(configId, isAddMode))

            TemplateItemType.GALLERY,
            TemplateItemType.GALLERY_BLOCK -> push(fragmentRouter.startGalleryManager(configId, isAddMode))

            TemplateItemType.EVENTS -> push(fragmentRouter.startEventManager(configId, isAddMode))

            else -> {
                // An unsupported type pushes nothing and leaves the current stack untouched.
                UnsupportedOperationException("Cannot launch collection manager for type ${route.type}").let {
                    log.error("Failed when launching unexpected type", it)
                    error = it
                }
            }
        }
    }

    private fun push(route: FragmentRoute) {
        // Clearing first means each opened manager replaces the previous one instead of stacking
        // on top of it.
        clearStack()
        fragmentRenderable = FragmentRenderable.Push(route)
    }

    private fun clearStack() {
        // The loop ends only once the counter reports zero, so the host must apply each Pop before
        // the counter is asked again.
        while (pop()) { /* no-op */ }
    }

    private fun pop(): Boolean {
        // With a count of 2, clearStack emits Pop twice and stops when the count reaches 0.
        val hasParentPage = (fragmentStackCounter?.invoke() ?: 0) > 0
        if (hasParentPage) {
            fragmentRenderable = FragmentRenderable.Pop
        }
        return hasParentPage
    }

    override fun onNavigateUp() {
        // The result is dropped, so navigating up at the root does nothing.
        onBackPressed()
    }

    /**
     * Returns false when only the root remains, which leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean = pop()

    override fun onCleared() {
        super.onCleared()
        // Drops the callback so the view model no longer holds a reference to the host after
        // clearing.
        fragmentStackCounter = null
    }
}
