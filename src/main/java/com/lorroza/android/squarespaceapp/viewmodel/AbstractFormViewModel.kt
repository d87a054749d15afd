/*
 * Provides the shared output streams and back handling for form screens. Each stream is a subject
 * paired with an internal property that an ExtendedDelegates helper builds from that subject.
 * Subclasses set the properties, and the UI subscribes to the subjects. A back press always routes
 * to closeScreen and is reported as handled.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.reactnative.jsf.JsfInteractionListener
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Base class for form-based view-models.
 */
abstract class AbstractFormViewModel : BaseRoutingViewModel<Router>(), JsfInteractionListener, OnBackPressedDelegate {

    // Input/output
    val rootFormObservable: Subject<FormNavigationRenderable.Push> = BehaviorSubject.create()
    internal var rootForm: FormNavigationRenderable.Push? by ExtendedDelegates.optionalSubject(rootFormObservable)

    // Output
    val progressVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    internal var isProgressVisible: Boolean by ExtendedDelegates.subject(progressVisibilityObservable, false)

    // Output
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    internal var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    // Output
    val navigateUpObservable: Subject<Unit> = PublishSubject.create()
    internal var navigateUp: Unit? by ExtendedDelegates.optionalSubject(navigateUpObservable)

    override fun onBackPressed(): Boolean {
        route { closeScreen() }
        return true
    }
}
